// Stand-in for ironSource's rewarded-video listener wrapper (not available here): holds the app's listener.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class RVListenerWrapper {
    private static final RVListenerWrapper instance = new RVListenerWrapper();
    public RewardedVideoListener mListener;

    public static RVListenerWrapper getInstance() {
        return instance;
    }
}
