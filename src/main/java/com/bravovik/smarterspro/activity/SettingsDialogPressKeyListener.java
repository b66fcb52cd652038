/*
 * Key listener that passes every key event and the stored settings dialog to a static handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Delegates key handling to CustomDialogBox.onPinKeyUp.
 */
public final class SettingsDialogPressKeyListener implements View.OnKeyListener {

    public final SettingsActivity.CustomDialogBox dialog;

    public SettingsDialogPressKeyListener(SettingsActivity.CustomDialogBox dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The platform calls this for both key-down and key-up, so the handler receives both and
        // its result decides consumption.
        return SettingsActivity.CustomDialogBox.onPinKeyUp(dialog, v, keyCode, event);
    }
}
