/*
 * Click adapter for the permissions dialog. It passes the dialog instance captured at construction
 * and the clicked view to a static handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Delegates to CustomDialogPermissionsRequired.onCancelClick.
 */
public final class PermissionsRequiredClickListener implements View.OnClickListener {

    /**
     * Dialog supplied by the creator and reused for every click.
     */
    public final RoutingActivity.CustomDialogPermissionsRequired dialog;

    public PermissionsRequiredClickListener(RoutingActivity.CustomDialogPermissionsRequired dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RoutingActivity.CustomDialogPermissionsRequired.onCancelClick(dialog, v);
    }
}
