// Stand-in for Facebook's SDK settings (not available here): app context, app id, no event logging.
package r1.i;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class l {
    public static Context a() {
        return ActivityThread.currentApplication();
    }

    public static String b() {
        try {
            Bundle meta = a().getPackageManager()
                    .getApplicationInfo(a().getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta != null ? meta.getString("com.facebook.sdk.ApplicationId") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Automatic app-event logging: off, as there is no Facebook service to send events to. */
    public static boolean c() {
        return false;
    }
}
