// Stand-in for ironSource's rewarded-video event manager (not available here): events are only logged.
package com.ironsource.mediationsdk.events;

public final class RewardedVideoEventsManager extends InterstitialEventsManager {
    private static final RewardedVideoEventsManager instance = new RewardedVideoEventsManager();

    public static RewardedVideoEventsManager getInstance() {
        return instance;
    }
}
