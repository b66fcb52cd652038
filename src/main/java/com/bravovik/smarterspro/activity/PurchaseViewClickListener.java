/*
 * Click adapter that sends each click and the activity captured at construction to a static
 * APPInPurchaseActivity method.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Forwards clicks to APPInPurchaseActivity.handleClick1.
 */
public final class PurchaseViewClickListener implements View.OnClickListener {

    public final APPInPurchaseActivity dialog;

    public PurchaseViewClickListener(APPInPurchaseActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        APPInPurchaseActivity.handleClick1(dialog, v);
    }
}
