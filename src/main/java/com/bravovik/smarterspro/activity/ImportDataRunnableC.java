/*
 * Runnable holding only the activity; each run calls ImportDataActivity.onSeriesStreamsFailed on
 * it, so running it twice repeats the call.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataRunnableC implements Runnable {
    public final ImportDataActivity activity;

    public ImportDataRunnableC(ImportDataActivity importDataActivity) {
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity.onSeriesStreamsFailed(this.activity);
    }
}
