/*
 * Handles a click on an account-link button. It closes the dialog that holds the button and shows
 * a spinner on the CoinWd activity. It then passes accountParam, with "&acc=none" appended, to
 * RequestHelper.submitScore, together with the Locked and Popup screens and the spinner.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import games.madshock.ms.R;

import app.ui.AppConfig;

import app.feed.RequestHelper;

import ltd.mintservice.mintreward.CoinWd;
import ltd.mintservice.mintreward.helper.Locked;
import ltd.mintservice.mintreward.helper.Popup;

public class AccountLinkClickListener implements View.OnClickListener {

    public final CoinWd wd;
    public final Dialog dialog;
    public final String accountParam;

    public AccountLinkClickListener(CoinWd wd, Dialog dialog, String accountParam) {
        this.wd = wd;
        this.dialog = dialog;
        this.accountParam = accountParam;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();

        ProgressDialog progressDialog = new ProgressDialog(wd, 2);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(wd.getString(R.string.wait));
        progressDialog.show();

        String siteUrl = AppConfig.siteUrl;
        RequestHelper.submitScore(AppConfig.siteUrl, wd, accountParam + "&acc=none", progressDialog, Locked.class, Popup.class, 0);
    }
}
