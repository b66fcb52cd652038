/*
 * Click adapter that hands each click and the PIN dialog captured at construction to a static
 * handler on the nested dialog class.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Forwards the click to CustomDialogSetupParentalPin.onConfirmButtonClick.
 */
public final class ParentalPinSetupClickListener implements View.OnClickListener {
    /**
     * Only the dialog is kept; no outer activity reference is stored or passed.
     */
    public final DashboardActivity.CustomDialogSetupParentalPin dialog;

    public ParentalPinSetupClickListener(DashboardActivity.CustomDialogSetupParentalPin dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DashboardActivity.CustomDialogSetupParentalPin.onConfirmButtonClick(dialog, view);
    }
}
