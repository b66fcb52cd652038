/*
 * Task failure listener for the settings dialog. It hands the exception, with the dialog and
 * activity captured at construction, to a static handler.
 */
package com.bravovik.smarterspro.activity;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Forwards failure to the CustomDialogBox.onDeleteMoviesFailure handler.
 */
public final class SettingsDialogFailureListener implements OnFailureListener {
    /**
     * Passed first to the handler.
     */
    public final SettingsActivity.CustomDialogBox dialog;
    /**
     * Passed second, before the exception.
     */
    public final SettingsActivity settingsActivity;

    public SettingsDialogFailureListener(
            SettingsActivity.CustomDialogBox dialog,
            SettingsActivity settingsActivity
    ) {
        this.dialog = dialog;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onFailure(Exception e) {
        SettingsActivity.CustomDialogBox.onDeleteMoviesFailure(
                dialog,
                settingsActivity,
                e
        );
    }
}
