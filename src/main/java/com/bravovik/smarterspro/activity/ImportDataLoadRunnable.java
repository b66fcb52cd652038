/*
 * Binds an ImportDataActivity to a Runnable so that one static handler can be scheduled and later
 * invoked with no arguments.
 */
package com.bravovik.smarterspro.activity;

/**
 * Runs ImportDataActivity.onSeriesError.
 */
public final class ImportDataLoadRunnable implements Runnable {
    public final ImportDataActivity dialog;

    public ImportDataLoadRunnable(ImportDataActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ImportDataActivity.onSeriesError(dialog);
    }
}
