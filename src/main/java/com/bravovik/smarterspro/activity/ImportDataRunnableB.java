/*
 * Runnable holding only the activity; each run calls ImportDataActivity.onLiveStreamCatFailed on
 * it, so running it twice repeats the call.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataRunnableB implements Runnable {
    public final ImportDataActivity activity;

    public ImportDataRunnableB(ImportDataActivity importDataActivity) {
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity.onLiveStreamCatFailed(this.activity);
    }
}
