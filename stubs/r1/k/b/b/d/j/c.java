// Stand-in for a Play services API (not available here): b runs a call and gives its task.
package r1.k.b.b.d.j;

import r1.k.b.b.d.j.l.n;
import r1.k.b.b.l.b0;
import r1.k.b.b.l.g;

public class c<O> {
    public <R> g<R> b(n<R> call) {
        b0<R> task = new b0<>();
        call.a(task);
        return task;
    }
}
