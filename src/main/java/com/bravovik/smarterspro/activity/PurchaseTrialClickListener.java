/*
 * Routes a click to APPInPurchaseActivity.handleClick23, passing the activity captured at
 * construction and the clicked view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class PurchaseTrialClickListener implements View.OnClickListener {
   public final APPInPurchaseActivity activity;

   public PurchaseTrialClickListener(APPInPurchaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      APPInPurchaseActivity.handleClick23(this.activity, view);
   }
}
