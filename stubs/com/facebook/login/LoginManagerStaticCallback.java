// Stand-in for Facebook's shared (static) login callback entry (not available here): results go to the LoginManager.
package com.facebook.login;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public final class LoginManagerStaticCallback implements CallbackManagerImpl.Callback {
    private final LoginManager manager;

    public LoginManagerStaticCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return manager.onActivityResult(resultCode, data, null);
    }
}
