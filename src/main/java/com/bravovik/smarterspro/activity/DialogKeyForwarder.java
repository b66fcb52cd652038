/*
 * Key listener that forwards every key event, with its view and key code, to
 * handleConfirmFourthKey for the parental PIN dialog it holds.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class DialogKeyForwarder implements View.OnKeyListener {
    public final DashboardActivity.CustomDialogSetupParentalPin dialog;

    public DialogKeyForwarder(DashboardActivity.CustomDialogSetupParentalPin customDialogSetupParentalPin) {
        this.dialog = customDialogSetupParentalPin;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The handler's return value is what tells Android whether this key event was consumed.
        return DashboardActivity.CustomDialogSetupParentalPin.handleConfirmFourthKey(this.dialog, view, i, keyEvent);
    }
}
