/*
 * Click adapter for the settings dialog. It stores both the nested dialog and its outer activity
 * and passes them, with the clicked view, to one static handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Delegates back into CustomDialogBox.onCloseClick, preserving dialog and
 * settingsActivity references.
 */
public final class SettingsDialogClickListener implements View.OnClickListener {

    /**
     * Passed first to the handler.
     */
    public final SettingsActivity.CustomDialogBox dialog;
    /**
     * Passed second, ahead of the clicked view.
     */
    public final SettingsActivity settingsActivity;

    public SettingsDialogClickListener(
            SettingsActivity.CustomDialogBox dialog,
            SettingsActivity settingsActivity
    ) {
        this.dialog = dialog;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View v) {
        // Order is dialog, activity, view; nothing is returned.
        SettingsActivity.CustomDialogBox.onCloseClick(dialog, settingsActivity, v);
    }
}
