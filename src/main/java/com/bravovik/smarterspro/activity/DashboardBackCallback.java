/*
 * Handles the platform back gesture for DashboardActivity: when registered with an
 * OnBackInvokedDispatcher, each invocation calls the static onBackPressedExit with the stored
 * activity.
 */
package com.bravovik.smarterspro.activity;

import android.window.OnBackInvokedCallback;

public final class DashboardBackCallback implements OnBackInvokedCallback {
    public final DashboardActivity activity;

    public DashboardBackCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        DashboardActivity.onBackPressedExit(this.activity);
    }
}
