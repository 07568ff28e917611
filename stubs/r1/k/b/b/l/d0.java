// Stand-in for Play services' task checks (not available here).
package r1.k.b.b.l;

import java.util.concurrent.Executor;

public final class d0 {
    public static Executor a(Executor executor) {
        if (executor == null) throw new NullPointerException("Executor must not be null");
        return executor;
    }
}
