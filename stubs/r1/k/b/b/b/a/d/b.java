// Stand-in for a Google sign-in result (not available here): status a and account b.
package r1.k.b.b.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b {
    public final Status a;
    public final GoogleSignInAccount b;

    public b(Status status, GoogleSignInAccount account) {
        this.a = status;
        this.b = account;
    }
}
