/*
 * Static accessor returning the RoutingActivity's OnBackInvokedDispatcher, used to register or
 * unregister back callbacks.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedDispatcher;

public abstract class RoutingBackDispatcherHelper {
    public static OnBackInvokedDispatcher getBackInvokedDispatcher(RoutingActivity routingActivity) {
        return routingActivity.getOnBackInvokedDispatcher();
    }
}
