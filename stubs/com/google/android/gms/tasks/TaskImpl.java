// Stand-in for Play services' task implementation (not available here): completes once and tells its listeners.
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl<T> extends Task<T> {
    public final TaskListenerQueue listenerQueue = new TaskListenerQueue();
    private boolean complete;
    T result;
    Exception error;

    public void setResult(T result) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
        }
        listenerQueue.flush(this);
    }

    public void setException(Exception error) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.error = error;
        }
        listenerQueue.flush(this);
    }

    /** Runs the waiting listeners if the task is complete. */
    public void flushIfComplete() {
        synchronized (this) {
            if (!complete) return;
        }
        listenerQueue.flush(this);
    }

    public TaskImpl<T> addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        listenerQueue.add(new TaskListenerEntry<T>(executor, listener));
        flushIfComplete();
        return this;
    }

    public TaskImpl<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        listenerQueue.add(new TaskListenerEntry<T>(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    public synchronized <X extends Throwable> T getResult(Class<X> type) throws X {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (type.isInstance(error)) throw type.cast(error);
        // An error of any other type is wrapped in a plain RuntimeException here, whereas Play
        // services wraps it in RuntimeExecutionException.
        if (error != null) throw new RuntimeException(error);
        return result;
    }

    /** Keeps the listener entries that Dlink ties to its activity. */
    public static class TaskOnStopCallback extends LifecycleCallback {
        public final List<WeakReference<TaskListenerEntry<?>>> listeners = new ArrayList<>();

        public TaskOnStopCallback(LifecycleFragment fragment) {
            fragment.addCallback("TaskOnStopCallback", this);
        }
    }
}
