/*
 * Click adapter that sends the clicked view and the purchase activity captured at construction to
 * a static handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Delegates clicks to APPInPurchaseActivity.onClickEighteen.
 */
public final class PurchaseBuyClickListener implements View.OnClickListener {

    public final APPInPurchaseActivity dialog;

    public PurchaseBuyClickListener(APPInPurchaseActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        APPInPurchaseActivity.onClickEighteen(dialog, view);
    }
}
