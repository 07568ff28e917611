// Stand-in for ironSource's SDK manager (not available here): no ad is ever ready; loads answer "no ads".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSourceObject {
    private static IronSourceObject instance;

    /**
     * An ad unit (interstitial or rewarded, plain or programmatic) that never has an ad: isInterstitialReady
     * and isRewardedVideoAvailable answer for it.
     */
    public static final class AdUnitManager {
        public boolean isInterstitialReady() { return false; }
        public boolean isRewardedVideoAvailable() { return false; }
    }

    /** The listeners the app registered. */
    public static final class ListenersWrapper {
        public RewardedVideoListener mRewardedVideoListener;
        public InterstitialListener mInterstitialListener;
        public OfferwallListener mOfferwallListener;
    }

    // The interstitial and rewarded demand-only modes and their programmatic modes;
    // rvProgrammaticEventValue: what the rewarded-video readiness event reports as "programmatic"
    public boolean isDemandOnlyInterstitial, isProgrammaticInterstitial, isDemandOnlyRewardedVideo,
            isProgrammaticRewardedVideo, rvProgrammaticEventValue;
    // The interstitial units (programmatic and plain) and the rewarded ones
    public final AdUnitManager programmaticInterstitialManager = new AdUnitManager(),
            mInterstitialManager = programmaticInterstitialManager, programmaticRewardedVideoManager = mInterstitialManager,
            mRewardedVideoManager = mInterstitialManager;
    public final IronSourceLogger mLoggerManager = new IronSourceLogger();
    public final ListenersWrapper mListenersWrapper = new ListenersWrapper();
    public final OfferwallManager mOfferwallManager = new OfferwallManager();

    public static synchronized IronSourceObject getInstance() {
        if (instance == null) instance = new IronSourceObject();
        return instance;
    }

    public void addToDictionary(JSONObject data, Object[][] pairs) {
        try {
            for (Object[] pair : pairs) data.put((String) pair[0], pair[1]);
        } catch (JSONException e) {
            mLoggerManager.logException(IronSourceLogger.IronSourceTag.API, "addToDictionary", e);
        }
    }

    public void init(Activity activity, String appKey) {
        mLoggerManager.log(IronSourceLogger.IronSourceTag.API, "init(appKey:" + appKey + ")", 1);
    }

    /** Loading the interstitial finds no ad: every registered listener hears the error. */
    public void loadInterstitial() {
        mLoggerManager.log(IronSourceLogger.IronSourceTag.API, "loadInterstitial()", 1);
        post(new Runnable() {
            @Override
            public void run() {
                IronSourceError error = noAds();
                RewardedVideoListener rewarded;
                synchronized (RVListenerWrapper.getInstance()) {
                    rewarded = RVListenerWrapper.getInstance().mListener;
                }
                if (mListenersWrapper.mInterstitialListener != null)
                    mListenersWrapper.mInterstitialListener.onInterstitialAdLoadFailed(error);
                if (mListenersWrapper.mOfferwallListener != null)
                    mListenersWrapper.mOfferwallListener.onOfferwallShowFailed(error);
                if (rewarded != null) rewarded.onRewardedVideoAdShowFailed(error);
            }
        });
    }

    /** Showing needs a ready ad, which there never is: the unit's listener hears a show failure. */
    public void show(final int unit, String placement) {
        mLoggerManager.log(IronSourceLogger.IronSourceTag.API, "show(" + placement + ")", 1);
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener rewarded;
                synchronized (RVListenerWrapper.getInstance()) {
                    rewarded = RVListenerWrapper.getInstance().mListener;
                }
                if (unit == 0 && mListenersWrapper.mInterstitialListener != null)
                    mListenersWrapper.mInterstitialListener.onInterstitialAdShowFailed(noAds());
                if (unit == 1 && mListenersWrapper.mOfferwallListener != null)
                    mListenersWrapper.mOfferwallListener.onOfferwallShowFailed(noAds());
                if (unit == 2 && rewarded != null) rewarded.onRewardedVideoAdShowFailed(noAds());
            }
        });
    }

    private static IronSourceError noAds() {
        return new IronSourceError(509, "No ads to show");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
