// Stand-in for the Fyber SDK's request (not available here): a holds the callback and accepted types.
package r1.j.i;

public abstract class g {
    public final r1.j.i.h.d a;

    protected g(Object callback, Class<?>... acceptedTypes) {
        this.a = new r1.j.i.h.d(acceptedTypes, callback);
    }
}
