// Stand-in for Play services' task checks (not available here).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class TaskPreconditions {
    public static Executor checkNotNull(Executor executor) {
        if (executor == null) throw new NullPointerException("Executor must not be null");
        return executor;
    }
}
