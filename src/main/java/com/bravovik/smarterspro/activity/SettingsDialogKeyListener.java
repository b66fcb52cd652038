/*
 * Key listener that passes each key event and the settings dialog captured at construction to a
 * static handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Delegates key handling to CustomDialogBox.onPinKey.
 */
public final class SettingsDialogKeyListener implements View.OnKeyListener {

    public final SettingsActivity.CustomDialogBox dialog;

    public SettingsDialogKeyListener(SettingsActivity.CustomDialogBox dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The handler's result is returned as is; true stops further handling of the event.
        return SettingsActivity.CustomDialogBox.onPinKey(dialog, v, keyCode, event);
    }
}
