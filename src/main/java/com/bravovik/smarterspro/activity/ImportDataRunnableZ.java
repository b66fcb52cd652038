/*
 * Runnable holding only the activity; each run calls ImportDataActivity.onLiveStreamFailed on it,
 * so running it twice repeats the call.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataRunnableZ implements Runnable {
    public final ImportDataActivity activity;

    public ImportDataRunnableZ(ImportDataActivity importDataActivity) {
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity.onLiveStreamFailed(this.activity);
    }
}
