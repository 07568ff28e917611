/*
 * Takes the session the server answers: a "reason" ("lok", "update") opens the Locked screen with
 * it; otherwise the country code, the answered settings (such as "dsd") and a new token ("cred")
 * are stored, a refused token is dropped, and the next screen opens (the sign-in screen when the
 * session was refused and one is given, else Terms until "tos" is accepted).
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;

import java.util.Iterator;

import ltd.mintservice.mintreward.Terms;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionResponseListener implements Response.Listener<String> {
    public SharedPreferences preferences, storedPrefs;
    public Activity activity;
    public Class lockedClass, targetClass, accountClass;
    public String countryCode, token;

    /** RequestHelper.requestSession: renews the stored session. */
    public SessionResponseListener(Activity activity, Class targetClass, Class accountClass, SharedPreferences preferences) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.accountClass = accountClass;
        this.preferences = preferences;
    }

    /** Splash: opens the session with the device data. */
    public SessionResponseListener(SharedPreferences preferences, Activity activity, Class lockedClass,
                                   SharedPreferences storedPrefs, String countryCode, Class targetClass, String token) {
        this.preferences = preferences;
        this.activity = activity;
        this.lockedClass = lockedClass;
        this.storedPrefs = storedPrefs;
        this.countryCode = countryCode;
        this.targetClass = targetClass;
        this.token = token;
    }

    @Override
    public void onResponse(String text) {
        JSONObject answer;
        try {
            answer = new JSONObject(text);
        } catch (JSONException e) {
            answer = new JSONObject();
        }
        String reason = answer.optString("reason");
        if (lockedClass != null && !reason.isEmpty()) {
            activity.startActivity(new Intent(activity, lockedClass).putExtra("reason", reason));
            activity.finish();
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (countryCode != null) editor.putString("cc", countryCode);
        JSONObject settings = answer.optJSONObject("settings");
        if (settings != null) {
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                editor.putString(key, settings.optString(key));
            }
        }
        boolean refused = answer.has("error");
        if (answer.has("token")) editor.putString("cred", answer.optString("token"));
        else if (refused) editor.remove("cred");
        editor.apply();
        // Remembers which token the session was opened with, and when.
        if (storedPrefs != null) {
            storedPrefs.edit().putString("token", token).putLong("time", System.currentTimeMillis()).apply();
        }
        boolean accepted = preferences.getBoolean("tos", false);
        activity.startActivity(new Intent(activity, refused && accountClass != null ? accountClass : accepted ? targetClass : Terms.class));
        activity.finish();
    }
}
