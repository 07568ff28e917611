/*
 * Interstitial listener that calls r1.l.a.a.a.i.a.A0 from both a and b, the same as
 * InterstitialLoggingListener, and ignores every other callback, including clicks.
 */
package app.ads;

public final class InterstitialDismissListener implements r1.m.c.k2.k {
    @Override
    public void onInterstitialAdClicked() {
        /* DOCUMENT: Tiklama durumu icin ozel bir aksiyon gerekli degil. */
    }

    @Override
    public void a() {
        /* DOCUMENT: Talep etme dongusunun baslatiyoruz. */
        r1.l.a.a.a.i.a.A0();
    }

    @Override
    public void b(r1.m.c.i2.c error) {
        /* DOCUMENT: Talep etme dongusunun baslatiyoruz. */
        r1.l.a.a.a.i.a.A0();
    }

    @Override
    public void c(r1.m.c.i2.c error) {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void h() {
    }
}
