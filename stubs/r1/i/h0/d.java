// Stand-in for Facebook's callback manager (not available here): result callbacks by request code.
package r1.i.h0;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class d implements r1.i.e {
    public interface a {
        boolean a(int resultCode, Intent data);
    }

    /** Request codes of the SDK's screens, counted from 0xface. */
    public enum b {
        Login(0);

        private final int offset;

        b(int offset) {
            this.offset = offset;
        }

        public int d() {
            return 0xface + offset;
        }
    }

    public static final Map<Integer, a> b = new HashMap<>();
    public final Map<Integer, a> a = new HashMap<>();

    public static synchronized void a(int requestCode, a callback) {
        x.c(callback, "callback");
        if (!b.containsKey(requestCode)) b.put(requestCode, callback);
    }
}
