package com.bravovik.smarterspro.activity;

import java.util.List;

/**
 * Forwards results to APPInPurchaseActivity.onPurchasesQueried.
 */
public final class PurchaseResultListener implements l3.o_2 {
    public final APPInPurchaseActivity dialog;

    public PurchaseResultListener(APPInPurchaseActivity dialog) {
        this.dialog = dialog;
    }

    /**
     * Same callback shape as PurchaseQueryListener, but this one carries only the activity and no
     * purchase parameters.
     */
    @Override
    public final void a(com.android.billingclient.api.a_2 billingResult, List purchases) {
        APPInPurchaseActivity.onPurchasesQueried(dialog, billingResult, purchases);
    }
}
