// Stand-in for ironSource's interstitial event manager (not available here): events are only logged.
package r1.m.c.g2;

import android.util.Log;

import r1.m.b.b;

public class d {
    private static final d instance = new d();

    public static d A() {
        return instance;
    }

    public void j(b event) {
        Log.d("ironSource events", event.a + " " + event.b);
    }
}
