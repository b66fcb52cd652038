/*
 * Relays a dialog's dismiss event to a static DashboardActivity method. It pairs the activity
 * captured at construction with the dialog that was dismissed.
 */
package com.bravovik.smarterspro.activity;

import android.content.DialogInterface;

/**
 * Forwards dismissal to DashboardActivity.onParentalCodeDialogDismissed.
 */
public final class DashboardDismissRefreshListener implements DialogInterface.OnDismissListener {
    /**
     * Final activity reference, set once and passed first on every dismissal.
     */
    public final DashboardActivity dialog;

    public DashboardDismissRefreshListener(DashboardActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DashboardActivity.onParentalCodeDialogDismissed(dialog, dialogInterface);
    }
}
