/*
 * Click adapter for the parental-code confirmation dialog. It stores the dialog and the dashboard
 * activity and passes both, with the clicked view, to a static handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Delegates back into CustomDialogParentalCodeSetupConfirmation.onConfirmClick.
 */
public final class ParentalCodeConfirmClickListener implements View.OnClickListener {
    /**
     * Constructor and handler both take the dialog first and the activity second, the reverse of
     * ParentalCodeCancelClickListener.
     */
    public final DashboardActivity.CustomDialogParentalCodeSetupConfirmation dialog;
    public final DashboardActivity dashboardActivity;

    public ParentalCodeConfirmClickListener(
            DashboardActivity.CustomDialogParentalCodeSetupConfirmation dialog,
            DashboardActivity dashboardActivity
    ) {
        this.dialog = dialog;
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public final void onClick(View button) {
        // The clicked view comes last; nothing is returned.
        DashboardActivity.CustomDialogParentalCodeSetupConfirmation.onConfirmClick(
                dialog,
                dashboardActivity,
                button
        );
    }
}
