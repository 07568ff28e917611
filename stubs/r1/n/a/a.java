// Stand-in for the OfferToro SDK's settings (not available here): the app id, secret key and user id that the app sets.
package r1.n.a;

public final class a {
    private static final a instance = new a();
    public String a, b, c;

    public static a a() {
        return instance;
    }
}
