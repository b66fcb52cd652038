/*
 * Click adapter for the nested login dialog. It stores the outer LoginActivity and the dialog
 * instance and passes both, with the clicked view, to a static handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Forwards the click to LoginActivity.CustomDialogUserAlreadyExists.onDismissClick,
 * preserving outer/inner instance relationships.
 */
public final class UserAlreadyExistsClickListener implements View.OnClickListener {

    /**
     * Outer activity; it is passed first to the handler.
     */
    public final LoginActivity dialog;
    /**
     * Nested dialog instance; it is passed second.
     */
    public final LoginActivity.CustomDialogUserAlreadyExists customDialog;

    public UserAlreadyExistsClickListener(
            LoginActivity dialog,
            LoginActivity.CustomDialogUserAlreadyExists customDialog
    ) {
        this.dialog = dialog;
        this.customDialog = customDialog;
    }

    @Override
    public final void onClick(View v) {
        // Order is activity, dialog, view; nothing is returned.
        LoginActivity.CustomDialogUserAlreadyExists.onDismissClick(dialog, customDialog, v);
    }
}
