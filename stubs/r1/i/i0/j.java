// Stand-in for Facebook's login logger (not available here): its events logger a and SDK version c.
package r1.i.i0;

import android.os.Bundle;

import r1.i.e0.r;

public final class j {
    public final r a = new r();
    public String c;

    public static Bundle b(String authId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authId);
        return bundle;
    }
}
