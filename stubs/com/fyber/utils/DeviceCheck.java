// Stand-in for the Fyber SDK's device check (not available here).
package com.fyber.utils;

import android.os.Build;

public final class DeviceCheck {
    public static boolean isDeviceSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
    }
}
