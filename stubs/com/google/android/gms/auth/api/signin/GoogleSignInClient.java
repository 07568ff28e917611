// Stand-in for Google's GoogleSignInClient (not available here): context, apiOptions, mode getSignInMode().
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignInClient {
    public final Context context;
    public final GoogleSignInOptions apiOptions;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.apiOptions = options;
    }

    /** 3: no sign-in implementation, as there are no Google Play services here. */
    public int getSignInMode() {
        return 3;
    }
}
