// Stand-in for Play services' task listener entry (not available here): runs its listener on its executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class TaskListenerEntry<T> {
    private final Executor executor;
    private final Object listener;

    public TaskListenerEntry(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(final TaskImpl<?> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (task.error == null && listener instanceof OnSuccessListener) ((OnSuccessListener) listener).onSuccess(task.result);
                if (task.error != null && listener instanceof OnFailureListener) ((OnFailureListener) listener).onFailure(task.error);
            }
        });
    }
}
