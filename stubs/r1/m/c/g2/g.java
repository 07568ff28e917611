// Stand-in for ironSource's rewarded-video event manager (not available here): events are only logged.
package r1.m.c.g2;

public final class g extends d {
    private static final g instance = new g();

    public static g A() {
        return instance;
    }
}
