/*
 * Back-gesture callback that, when invoked by the platform dispatcher, calls
 * LoginActivity.handleBackPressCallback with the login activity stored at construction.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedCallback;

public final class LoginBackCallback implements OnBackInvokedCallback {
    public final LoginActivity activity;

    public LoginBackCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        LoginActivity.handleBackPressCallback(this.activity);
    }
}
