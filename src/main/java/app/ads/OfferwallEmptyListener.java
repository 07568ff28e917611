/*
 * Offerwall listener that ignores every callback and answers true from n; showInterstitial
 * registers it through H0 before the interstitial listener.
 */
package app.ads;

import r1.m.c.k2.p_2;

public final class OfferwallEmptyListener implements p_2 {
    @Override
    public void l() {

    }

    @Override
    public boolean n(int i, int i2, boolean b) {
        return true;
    }

    @Override
    public void o(r1.m.c.i2.c error) {

    }

    @Override
    public void p(boolean b) {

    }

    @Override
    public void r(r1.m.c.i2.c error) {

    }

    @Override
    public void s() {

    }
}
