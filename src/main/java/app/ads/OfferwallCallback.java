/*
 * Offerwall callback for one activity sharing InterstitialAds.loadingDialog. Availability closes the
 * dialog and shows the offerwall placement, the two failures close it and toast the error's
 * message, and the rest do nothing. loadingDialog must already be set, as showInterstitial sets
 * it, or these callbacks throw.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import games.madshock.ms.R;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public final class OfferwallCallback implements OfferwallListener {
    public final Activity activity;

    public OfferwallCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOfferwallAvailable(boolean b) {
        InterstitialAds.loadingDialog.dismiss();
        IronSource.showOfferwall(this.activity.getString(R.string.IronSrc_Offerwall_PLACEMENT));
    }

    @Override
    public void onOfferwallOpened() {
    }

    @Override
    public boolean onOfferwallAdCredited(int i, int i2, boolean b) {
        return true;
    }

    @Override
    public void onOfferwallShowFailed(IronSourceError error) {
        InterstitialAds.loadingDialog.dismiss();
        Toast.makeText(this.activity, error.getErrorMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError error) {
        InterstitialAds.loadingDialog.dismiss();
        Toast.makeText(this.activity, error.getErrorMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOfferwallClosed() {
    }
}
