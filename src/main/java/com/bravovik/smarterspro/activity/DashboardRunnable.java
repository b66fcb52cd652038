/*
 * Runnable whose run calls DashboardActivity.onFullScreenHandlerRun with the activity captured at
 * construction; it holds no other state.
 */
package com.bravovik.smarterspro.activity;

public final class DashboardRunnable implements Runnable {
    public final DashboardActivity activity;

    public DashboardRunnable(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DashboardActivity.onFullScreenHandlerRun(this.activity);
    }
}
