// Stand-in for the Fyber SDK's offerwall request (not available here).
package r1.j.i;

public final class c extends g {
    public c(d callback) {
        super(callback, d.class);
    }
}
