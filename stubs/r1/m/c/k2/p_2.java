// Stand-in for ironSource's offerwall listener (not available here); o hears a failure.
package r1.m.c.k2;

import r1.m.c.i2.c;

public interface p_2 {
    void l();
    boolean n(int credits, int totalCredits, boolean totalFlag);
    void o(c error);
    void p(boolean available);
    void r(c error);
    void s();
}
