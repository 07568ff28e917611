// Stand-in for ironSource's offerwall listener (not available here).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {
    void onOfferwallOpened();
    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);
    void onOfferwallShowFailed(IronSourceError error);
    void onOfferwallAvailable(boolean available);
    void onGetOfferwallCreditsFailed(IronSourceError error);
    void onOfferwallClosed();
}
