/*
 * A ticket purchase's answer {"message", "points", "cost", "tickets"} (or {"error"}): hands the
 * server's message and the list [points, ticket cost, tickets left] to the callback.
 */
package app.feed;

import android.content.SharedPreferences;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class LottoConfirmListener implements Response.Listener<JSONObject> {

    public final SharedPreferences preferences;
    public final ResultCallback callback;

    public LottoConfirmListener(SharedPreferences preferences, ResultCallback callback) {
        this.preferences = preferences;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.has("error")) {
            callback.onError(response.optString("error"));
            return;
        }
        callback.onResult(0, response.optString("message"), 0, new ArrayList<>(Arrays.asList(
                response.optInt("points"), response.optInt("cost"), response.optInt("tickets"))));
    }
}
