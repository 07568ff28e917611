// Stand-in for Google sign-in options (not available here): scopes b, account c, client id g, extensions i.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final String l = "email", m = "openid", n = "https://www.googleapis.com/auth/games_lite",
            o = "https://www.googleapis.com/auth/games";
    /** The default sign-in: id and basic profile. */
    public static final GoogleSignInOptions p = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(m, "profile")), null, false, false, false, null, null,
            new HashMap<Integer, GoogleSignInOptionsExtensionParcelable>(), null);

    public final int a;
    public final ArrayList<String> b;
    public final Account c;
    public final boolean d, e_3, f;
    public final String g, h, j;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> i;

    public GoogleSignInOptions(int version, ArrayList<String> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain,
                               Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.a = version;
        this.b = scopes;
        this.c = account;
        this.d = idTokenRequested;
        this.e_3 = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.g = serverClientId;
        this.h = hostedDomain;
        this.i = new ArrayList<>(extensions.values());
        this.j = logSessionId;
    }

    /** The extensions by type. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> h(
            List<GoogleSignInOptionsExtensionParcelable> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> byType = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) byType.put(extension.a, extension);
        }
        return byType;
    }
}
