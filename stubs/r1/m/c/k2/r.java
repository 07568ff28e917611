// Stand-in for ironSource's rewarded-video listener (not available here); j hears a failure.
package r1.m.c.k2;

import r1.m.c.i2.c;
import r1.m.c.j2.l;

public interface r {
    void f(boolean available);
    void g();
    void i();
    void j(c error);
    void k(l placement);
    void m(l placement);
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdOpened();
}
