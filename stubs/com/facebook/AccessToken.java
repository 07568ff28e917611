// Stand-in for Facebook's access token (not available here): no one is ever signed in.
package com.facebook;

public final class AccessToken {
    /** Whether a current token exists, which makes a new login a reauthorization. */
    public static boolean isCurrentAccessTokenActive() {
        return false;
    }
}
