// Stand-in for Facebook's FacebookSdk settings (not available here): app context, app id, no event logging.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class FacebookSdk {
    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }

    public static String getApplicationId() {
        try {
            Bundle meta = getApplicationContext().getPackageManager()
                    .getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta != null ? meta.getString("com.facebook.sdk.ApplicationId") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Automatic app-event logging: off, as there is no Facebook service to send events to. */
    public static boolean getAutoLogAppEventsEnabled() {
        return false;
    }
}
