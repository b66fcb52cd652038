/*
 * Runnable whose run passes the stored ImportDataActivity to the static
 * ImportDataActivity$getVODStreams$1$1.runMoviesInfoRequest, once per run.
 */
package com.bravovik.smarterspro.activity;

public final class VodStreamsRunnable implements Runnable {
    public final ImportDataActivity activity;

    public VodStreamsRunnable(ImportDataActivity importDataActivity) {
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity$getVODStreams$1$1.runMoviesInfoRequest(this.activity);
    }
}
