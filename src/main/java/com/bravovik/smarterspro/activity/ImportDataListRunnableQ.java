/*
 * Runnable that carries a list captured at construction and delivers it, with the activity, to
 * ImportDataActivity.onLiveStreamCategories when run.
 */
package com.bravovik.smarterspro.activity;

import java.util.List;

public final class ImportDataListRunnableQ implements Runnable {
    public final ImportDataActivity activity;
    /**
     * Stored by reference, so changes made to the list before run executes are seen.
     */
    public final List val$allLiveStreamCatList;

    public ImportDataListRunnableQ(List list, ImportDataActivity importDataActivity) {
        this.val$allLiveStreamCatList = list;
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity.onLiveStreamCategories(this.val$allLiveStreamCatList, this.activity);
    }
}
