// Stand-in for Facebook's LoginLogger (not available here): its events logger appEventsLogger and SDK version facebookVersion.
package com.facebook.login;

import android.os.Bundle;

import com.facebook.appevents.InternalAppEventsLogger;

public final class LoginLogger {
    public final InternalAppEventsLogger appEventsLogger = new InternalAppEventsLogger();
    public String facebookVersion;

    public static Bundle newAuthorizationLoggingBundle(String authId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authId);
        return bundle;
    }
}
