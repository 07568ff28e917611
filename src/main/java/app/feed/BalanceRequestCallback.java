/*
 * Scratcher's balance answer {"balance", "unit", "base"} (or {"error"}): hands the balance, the unit
 * cost as text and the base cost to the callback.
 */
package app.feed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

public class BalanceRequestCallback implements Response.Listener<JSONObject> {

    public final ResultCallback callback;

    public BalanceRequestCallback(Activity activity, String base, SharedPreferences preferences, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.has("error")) {
            callback.onError(response.optString("error"));
            return;
        }
        callback.onResult(response.optInt("balance"), response.optString("unit"), response.optInt("base"),
                new ArrayList<Integer>());
    }
}
