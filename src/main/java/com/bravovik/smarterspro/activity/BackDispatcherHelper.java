/*
 * Hands back the back-navigation dispatcher of a MultiUserActivity, so callers reach it through
 * one static method.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherHelper {
    public static OnBackInvokedDispatcher getBackInvokedDispatcher(MultiUserActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
