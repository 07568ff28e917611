/*
 * Offerwall callback for one activity that shares InterstitialAds.loadingDialog. p closes the
 * dialog and calls L0 with the offerwall placement string, o and r close it and toast the error's
 * a_4 text, and the rest do nothing. loadingDialog must already be set, as showInterstitial sets
 * it, or these callbacks throw.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import games.madshock.ms.R;

import r1.m.c.k2.p_2;

public final class OfferwallCallback implements p_2 {
    public final Activity activity;

    public OfferwallCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void p(boolean b) {
        InterstitialAds.loadingDialog.dismiss();
        r1.l.a.a.a.i.a.L0(this.activity.getString(R.string.IronSrc_Offerwall_PLACEMENT));
    }

    @Override
    public void l() {
    }

    @Override
    public boolean n(int i, int i2, boolean b) {
        return true;
    }

    @Override
    public void o(r1.m.c.i2.c error) {
        InterstitialAds.loadingDialog.dismiss();
        Toast.makeText(this.activity, error.a_4, Toast.LENGTH_LONG).show();
    }

    @Override
    public void r(r1.m.c.i2.c error) {
        InterstitialAds.loadingDialog.dismiss();
        Toast.makeText(this.activity, error.a_4, Toast.LENGTH_LONG).show();
    }

    @Override
    public void s() {
    }
}
