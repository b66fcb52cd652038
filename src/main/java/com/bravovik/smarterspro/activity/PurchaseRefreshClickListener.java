/*
 * Routes a click to APPInPurchaseActivity.onClickTwo, passing the activity captured at
 * construction and the clicked view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class PurchaseRefreshClickListener implements View.OnClickListener {
   public final APPInPurchaseActivity activity;

   public PurchaseRefreshClickListener(APPInPurchaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      APPInPurchaseActivity.onClickTwo(this.activity, view);
   }
}
