/*
 * Closes the progress dialog; a sign-in answer stores its token as "cred" and opens the given
 * screen, a refusal shows its message.
 */
package app.feed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public class LoginResponseListener implements Response.Listener<JSONObject> {
    public final ProgressDialog progressDialog;
    public final Activity activity;
    public final Class targetClass;

    public LoginResponseListener(ProgressDialog progressDialog, Activity activity, Class targetClass) {
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        if (response.has("error")) {
            Toast.makeText(activity, response.optString("error"), Toast.LENGTH_LONG).show();
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
                .putString("cred", response.optString("token")).apply();
        activity.startActivity(new Intent(activity, targetClass));
        activity.finish();
    }
}
