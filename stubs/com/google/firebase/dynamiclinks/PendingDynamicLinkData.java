// Stand-in for Firebase's PendingDynamicLinkData (not available here); dynamicLinkData is its data.
package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class PendingDynamicLinkData {
    public final DynamicLinkData dynamicLinkData;

    public PendingDynamicLinkData(DynamicLinkData data) {
        this.dynamicLinkData = data;
    }
}
