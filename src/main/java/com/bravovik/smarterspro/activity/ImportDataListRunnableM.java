/*
 * Runnable that carries a list captured at construction and delivers it, with the activity, to
 * ImportDataActivity.onVodStreams when run.
 */
package com.bravovik.smarterspro.activity;

import java.util.List;

public final class ImportDataListRunnableM implements Runnable {
    public final ImportDataActivity activity;
    /**
     * Stored by reference, so changes made to the list before run executes are seen.
     */
    public final List val$allVodStreams;

    public ImportDataListRunnableM(List list, ImportDataActivity importDataActivity) {
        this.val$allVodStreams = list;
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity.onVodStreams(this.val$allVodStreams, this.activity);
    }
}
