// Stand-in for Play services' Tasks helpers (not available here): forResult gives an already completed task.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }
}
