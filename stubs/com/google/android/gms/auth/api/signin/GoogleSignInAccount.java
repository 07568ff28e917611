// Stand-in for a Google account (not available here); c is the email.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    public String c;
}
