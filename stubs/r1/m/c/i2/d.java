// Stand-in for ironSource's logger (not available here): writes to the Android log; a is its tag enum.
package r1.m.c.i2;

import android.util.Log;

public final class d {
    public enum a { API }

    /** level: 0 verbose, 1 info, 2 warning, 3 error. */
    public void a(a tag, String message, int level) {
        Log.println(level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : Log.INFO, "ironSource " + tag, message);
    }

    public void b(a tag, String message, Throwable error) {
        Log.e("ironSource " + tag, message, error);
    }
}
