// Stand-in for FirebaseDynamicLinks (not available here): getInstance() gives the one instance.
package com.google.firebase.dynamiclinks;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public abstract class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    /**
     * Unlike Firebase, never fails when the default FirebaseApp is uninitialized.
     */
    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) instance = new FirebaseDynamicLinksImpl(new GoogleApi<Api.ApiOptions.NoOptions>(), null);
        return instance;
    }
}
