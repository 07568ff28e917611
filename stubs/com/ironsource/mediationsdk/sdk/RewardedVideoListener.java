// Stand-in for ironSource's rewarded-video listener (not available here).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener {
    void onRewardedVideoAvailabilityChanged(boolean available);
    void onRewardedVideoAdStarted();
    void onRewardedVideoAdEnded();
    void onRewardedVideoAdShowFailed(IronSourceError error);
    void onRewardedVideoAdRewarded(Placement placement);
    void onRewardedVideoAdClicked(Placement placement);
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdOpened();
}
