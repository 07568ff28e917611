// Stand-in for ironSource's logger (not available here): writes to the Android log; log writes a
// message at a level, logException an exception.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public final class IronSourceLogger {
    public enum IronSourceTag { API }

    /** level: 0 verbose, 1 info, 2 warning, 3 error. */
    public void log(IronSourceTag tag, String message, int level) {
        Log.println(level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : Log.INFO, "ironSource " + tag, message);
    }

    public void logException(IronSourceTag tag, String message, Throwable error) {
        Log.e("ironSource " + tag, message, error);
    }
}
