// Stand-in for Play services' task helpers (not available here): q gives an already completed task.
package r1.k.b.b.d.o;

import r1.k.b.b.l.b0;
import r1.k.b.b.l.g;

public final class f {
    public static <T> g<T> q(T result) {
        b0<T> task = new b0<>();
        task.k(result);
        return task;
    }
}
