/*
 * Key listener for the settings dialog. It hands every key event and the dialog captured at
 * construction to a static handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Delegates into CustomDialogBox.onPinKeyDown(v, keyCode, event).
 */
public final class SettingsDialogBackKeyListener implements View.OnKeyListener {

    public final SettingsActivity.CustomDialogBox dialog;

    public SettingsDialogBackKeyListener(SettingsActivity.CustomDialogBox dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The handler's boolean is returned unchanged; true marks the event as consumed, per
        // View.OnKeyListener.
        return SettingsActivity.CustomDialogBox.onPinKeyDown(dialog, v, keyCode, event);
    }
}
