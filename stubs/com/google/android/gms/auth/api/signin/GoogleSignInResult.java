// Stand-in for Google's GoogleSignInResult (not available here): status and signInAccount.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public final class GoogleSignInResult {
    public final Status status;
    public final GoogleSignInAccount signInAccount;

    public GoogleSignInResult(Status status, GoogleSignInAccount account) {
        this.status = status;
        this.signInAccount = account;
    }
}
