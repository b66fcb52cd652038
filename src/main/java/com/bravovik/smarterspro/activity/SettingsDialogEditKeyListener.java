/*
 * Key listener that passes every key event and the settings dialog captured at construction to a
 * static handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Delegates key handling to CustomDialogBox.onEditKey.
 */
public final class SettingsDialogEditKeyListener implements View.OnKeyListener {

    public final SettingsActivity.CustomDialogBox dialog;

    public SettingsDialogEditKeyListener(SettingsActivity.CustomDialogBox dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The platform calls this for both key-down and key-up, and the returned value decides
        // whether the event is consumed.
        return SettingsActivity.CustomDialogBox.onEditKey(dialog, v, keyCode, event);
    }
}
