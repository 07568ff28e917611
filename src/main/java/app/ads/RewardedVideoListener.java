/*
 * Rewarded-video listener for one activity. f(true) shows the rewarded placement through M0 once,
 * j closes the shared spinner and toasts the error text, and the other callbacks do nothing.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import games.madshock.ms.R;

public final class RewardedVideoListener implements r1.m.c.k2.r {
    public final Activity activity;

    public RewardedVideoListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void f(boolean b) {
        if (b && InterstitialAds.rewardShown) {
            InterstitialAds.loadingDialog.dismiss();
            r1.l.a.a.a.i.a.M0(this.activity.getString(R.string.IronSrc_Rewarded_PLACEMENT));
            // Clearing the shared flag makes later f(true) calls do nothing while it stays false;
            // it starts true in InterstitialAds.
            InterstitialAds.rewardShown = false;
        }
    }

    @Override
    public void g() {

    }

    @Override
    public void i() {

    }

    @Override
    public void j(r1.m.c.i2.c error) {
        InterstitialAds.loadingDialog.dismiss();
        Toast.makeText(this.activity, error.a_4, Toast.LENGTH_LONG).show();
    }

    @Override
    public void k(r1.m.c.j2.l info) {

    }

    @Override
    public void m(r1.m.c.j2.l info) {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }
}
