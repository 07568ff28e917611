// Stand-in for Play services' task API call (not available here): a does the work and completes the task.
package r1.k.b.b.d.j.l;

import r1.k.b.b.l.b0;

public abstract class n<R> {
    public abstract void a(b0<R> task);
}
