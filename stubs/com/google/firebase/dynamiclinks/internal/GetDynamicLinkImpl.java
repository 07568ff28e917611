// Stand-in for Firebase's link-resolve request (not available here): the link is the one given.
package com.google.firebase.dynamiclinks.internal;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public final class GetDynamicLinkImpl extends TaskApiCall<PendingDynamicLinkData> {
    public final AnalyticsConnector analytics;
    public final String link;

    public GetDynamicLinkImpl(AnalyticsConnector analytics, String link) {
        this.analytics = analytics;
        this.link = link;
    }

    @Override
    public void doExecute(TaskImpl<PendingDynamicLinkData> task) {
        // Completes at once from the given link without contacting the service; a null link gives
        // null.
        task.setResult(link != null ? new PendingDynamicLinkData(new DynamicLinkData(link)) : null);
    }
}
