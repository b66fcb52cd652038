/*
 * Runnable holding only the activity; each run calls ImportDataActivity.onProceedToRouting on it,
 * so running it twice repeats the call.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataRunnableR implements Runnable {
    public final ImportDataActivity activity;

    public ImportDataRunnableR(ImportDataActivity importDataActivity) {
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity.onProceedToRouting(this.activity);
    }
}
