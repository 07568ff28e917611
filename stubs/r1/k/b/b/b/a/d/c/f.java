// Stand-in for Google's sign-in helpers (not available here): the intent, and a result that always fails.
package r1.k.b.b.b.a.d.c;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;

import r1.k.b.b.b.a.d.b;

public final class f {
    public static final class Logger {
        public void a(String message) {
            android.util.Log.d("GoogleSignInCommon", message);
        }
    }

    public static final Logger a = new Logger();

    public static Intent b(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setClass(context, SignInHubActivity.class);
    }

    public static b a(Intent data) {
        return new b(new Status(12501, "Google sign-in is not available here"), null);
    }
}
