/*
 * Runnable holding only the SplashActivity; each run calls the static runProceedToMultiUserScreen
 * with it.
 */
package com.bravovik.smarterspro.activity;

public final class SplashFirstRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashFirstRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity.runProceedToMultiUserScreen(this.activity);
    }
}
