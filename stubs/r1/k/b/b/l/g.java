// Stand-in for Play services' task type (not available here): i gives the result or throws the failure.
package r1.k.b.b.l;

public abstract class g<T> {
    public abstract <X extends Throwable> T i(Class<X> type) throws X;
}
