/*
 * Dialog button handler that cancels the dialog; unlike dismiss, this also fires any cancel
 * listener set on the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import ltd.mintservice.mintreward.Profile;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public final Profile profile;

    public DialogCancelListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
