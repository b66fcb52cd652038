/*
 * Routes a click to APPInPurchaseActivity.handleClick20, passing the activity captured at
 * construction and the clicked view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class PurchaseRestoreClickListener implements View.OnClickListener {
   public final APPInPurchaseActivity activity;

   public PurchaseRestoreClickListener(APPInPurchaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      APPInPurchaseActivity.handleClick20(this.activity, view);
   }
}
