/*
 * Routes a click to APPInPurchaseActivity.handleClick3, passing the activity captured at
 * construction and the clicked view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class PurchaseRetryClickListener implements View.OnClickListener {
   public final APPInPurchaseActivity activity;

   public PurchaseRetryClickListener(APPInPurchaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      APPInPurchaseActivity.handleClick3(this.activity, view);
   }
}
