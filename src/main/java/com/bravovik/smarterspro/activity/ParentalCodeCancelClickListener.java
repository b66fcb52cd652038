/*
 * Click adapter for the parental-code confirmation dialog. It captures both the dashboard activity
 * and the nested dialog instance so that a static handler receives both.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Delegates back into CustomDialogParentalCodeSetupConfirmation.onCancelClick.
 */
public final class ParentalCodeCancelClickListener implements View.OnClickListener {
    /**
     * Outer activity; it is passed as the first argument to the handler.
     */
    public final DashboardActivity dashboardActivity;
    /**
     * Nested dialog instance; it is passed second, after the activity.
     */
    public final DashboardActivity.CustomDialogParentalCodeSetupConfirmation dialog;

    public ParentalCodeCancelClickListener(
            DashboardActivity dashboardActivity,
            DashboardActivity.CustomDialogParentalCodeSetupConfirmation dialog
    ) {
        this.dashboardActivity = dashboardActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View button) {
        // Order here is activity, dialog, view. The confirm listener's handler takes the dialog
        // first, so the two orders must not be swapped.
        DashboardActivity.CustomDialogParentalCodeSetupConfirmation.onCancelClick(
                dashboardActivity,
                dialog,
                button
        );
    }
}
