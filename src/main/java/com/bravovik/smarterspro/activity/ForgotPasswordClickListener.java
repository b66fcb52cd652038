/*
 * Adapts a view click to a static method of the nested dialog class. It passes the dialog instance
 * captured at construction and the clicked view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Forwards clicks to CustomDialogBrowserForgotPassword.dismissOnClick.
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {

    /**
     * Dialog supplied by the creator; it goes in as the first argument on every click.
     */
    public final APPInPurchaseActivity.CustomDialogBrowserForgotPassword dialog;

    public ForgotPasswordClickListener(
            APPInPurchaseActivity.CustomDialogBrowserForgotPassword dialog
    ) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        APPInPurchaseActivity.CustomDialogBrowserForgotPassword.dismissOnClick(dialog, v);
    }
}
