/*
 * Forwards a click to the static Common.CustomDialogExitApp.onPositiveClick with the dialog
 * captured at construction and the clicked view, so the handling stays inside the dialog class.
 */
package com.bravovik.smarterspro.utils;

import android.view.View;

public final class ExitAppConfirmClickListener implements View.OnClickListener {
    public final Common.CustomDialogExitApp dialog;

    public ExitAppConfirmClickListener(Common.CustomDialogExitApp customDialogExitApp) {
        this.dialog = customDialogExitApp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Common.CustomDialogExitApp.onPositiveClick(this.dialog, view);
    }
}
