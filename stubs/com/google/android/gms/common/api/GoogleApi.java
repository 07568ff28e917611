// Stand-in for Play services' GoogleApi (not available here): doWrite runs a call and gives its task.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

public class GoogleApi<O> {
    public <R> Task<R> doWrite(TaskApiCall<R> call) {
        TaskImpl<R> task = new TaskImpl<>();
        call.doExecute(task);
        return task;
    }
}
