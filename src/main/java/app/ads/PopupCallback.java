/*
 * Handles two outcomes for an activity with a loading dialog. An error closes the dialog if showing
 * and opens Popup with its description as text. An offer starts the given intent, then closes it.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;

import ltd.mintservice.mintreward.helper.Popup;

public final class PopupCallback implements RequestCallback {
    public final Activity activity;
    public final ProgressDialog dialog;

    public PopupCallback(Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onRequestError(RequestError error) {
        /* DOCUMENT: Yukleme diyalogu gosterliyorsa gizleyiyoruz. */
        if (dialog.isShowing())
            dialog.dismiss();
        // context builds the Popup intent with a fixed title and starts it from the activity.
        context(this.activity, error.getDescription());
    }

    @Override
    public void onAdAvailable(Intent intent) {
        // The intent starts before the dialog closes, and the isShowing check keeps a second call
        // from dismissing it again.
        activity.startActivity(intent);
        /* DOCUMENT: Yukleme diyalogu gosterliyorsa gizleyiyoruz. */
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /* DOCUMENT: Dialog gosterimi icin calistiriliyor. */
    private static void context(Context context, String errorMessage) {
        Intent popupIntent = new Intent(context, Popup.class);
        popupIntent.putExtra("title", "Oops!");
        popupIntent.putExtra("info", errorMessage);
        context.startActivity(popupIntent);
    }
}
