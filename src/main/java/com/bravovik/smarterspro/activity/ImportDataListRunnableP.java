/*
 * Runnable that carries a list captured at construction and delivers it, with the activity, to
 * ImportDataActivity.onVodStreamCategories when run.
 */
package com.bravovik.smarterspro.activity;

import java.util.List;

public final class ImportDataListRunnableP implements Runnable {
    public final ImportDataActivity activity;
    /**
     * Stored by reference, so changes made to the list before run executes are seen.
     */
    public final List val$allVodStreamCatList;

    public ImportDataListRunnableP(List list, ImportDataActivity importDataActivity) {
        this.val$allVodStreamCatList = list;
        this.activity = importDataActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImportDataActivity.onVodStreamCategories(this.val$allVodStreamCatList, this.activity);
    }
}
