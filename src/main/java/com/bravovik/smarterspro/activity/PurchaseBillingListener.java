package com.bravovik.smarterspro.activity;

import java.util.List;

// Passes the billing query result and its purchases on to the purchase screen.
public final class PurchaseBillingListener implements l3.o_2 {
   public final APPInPurchaseActivity activity;

   public PurchaseBillingListener(APPInPurchaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(com.android.billingclient.api.a_2 billingResult, List purchases) {
      // The same list reference goes through unchecked. It is neither copied nor filtered here.
      APPInPurchaseActivity$onCreate$3.processPurchases(this.activity, billingResult, purchases);
   }
}
