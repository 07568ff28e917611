// Stand-in for FirebaseDynamicLinksImpl (not available here): the API googleApi and the analytics connector.
package com.google.firebase.dynamiclinks.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public final class FirebaseDynamicLinksImpl extends FirebaseDynamicLinks {
    public final GoogleApi<Api.ApiOptions.NoOptions> googleApi;
    public final AnalyticsConnector analytics;

    public FirebaseDynamicLinksImpl(GoogleApi<Api.ApiOptions.NoOptions> api, AnalyticsConnector analytics) {
        this.googleApi = api;
        this.analytics = analytics;
    }
}
