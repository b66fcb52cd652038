/*
 * Click adapter that routes each click to a static APPInPurchaseActivity method, with the activity
 * bound at construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Forwards clicks to APPInPurchaseActivity.handleClickA.
 */
public final class PurchaseCancelClickListener implements View.OnClickListener {

    public final APPInPurchaseActivity dialog;

    public PurchaseCancelClickListener(APPInPurchaseActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        APPInPurchaseActivity.handleClickA(dialog, v);
    }
}
