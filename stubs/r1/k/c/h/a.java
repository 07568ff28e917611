// Stand-in for Firebase dynamic links (not available here): a() gives the one instance.
package r1.k.c.h;

public abstract class a {
    private static a instance;

    public static synchronized a a() {
        if (instance == null) instance = new r1.k.c.h.d.e(new r1.k.b.b.d.j.c<r1.k.b.b.d.j.a.d.c>(), null);
        return instance;
    }
}
