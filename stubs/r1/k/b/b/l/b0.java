// Stand-in for Play services' task (not available here): completes once and tells its listeners.
package r1.k.b.b.l;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class b0<T> extends g<T> {
    public final w b = new w();
    private boolean complete;
    T result;
    Exception error;

    public void k(T result) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
        }
        b.a(this);
    }

    public void l(Exception error) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.error = error;
        }
        b.a(this);
    }

    /** Runs the waiting listeners if the task is complete. */
    public void o() {
        synchronized (this) {
            if (!complete) return;
        }
        b.a(this);
    }

    public b0<T> d(Executor executor, e listener) {
        b.b(new v<T>(executor, listener));
        o();
        return this;
    }

    public b0<T> c(Executor executor, d listener) {
        b.b(new v<T>(executor, listener));
        o();
        return this;
    }

    @Override
    public synchronized <X extends Throwable> T i(Class<X> type) throws X {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (type.isInstance(error)) throw type.cast(error);
        if (error != null) throw new RuntimeException(error);
        return result;
    }

    /** Keeps the listener entries b that Dlink ties to its activity. */
    public static class a extends LifecycleCallback {
        public final List<WeakReference<v<?>>> b = new ArrayList<>();

        public a(r1.k.b.b.d.j.l.i fragment) {
            fragment.a("TaskOnStopCallback", this);
        }
    }
}
