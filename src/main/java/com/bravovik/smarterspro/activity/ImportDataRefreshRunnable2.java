/*
 * Binds an ImportDataActivity to a Runnable so the VOD category failure handler can be scheduled
 * now and called later with no arguments.
 */
package com.bravovik.smarterspro.activity;

/**
 * Runs ImportDataActivity.onVodStreamCatFailed.
 */
public final class ImportDataRefreshRunnable2 implements Runnable {
    public final ImportDataActivity dialog;

    public ImportDataRefreshRunnable2(ImportDataActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ImportDataActivity.onVodStreamCatFailed(dialog);
    }
}
