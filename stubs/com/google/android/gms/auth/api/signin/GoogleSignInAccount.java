// Stand-in for a Google account (not available here); email is its email.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    public String email;
}
