/*
 * Forwards a click to the static Common.CustomDialogExitApp.onCancelClick, passing the dialog
 * captured when the listener was built and the clicked view. The listener holds no other state.
 */
package com.bravovik.smarterspro.utils;

import android.view.View;

public final class ExitAppCancelClickListener implements View.OnClickListener {
    public final Common.CustomDialogExitApp dialog;

    public ExitAppCancelClickListener(Common.CustomDialogExitApp customDialogExitApp) {
        this.dialog = customDialogExitApp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Common.CustomDialogExitApp.onCancelClick(this.dialog, view);
    }
}
