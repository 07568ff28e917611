// Stand-in for Firebase's link-resolve request (not available here): the link is the one given.
package r1.k.c.h.d;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskImpl;

import r1.k.c.h.b;

public final class l extends TaskApiCall<b> {
    public final r1.k.c.e.a.a analytics;
    public final String link;

    public l(r1.k.c.e.a.a analytics, String link) {
        this.analytics = analytics;
        this.link = link;
    }

    @Override
    public void doExecute(TaskImpl<b> task) {
        task.setResult(link != null ? new b(new DynamicLinkData(link)) : null);
    }
}
