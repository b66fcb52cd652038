/*
 * Key listener for the parental PIN dialog. It hands every key event, along with the dialog
 * captured at construction, to a static handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Delegates to CustomDialogSetupParentalPin.onConfirmFirstKey.
 */
public final class ParentalPinInputKeyListener implements View.OnKeyListener {
    public final DashboardActivity.CustomDialogSetupParentalPin dialog;

    public ParentalPinInputKeyListener(DashboardActivity.CustomDialogSetupParentalPin dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The handler's boolean is returned as is; under the View.OnKeyListener contract, true
        // marks the event as consumed.
        return DashboardActivity.CustomDialogSetupParentalPin.onConfirmFirstKey(dialog, v, keyCode, event);
    }
}
