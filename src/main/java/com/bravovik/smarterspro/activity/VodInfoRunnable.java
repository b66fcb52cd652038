/*
 * Runnable whose run passes the stored ImportDataActivity to the static
 * ImportDataActivity$vodInfoResponse$1.continueOrFinishMoviesRetry, once per run.
 */
package com.bravovik.smarterspro.activity;

public final class VodInfoRunnable implements Runnable {
    public final ImportDataActivity activity;

    public VodInfoRunnable(ImportDataActivity importDataActivity) {
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity$vodInfoResponse$1.continueOrFinishMoviesRetry(this.activity);
    }
}
