/*
 * The lotto info answer {"points", "cost", "tickets", "previous"} (or {"error"}): hands the previous
 * winning number and the list [points, ticket cost, tickets left] to the callback.
 */
package app.feed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class LottoInfoListener implements Response.Listener<JSONObject> {

    public final ResultCallback callback;
    /** The answer's text field: "previous" here, "message" for a purchase. */
    final String key;

    public LottoInfoListener(Activity activity, String base, SharedPreferences preferences, ResultCallback callback) {
        this(callback, "previous");
    }

    LottoInfoListener(ResultCallback callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.has("error")) {
            callback.onError(response.optString("error"));
            return;
        }
        callback.onResult(0, response.optString(key), 0, new ArrayList<>(Arrays.asList(
                response.optInt("points"), response.optInt("cost"), response.optInt("tickets"))));
    }
}
