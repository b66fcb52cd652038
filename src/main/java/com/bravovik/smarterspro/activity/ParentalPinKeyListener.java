/*
 * Key listener for the parental PIN dialog. It hands each key event and the stored dialog to a
 * static handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Delegates to CustomDialogSetupParentalPin.onNewFirstKey.
 */
public final class ParentalPinKeyListener implements View.OnKeyListener {
    public final DashboardActivity.CustomDialogSetupParentalPin dialog;

    public ParentalPinKeyListener(DashboardActivity.CustomDialogSetupParentalPin dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The platform calls this for both key-down and key-up, and the handler's result decides
        // whether the event is consumed.
        return DashboardActivity.CustomDialogSetupParentalPin.onNewFirstKey(dialog, v, keyCode, event);
    }
}
