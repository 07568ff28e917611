// Stand-in for the OfferToro SDK's entry state (not available here): wall type a_4, state b.
package r1.n.a.k;

import android.app.Activity;

public final class a {
    public enum a_2 { NONE }

    private static final a instance = new a();
    public r1.n.a.j.e.a a_4;
    public a_2 b = a_2.NONE;

    public static a a() {
        return instance;
    }

    /** Creating the SDK for an activity: with no OfferToro service there is nothing to set up. */
    public void c(Activity activity) {
    }
}
