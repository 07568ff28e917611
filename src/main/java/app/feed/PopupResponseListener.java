/*
 * Closes the progress dialog and shows the answer's "message" (or a refusal's "error") in the
 * given Popup screen.
 */
package app.feed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Handles the answer of an action started behind a progress dialog. The dialog is dismissed first,
 * then a single Popup screen opens whose extras depend on whether the answer carries "error".
 */
public class PopupResponseListener implements Response.Listener<JSONObject> {
    public final ProgressDialog progressDialog;
    public final Activity activity;
    public final Class popupClass;

    public PopupResponseListener(ProgressDialog progressDialog, Activity activity, Class popupClass) {
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.popupClass = popupClass;
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        boolean refused = response.has("error");
        // For example, {"error":"x"} opens the popup with title "Oops!" and info "x"; an answer
        // without "message" gives empty info.
        activity.startActivity(new Intent(activity, popupClass).putExtra("title", refused ? "Oops!" : "Done")
                .putExtra("info", response.optString(refused ? "error" : "message")));
    }
}
