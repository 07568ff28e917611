// Stand-in for Firebase's short-link request (not available here): fails, as there is no service.
package com.google.firebase.dynamiclinks.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class CreateShortDynamicLinkImpl extends TaskApiCall<ShortDynamicLink> {
    public final Bundle parameters;

    public CreateShortDynamicLinkImpl(Bundle parameters) {
        this.parameters = parameters;
    }

    @Override
    public void doExecute(TaskImpl<ShortDynamicLink> task) {
        task.setException(new Exception("Could not create the link: the dynamic links service is not available"));
    }
}
