// Stand-in for Play services' task listener entry (not available here): runs its listener on its executor.
package r1.k.b.b.l;

import java.util.concurrent.Executor;

public final class v<T> {
    private final Executor executor;
    private final Object listener;

    public v(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(final b0<?> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (task.error == null && listener instanceof e) ((e) listener).onSuccess(task.result);
                if (task.error != null && listener instanceof d) ((d) listener).c(task.error);
            }
        });
    }
}
