// Stand-in for ironSource's interstitial listener (not available here): c a failed load, b a failed show.
package r1.m.c.k2;

import r1.m.c.i2.c;

public interface k {
    void onInterstitialAdClicked();
    void a();
    void b(c error);
    void c(c error);
    void d();
    void e();
    void h();
}
