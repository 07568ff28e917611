// Stand-in for the Fyber SDK's device check (not available here).
package r1.j.k;

import android.os.Build;

public final class g {
    public static boolean c() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
    }
}
