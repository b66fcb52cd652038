/*
 * Binds an ImportDataActivity to a Runnable so the series category failure handler can be queued
 * and later run with no arguments.
 */
package com.bravovik.smarterspro.activity;

/**
 * Runs ImportDataActivity.onSeriesStreamCatFailed.
 */
public final class ImportDataRunnable2 implements Runnable {
    public final ImportDataActivity dialog;

    public ImportDataRunnable2(ImportDataActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ImportDataActivity.onSeriesStreamCatFailed(dialog);
    }
}
