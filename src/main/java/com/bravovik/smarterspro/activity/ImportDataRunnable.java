/*
 * Runnable that hands the captured list and ImportDataActivity to
 * ImportDataActivity.handleSeriesCategories when run, so that call can be queued as a Runnable.
 */
package com.bravovik.smarterspro.activity;

import java.util.List;

public final class ImportDataRunnable implements Runnable {
    public final List list;
    public final ImportDataActivity activity;

    public ImportDataRunnable(List list, ImportDataActivity importDataActivity) {
        this.list = list;
        this.activity = importDataActivity;
    }

    @Override
    public final void run() {
        ImportDataActivity.handleSeriesCategories(this.list, this.activity);
    }
}
