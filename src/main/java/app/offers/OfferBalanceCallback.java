/*
 * Receives the result of AyetSdk.init from the other-offers tile click. Once the user balance is
 * set up, it opens the offerwall for the AYET_AD_SLOT slot. Whether init succeeds or fails, it
 * cancels the loading dialog if that is still showing.
 */
package app.offers;

import android.app.ProgressDialog;

import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;

import games.madshock.ms.R;

public class OfferBalanceCallback implements UserBalanceCallback {
    public final ProgressDialog dialog;
    public final OtherOffersFragment fragment;

    public OfferBalanceCallback(OtherOffersFragment fragment, ProgressDialog pd) {
        this.fragment = fragment;
        this.dialog = pd;
    }

    @Override // com.ayetstudios.publishersdk.interfaces.UserBalanceCallback
    public void initializationFailed() {
        // The check is needed because the dialog was made cancelable and the user may already have
        // closed it.
        if (this.dialog.isShowing()) {
            this.dialog.cancel();
        }
    }

    @Override // com.ayetstudios.publishersdk.interfaces.UserBalanceCallback
    public void userBalanceChanged(SdkUserBalance balance) {
    }

    @Override // com.ayetstudios.publishersdk.interfaces.UserBalanceCallback
    public void userBalanceInitialized(SdkUserBalance balance) {
        AyetSdk.showOfferwall(this.fragment.activity.getApplication(), this.fragment.activity.getString(R.string.AYET_AD_SLOT));
        if (this.dialog.isShowing()) {
            this.dialog.cancel();
        }
    }
}
