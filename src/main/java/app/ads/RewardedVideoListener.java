/*
 * Rewarded-video listener for one activity. Availability shows the rewarded placement once,
 * a show failure closes the spinner and toasts the error text, and the other callbacks do nothing.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

import games.madshock.ms.R;

public final class RewardedVideoListener implements com.ironsource.mediationsdk.sdk.RewardedVideoListener {
    public final Activity activity;

    public RewardedVideoListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {
        if (b && InterstitialAds.rewardShown) {
            InterstitialAds.loadingDialog.dismiss();
            IronSource.showRewardedVideo(this.activity.getString(R.string.IronSrc_Rewarded_PLACEMENT));
            // Clearing the shared flag makes later availability calls do nothing while it is false;
            // it starts true in InterstitialAds.
            InterstitialAds.rewardShown = false;
        }
    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        InterstitialAds.loadingDialog.dismiss();
        Toast.makeText(this.activity, error.getErrorMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement info) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement info) {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }
}
