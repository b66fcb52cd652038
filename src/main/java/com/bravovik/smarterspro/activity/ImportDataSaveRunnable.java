/*
 * Captures a raw list and the activity so a later run() can pass both to the static live-streams
 * handler. The list is stored by reference, so later changes to it are seen.
 */
package com.bravovik.smarterspro.activity;

import java.util.List;

/**
 * Forwards the captured list to ImportDataActivity.onLiveStreams.
 */
public final class ImportDataSaveRunnable implements Runnable {
    public final List items;
    public final ImportDataActivity dialog;

    public ImportDataSaveRunnable(List items, ImportDataActivity dialog) {
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ImportDataActivity.onLiveStreams(items, dialog);
    }
}
