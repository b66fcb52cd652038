/*
 * Runnable holding only the SplashActivity; each run calls the static runProceedToRoutingActivity
 * with it.
 */
package com.bravovik.smarterspro.activity;

public final class SplashSecondRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashSecondRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity.runProceedToRoutingActivity(this.activity);
    }
}
