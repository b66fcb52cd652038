/*
 * Dismiss listener that hands the dismissed dialog and the activity captured at construction to a
 * static RoutingActivity method.
 */
package com.bravovik.smarterspro.activity;

/**
 * Delegates dismissal to RoutingActivity.onPermissionsDialogDismissed.
 */
public final class RoutingCancelDismissListener implements android.content.DialogInterface.OnDismissListener {

    public final RoutingActivity dialog;

    public RoutingCancelDismissListener(RoutingActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        RoutingActivity.onPermissionsDialogDismissed(dialog, dialogInterface);
    }
}
