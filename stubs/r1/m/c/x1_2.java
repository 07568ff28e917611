// Stand-in for ironSource's rewarded-video dispatcher (not available here): holds the app's listener.
package r1.m.c;

import r1.m.c.k2.r;

public final class x1_2 {
    private static final x1_2 instance = new x1_2();
    public r a_4;

    public static x1_2 b() {
        return instance;
    }
}
