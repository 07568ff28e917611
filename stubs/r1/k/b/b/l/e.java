// Stand-in for Play services' task success listener (not available here).
package r1.k.b.b.l;

public interface e {
    void onSuccess(Object result);
}
