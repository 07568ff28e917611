// Stand-in for Play services' task listener entry (not available here): runs its listener on its executor.
package r1.k.b.b.l;

import java.util.concurrent.Executor;

public final class v<T> {
    private final Executor executor;
    private Object listener;

    public v(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(final b0<?> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object l;
                synchronized (v.this) {
                    l = listener;
                }
                if (task.error == null && l instanceof e) ((e) l).onSuccess(task.result);
                if (task.error != null && l instanceof d) ((d) l).c(task.error);
            }
        });
    }

    public synchronized void c() {
        listener = null;
    }
}
