/*
 * Static accessor returning the LoginActivity's OnBackInvokedDispatcher, used to register or
 * unregister back callbacks.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedDispatcher;

public abstract class LoginBackDispatcherHelper {
    public static OnBackInvokedDispatcher getBackInvokedDispatcher(LoginActivity loginActivity) {
        return loginActivity.getOnBackInvokedDispatcher();
    }
}
