/*
 * Purchases-query callback that passes the billing result and purchase list, with the activity
 * captured at construction, to a static handler.
 */
package com.bravovik.smarterspro.activity;

import java.util.List;

/**
 * Forwards results to APPInPurchaseActivity.onPurchasesQueried.
 */
public final class PurchaseResultListener implements com.android.billingclient.api.PurchasesResponseListener {
    public final APPInPurchaseActivity dialog;

    public PurchaseResultListener(APPInPurchaseActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        APPInPurchaseActivity.onPurchasesQueried(dialog, billingResult, purchases);
    }
}
