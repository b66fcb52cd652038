/*
 * Runnable holding only the activity; each run calls ImportDataActivity.onAllMoviesInfoFetched on
 * it, so running it twice repeats the call.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataRunnableO implements Runnable {
    public final ImportDataActivity activity;

    public ImportDataRunnableO(ImportDataActivity importDataActivity) {
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity.onAllMoviesInfoFetched(this.activity);
    }
}
