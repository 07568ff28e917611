/*
 * Closes the progress dialog; a sign-in answer stores its token as "cred" and opens the given
 * screen, a refusal shows its message.
 */
package app.feed;

import android.app.Activity;
import android.app.ProgressDialog;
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
        ApiClient.signedIn(activity, progressDialog, response, targetClass);
    }
}
