/*
 * Packs a raw list and the activity into a Runnable so a later run() can hand both to a static
 * handler.
 */
package com.bravovik.smarterspro.activity;

import java.util.List;

/**
 * Forwards the captured list to ImportDataActivity.onSeriesStreams.
 */
public final class ImportDataListRunnable implements Runnable {
    /**
     * Held by reference, not copied, so changes made to this same list before run() are visible to
     * the handler.
     */
    public final List items;
    public final ImportDataActivity dialog;

    public ImportDataListRunnable(List items, ImportDataActivity dialog) {
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ImportDataActivity.onSeriesStreams(items, dialog);
    }
}
