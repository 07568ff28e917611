/*
 * Click listener that closes the dialog it was built with, for use as a dialog's close button.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import ltd.mintservice.mintreward.CoinWd;

public class DismissClickListener implements View.OnClickListener {

    public final CoinWd wd;
    public final Dialog dialog;

    public DismissClickListener(CoinWd wd, Dialog dialog) {
        this.wd = wd;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
