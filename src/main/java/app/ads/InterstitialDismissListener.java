/*
 * Interstitial listener that calls IronSource.loadInterstitial when closed or failed to show, as
 * InterstitialLoggingListener, and ignores every other callback, including clicks.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class InterstitialDismissListener implements InterstitialListener {
    @Override
    public void onInterstitialAdClicked() {
        /* DOCUMENT: Tiklama durumu icin ozel bir aksiyon gerekli degil. */
    }

    @Override
    public void onInterstitialAdClosed() {
        /* DOCUMENT: Talep etme dongusunun baslatiyoruz. */
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        /* DOCUMENT: Talep etme dongusunun baslatiyoruz. */
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }
}
