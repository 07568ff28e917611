// Stand-in for ironSource's static entry points (not available here): each is handed on to the
// SDK manager u0.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import r1.m.c.u0;

public class IronSource {

    /** Consent and user id: the stand-in manager has no use for them. */
    public static void setConsent(boolean consent) {
    }

    public static void setUserId(String userId) {
    }

    public static void init(Activity activity, String appKey) {
        u0.k().init(activity, appKey);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        u0.k().g_3.b = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        u0.k().g_3.c = listener;
    }

    public static void loadInterstitial() {
        u0.k().load();
    }

    public static void showInterstitial(String placement) {
        u0.k().show(0, placement);
    }

    public static void showOfferwall(String placement) {
        u0.k().show(1, placement);
    }

    public static void showRewardedVideo(String placement) {
        u0.k().show(2, placement);
    }
}
