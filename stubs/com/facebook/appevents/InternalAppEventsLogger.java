// Stand-in for Facebook's InternalAppEventsLogger (not available here): events are only written to the Android log.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public final class InternalAppEventsLogger {
    public static final class AppEventsLoggerImpl {
        public void logEventImplicitly(String event, Double value, Bundle parameters) {
            Log.d("Facebook events", event + " " + parameters);
        }
    }

    public final AppEventsLoggerImpl loggerImpl = new AppEventsLoggerImpl();
}
