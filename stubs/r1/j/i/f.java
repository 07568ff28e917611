// Stand-in for the Fyber SDK's request task (not available here): reports the SDK as not started.
package r1.j.i;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class f implements Runnable {
    private final g request;

    public f(g request, Activity activity) {
        this.request = request;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                request.a.a(e.SDK_NOT_STARTED);
            }
        });
    }
}
