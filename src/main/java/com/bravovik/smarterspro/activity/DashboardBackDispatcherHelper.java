/*
 * Static accessor returning the DashboardActivity's OnBackInvokedDispatcher, where back callbacks
 * such as DashboardBackCallback are registered or unregistered.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedDispatcher;

public abstract class DashboardBackDispatcherHelper {
    public static OnBackInvokedDispatcher getBackInvokedDispatcher(DashboardActivity dashboardActivity) {
        return dashboardActivity.getOnBackInvokedDispatcher();
    }
}
