/*
 * Binds an ImportDataActivity to a Runnable so the VOD info handler can be scheduled and later
 * called without arguments.
 */
package com.bravovik.smarterspro.activity;

/**
 * Runs ImportDataActivity.onVodInfoResponse.
 */
public final class ImportDataTaskRunnable implements Runnable {
    public final ImportDataActivity dialog;

    public ImportDataTaskRunnable(ImportDataActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ImportDataActivity.onVodInfoResponse(dialog);
    }
}
