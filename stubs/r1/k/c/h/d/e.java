// Stand-in for Firebase dynamic links (not available here): the API a and the analytics connector b.
package r1.k.c.h.d;

public final class e extends r1.k.c.h.a {
    public final r1.k.b.b.d.j.c<r1.k.b.b.d.j.a.d.c> a;
    public final r1.k.c.e.a.a b;

    public e(r1.k.b.b.d.j.c<r1.k.b.b.d.j.a.d.c> api, r1.k.c.e.a.a analytics) {
        this.a = api;
        this.b = analytics;
    }
}
