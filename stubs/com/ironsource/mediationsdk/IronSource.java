// Stand-in for ironSource's static entry points (not available here): each is handed on to the
// SDK manager IronSourceObject.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSource {

    /** Consent and user id: the stand-in manager has no use for them. */
    public static void setConsent(boolean consent) {
    }

    public static void setUserId(String userId) {
    }

    public static void init(Activity activity, String appKey) {
        IronSourceObject.getInstance().init(activity, appKey);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        IronSourceObject.getInstance().mListenersWrapper.mInterstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        IronSourceObject.getInstance().mListenersWrapper.mOfferwallListener = listener;
    }

    public static void loadInterstitial() {
        IronSourceObject.getInstance().loadInterstitial();
    }

    public static void showInterstitial(String placement) {
        IronSourceObject.getInstance().show(0, placement);
    }

    public static void showOfferwall(String placement) {
        IronSourceObject.getInstance().show(1, placement);
    }

    public static void showRewardedVideo(String placement) {
        IronSourceObject.getInstance().show(2, placement);
    }
}
