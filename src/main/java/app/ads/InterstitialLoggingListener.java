/*
 * Interstitial listener whose a and b callbacks each call r1.l.a.a.a.i.a.A0 and whose other
 * callbacks do nothing; unlike the anonymous listener in InterstitialAds, it touches no dialog or
 * flag.
 */
package app.ads;

/* DOCUMENT: Gosterim deneme yapmayan dinleyiciyi olusturuyoruz. */
public final class InterstitialLoggingListener implements r1.m.c.k2.k {
    @Override
    public void onInterstitialAdClicked() {
    /* DOCUMENT: Tiklama durumu icin ozel bir aksiyon gerekli degil. */
    }

    @Override
    public void a() {
        r1.l.a.a.a.i.a.A0();
    }

    @Override
    public void b(r1.m.c.i2.c error) {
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
