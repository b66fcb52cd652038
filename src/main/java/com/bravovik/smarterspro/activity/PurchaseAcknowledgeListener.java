/*
 * Billing-library acknowledge callback that holds no state. Only the BillingResult reaches the
 * static APPInPurchaseActivity method, so the handler gets no activity instance.
 */
package com.bravovik.smarterspro.activity;

/**
 * Forwards the billing result to APPInPurchaseActivity.handleBillingResult.
 */
public final class PurchaseAcknowledgeListener implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    @Override
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult billingResult) {
        APPInPurchaseActivity.handleBillingResult(billingResult);
    }
}
