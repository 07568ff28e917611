// Stand-in for ironSource's offerwall manager (not available here): its availability is never set.
package com.ironsource.mediationsdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OfferwallManager {
    public final AtomicBoolean mIsOfferwallAvailable = new AtomicBoolean(false);
}
