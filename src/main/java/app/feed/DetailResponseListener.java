/*
 * Closes the progress dialog and keeps the answered details in the preferences; a refused token
 * opens the account screen instead.
 */
package app.feed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Handles the detail answer: the progress dialog is closed first, then either the account screen
 * opens or every answered field is copied into the preferences.
 */
public class DetailResponseListener implements Response.Listener<JSONObject> {
    public final Activity activity;
    public final ProgressDialog progressDialog;
    public final Class accountClass;
    public final SharedPreferences preferences;

    public DetailResponseListener(Activity activity, String base, ProgressDialog progressDialog, Class accountClass, SharedPreferences preferences) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.accountClass = accountClass;
        this.preferences = preferences;
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        // An answer carrying "error" stores nothing; the current screen is not finished, so it
        // stays beneath the account screen.
        if (response.has("error")) {
            activity.startActivity(new Intent(activity, accountClass));
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // Each top-level key is stored as a string under its own name, so {"points": 5} stores "5"
        // under "points".
        for (Iterator<String> keys = response.keys(); keys.hasNext(); ) {
            String key = keys.next();
            editor.putString(key, response.optString(key));
        }
        // All fields go out in one edit, written in the background by apply.
        editor.apply();
    }
}
