/*
 * Purchases-query callback for the billing library. It carries the purchase context chosen when
 * the query was set up and delivers it with the query result to one static handler.
 */
package com.bravovik.smarterspro.activity;

import com.bravovik.smarterspro.callback.RegisterClientCallback;

import java.util.List;

/**
 * Forwards the purchases response to a static handler on the activity along with all
 * captured parameters (selectedArray, productIdArray, productDuration, callback).
 */
public final class PurchaseQueryListener implements com.android.billingclient.api.PurchasesResponseListener {
    public final APPInPurchaseActivity dialog;
    /**
     * Array stored by reference, not copied, so element writes made elsewhere after construction
     * are seen by the handler.
     */
    public final boolean[] selectedArray;
    /**
     * Also stored by reference; the handler sees the array's contents as they are when the
     * response arrives.
     */
    public final String[] productIdArray;
    /**
     * Passed through untouched, in fourth position.
     */
    public final String productDuration;
    /**
     * Callback handed on to the static handler; this class never calls it itself.
     */
    public final RegisterClientCallback callback;

    public PurchaseQueryListener(
            APPInPurchaseActivity dialog,
            boolean[] selectedArray,
            String[] productIdArray,
            String productDuration,
            RegisterClientCallback callback
    ) {
        this.dialog = dialog;
        this.selectedArray = selectedArray;
        this.productIdArray = productIdArray;
        this.productDuration = productDuration;
        this.callback = callback;
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        // The five captured values come first, followed by the billing result and the purchase
        // list, matching the constructor's order.
        APPInPurchaseActivity.handleRegisterClientResponse(
                dialog,
                selectedArray,
                productIdArray,
                productDuration,
                callback,
                billingResult,
                purchases
        );
    }
}
