/*
 * Routes a click to APPInPurchaseActivity.onClickTwentyOne, passing the activity captured at
 * construction and the clicked view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class PurchaseCloseClickListener implements View.OnClickListener {
   public final APPInPurchaseActivity activity;

   public PurchaseCloseClickListener(APPInPurchaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      APPInPurchaseActivity.onClickTwentyOne(this.activity, view);
   }
}
