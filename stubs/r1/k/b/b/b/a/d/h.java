// Stand-in for Google's sign-in mode table (not available here).
package r1.k.b.b.b.a.d;

public final class h {
    public static final int[] a_4 = {1, 2, 3};
}
