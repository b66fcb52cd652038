/*
 * Runnable that carries a message and the settings dialog so a static handler can be scheduled and
 * later called with both.
 */
package com.bravovik.smarterspro.activity;

/**
 * Runs CustomDialogBox.onRefreshEpgDone with the captured message.
 */
public final class SettingsDialogRunnable implements Runnable {
    public final String message;
    public final SettingsActivity.CustomDialogBox dialog;

    public SettingsDialogRunnable(String message, SettingsActivity.CustomDialogBox dialog) {
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The message goes first and the dialog second, the same order as the constructor.
        SettingsActivity.CustomDialogBox.onRefreshEpgDone(message, dialog);
    }
}
