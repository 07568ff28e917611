// Stand-in for Google's sign-in client (not available here): context a_4, options c_3, mode d().
package r1.k.b.b.b.a.d;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class a {
    public final Context a_4;
    public final Object c_3;

    public a(Context context, GoogleSignInOptions options) {
        this.a_4 = context;
        this.c_3 = options;
    }

    /** 3: no sign-in implementation, as there are no Google Play services here. */
    public int d() {
        return 3;
    }
}
