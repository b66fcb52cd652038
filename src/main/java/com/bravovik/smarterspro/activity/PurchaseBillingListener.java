package com.bravovik.smarterspro.activity;

import java.util.List;

// Passes the billing query result and its purchases on to the purchase screen.
public final class PurchaseBillingListener implements com.android.billingclient.api.PurchasesUpdatedListener {
   public final APPInPurchaseActivity activity;

   public PurchaseBillingListener(APPInPurchaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases) {
      // The same list reference goes through unchecked. It is neither copied nor filtered here.
      APPInPurchaseActivity.processPurchases(this.activity, billingResult, purchases);
   }
}
