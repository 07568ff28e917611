// Stand-in for Play services' task listener queue (not available here).
package com.google.android.gms.tasks;

import java.util.ArrayDeque;

public final class TaskListenerQueue {
    private final ArrayDeque<TaskListenerEntry<?>> entries = new ArrayDeque<>();

    public synchronized void add(TaskListenerEntry<?> entry) {
        entries.add(entry);
    }

    void flush(TaskImpl<?> task) {
        while (true) {
            TaskListenerEntry<?> entry;
            synchronized (this) {
                entry = entries.poll();
            }
            if (entry == null) return;
            entry.onComplete(task);
        }
    }
}
