// Stand-in for Firebase's link-resolve request (not available here): the link is the one given.
package r1.k.c.h.d;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import r1.k.b.b.d.j.l.n;
import r1.k.b.b.l.b0;
import r1.k.c.h.b;

public final class l extends n<b> {
    public final r1.k.c.e.a.a analytics;
    public final String link;

    public l(r1.k.c.e.a.a analytics, String link) {
        this.analytics = analytics;
        this.link = link;
    }

    @Override
    public void a(b0<b> task) {
        task.k(link != null ? new b(new DynamicLinkData(link)) : null);
    }
}
