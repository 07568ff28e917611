/*
 * Interstitial listener that calls IronSource.loadInterstitial on close or show failure; its other
 * callbacks do nothing; unlike the anonymous listener in InterstitialAds, it touches no dialog or
 * flag.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/* DOCUMENT: Gosterim deneme yapmayan dinleyiciyi olusturuyoruz. */
public final class InterstitialLoggingListener implements InterstitialListener {
    @Override
    public void onInterstitialAdClicked() {
    /* DOCUMENT: Tiklama durumu icin ozel bir aksiyon gerekli degil. */
    }

    @Override
    public void onInterstitialAdClosed() {
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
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
