// Stand-in for a Google sign-in options extension (not available here); a is its type.
package com.google.android.gms.auth.api.signin.internal;

public class GoogleSignInOptionsExtensionParcelable {
    public int a;
}
