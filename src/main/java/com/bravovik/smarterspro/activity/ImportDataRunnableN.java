/*
 * Runnable holding only the activity; each run calls ImportDataActivity.onVodInfoError on it, so
 * running it twice repeats the call.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataRunnableN implements Runnable {
    public final ImportDataActivity activity;

    public ImportDataRunnableN(ImportDataActivity importDataActivity) {
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity.onVodInfoError(this.activity);
    }
}
