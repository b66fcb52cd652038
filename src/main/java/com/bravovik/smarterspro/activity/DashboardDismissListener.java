/*
 * Bridges a dialog's dismiss event to a static DashboardActivity method. It passes the activity
 * captured at construction together with the dialog that was dismissed.
 */
package com.bravovik.smarterspro.activity;

import android.content.DialogInterface;

/**
 * Dismiss handling is delegated to DashboardActivity.onLogoutDialogDismissed.
 */
public final class DashboardDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Set once by the constructor and passed to the handler on each dismiss.
     */
    public final DashboardActivity dialog;

    public DashboardDismissListener(DashboardActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DashboardActivity.onLogoutDialogDismissed(dialog, dialogInterface);
    }
}
