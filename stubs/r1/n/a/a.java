// Stand-in for the OfferToro SDK's settings (not available here): no app id, secret key or user id is set.
package r1.n.a;

public final class a {
    private static final a instance = new a();
    public String a, b, c;

    public static a a() {
        return instance;
    }
}
