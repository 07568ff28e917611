// Stand-in for ironSource's offerwall manager (not available here): the offerwall is never available.
package r1.m.c;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e1 {
    public final AtomicBoolean f = new AtomicBoolean(false);
}
