/*
 * Runnable whose run passes the stored ImportDataActivity to the static
 * ImportDataActivity$vodInfoResponse$1.continueOrFinishMovies, once per run.
 */
package com.bravovik.smarterspro.activity;

public final class VodInfoRunnableL implements Runnable {
    public final ImportDataActivity activity;

    public VodInfoRunnableL(ImportDataActivity importDataActivity) {
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity$vodInfoResponse$1.continueOrFinishMovies(this.activity);
    }
}
