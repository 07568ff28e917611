// Stand-in for Google's sign-in helpers (not available here): the intent, and a result that always fails.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInCommon {
    public static final class Logger {
        public void d(String message) {
            android.util.Log.d("GoogleSignInCommon", message);
        }
    }

    public static final Logger logger = new Logger();

    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setClass(context, SignInHubActivity.class);
    }

    /**
     * This ignores data, where Play services reads the status and account from the intent's
     * extras.
     */
    public static GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(new Status(12501, "Google sign-in is not available here"), null);
    }
}
