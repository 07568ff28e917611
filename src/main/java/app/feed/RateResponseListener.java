/*
 * The licence answer: a valid licence stores its expiry time where verifyPackage reads it; any
 * other answer opens the store.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

public class RateResponseListener implements Response.Listener<JSONObject> {
    public final RequestHelper owner;
    public final Context context;
    public final SharedPreferences pref;

    public RateResponseListener(RequestHelper owner, Context context, SharedPreferences pref) {
        this.owner = owner;
        this.context = context;
        this.pref = pref;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response.optBoolean("valid")) {
            pref.edit().putLong(RequestHelper.strings[31], response.optLong("expires")).apply();
        } else {
            owner.openStore(context);
        }
    }
}
