// Stand-in for Google's sign-in mode table (not available here).
package com.google.android.gms.auth.api.signin;

public final class SignInModeTable {
    public static final int[] modes = {1, 2, 3};
}
