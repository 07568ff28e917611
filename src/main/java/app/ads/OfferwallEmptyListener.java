/*
 * Offerwall listener that ignores every callback and answers true to credits; showInterstitial
 * registers it through setOfferwallListener before the interstitial listener.
 */
package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public final class OfferwallEmptyListener implements OfferwallListener {
    @Override
    public void onOfferwallOpened() {

    }

    @Override
    public boolean onOfferwallAdCredited(int i, int i2, boolean b) {
        return true;
    }

    @Override
    public void onOfferwallShowFailed(IronSourceError error) {

    }

    @Override
    public void onOfferwallAvailable(boolean b) {

    }

    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError error) {

    }

    @Override
    public void onOfferwallClosed() {

    }
}
