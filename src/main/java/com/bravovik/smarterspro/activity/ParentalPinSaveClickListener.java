/*
 * Click adapter for the parental PIN setup dialog. It keeps both the outer dashboard activity and
 * the nested dialog, because the static handler needs both.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Forwards to CustomDialogSetupParentalPin.onDefaultPinButtonClick.
 */
public final class ParentalPinSaveClickListener implements View.OnClickListener {
    /**
     * Passed first to the handler.
     */
    public final DashboardActivity dashboardActivity;
    /**
     * Passed second, ahead of the clicked view.
     */
    public final DashboardActivity.CustomDialogSetupParentalPin dialog;

    public ParentalPinSaveClickListener(
            DashboardActivity dashboardActivity,
            DashboardActivity.CustomDialogSetupParentalPin dialog
    ) {
        this.dashboardActivity = dashboardActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Argument order is activity, dialog, view; nothing is returned to the caller.
        DashboardActivity.CustomDialogSetupParentalPin.onDefaultPinButtonClick(
                dashboardActivity,
                dialog,
                view
        );
    }
}
