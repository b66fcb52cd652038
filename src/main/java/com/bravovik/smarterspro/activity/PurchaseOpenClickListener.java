/*
 * Click adapter that forwards each click and the activity captured at construction to a static
 * APPInPurchaseActivity method.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Forwards clicks to APPInPurchaseActivity.onForgotPassClick.
 */
public final class PurchaseOpenClickListener implements View.OnClickListener {

    public final APPInPurchaseActivity dialog;

    public PurchaseOpenClickListener(APPInPurchaseActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        APPInPurchaseActivity.onForgotPassClick(dialog, v);
    }
}
