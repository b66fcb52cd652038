/*
 * Routes a click to APPInPurchaseActivity.handleClickB, passing the activity captured at
 * construction and the clicked view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class PurchaseLinkClickListener implements View.OnClickListener {
   public final APPInPurchaseActivity activity;

   public PurchaseLinkClickListener(APPInPurchaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      APPInPurchaseActivity.handleClickB(this.activity, view);
   }
}
