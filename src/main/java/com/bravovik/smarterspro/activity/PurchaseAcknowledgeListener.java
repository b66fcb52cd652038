package com.bravovik.smarterspro.activity;

/**
 * Forwards the billing result to APPInPurchaseActivity.handleBillingResult.
 */
public final class PurchaseAcknowledgeListener implements l3.b_2 {
    /**
     * Stateless: the handler is static and receives only the billing result.
     */
    @Override
    public final void a(com.android.billingclient.api.a_2 billingResult) {
        APPInPurchaseActivity.handleBillingResult(billingResult);
    }
}
