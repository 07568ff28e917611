// Stand-in for Play services' TaskApiCall (not available here): doExecute does the work and completes the task.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskImpl;

public abstract class TaskApiCall<R> {
    public abstract void doExecute(TaskImpl<R> task);
}
