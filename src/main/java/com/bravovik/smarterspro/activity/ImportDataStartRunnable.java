/*
 * Binds an ImportDataActivity to a Runnable so the series-streams completion handler can be posted
 * and later run with no arguments.
 */
package com.bravovik.smarterspro.activity;

/**
 * Runs ImportDataActivity.onSeriesStreamsDone.
 */
public final class ImportDataStartRunnable implements Runnable {
    public final ImportDataActivity dialog;

    public ImportDataStartRunnable(ImportDataActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ImportDataActivity.onSeriesStreamsDone(dialog);
    }
}
