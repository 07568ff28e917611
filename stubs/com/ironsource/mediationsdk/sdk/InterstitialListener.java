// Stand-in for ironSource's interstitial listener (not available here).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdClicked();
    void onInterstitialAdClosed();
    void onInterstitialAdShowFailed(IronSourceError error);
    void onInterstitialAdLoadFailed(IronSourceError error);
    void onInterstitialAdReady();
    void onInterstitialAdOpened();
    void onInterstitialAdShowSucceeded();
}
