// Stand-in for Firebase's short-link request (not available here): fails, as there is no service.
package r1.k.c.h.d;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskImpl;

import r1.k.c.h.c;

public final class j extends TaskApiCall<c> {
    public final Bundle parameters;

    public j(Bundle parameters) {
        this.parameters = parameters;
    }

    @Override
    public void doExecute(TaskImpl<c> task) {
        task.setException(new Exception("Could not create the link: the dynamic links service is not available"));
    }
}
