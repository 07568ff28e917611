// Stand-in for Facebook's LoginResult (not available here): a login never succeeds, so none is made.
package com.facebook.login;

public final class LoginResult {
}
