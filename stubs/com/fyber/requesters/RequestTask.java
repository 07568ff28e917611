// Stand-in for the Fyber SDK's request task (not available here): reports the SDK as not started.
package com.fyber.requesters;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class RequestTask implements Runnable {
    private final Requester request;

    public RequestTask(Requester request, Activity activity) {
        this.request = request;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                request.callbackHolder.reportError(RequestError.SDK_NOT_STARTED);
            }
        });
    }
}
