/*
 * A scratch round's answer {"reward", "balance", "bonus", "rewards": [nine values]} (or {"error"}):
 * hands the won reward, the new balance as text, the bonus flag (1 unlocked) and the card's nine
 * rewards to the callback.
 */
package app.feed;

import android.content.SharedPreferences;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScratchResponseHandler implements Response.Listener<JSONObject> {

    public final ResultCallback callback;

    public ScratchResponseHandler(SharedPreferences preferences, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.has("error")) {
            callback.onError(response.optString("error"));
            return;
        }
        ArrayList<Integer> rewards = new ArrayList<>();
        JSONArray list = response.optJSONArray("rewards");
        for (int i = 0; list != null && i < list.length(); i++) rewards.add(list.optInt(i));
        callback.onResult(response.optInt("reward"), response.optString("balance"), response.optInt("bonus"), rewards);
    }
}
