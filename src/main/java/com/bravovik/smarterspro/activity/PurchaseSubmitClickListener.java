/*
 * Routes a click to APPInPurchaseActivity.onClickNineteen, passing the activity captured at
 * construction and the clicked view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class PurchaseSubmitClickListener implements View.OnClickListener {
   public final APPInPurchaseActivity activity;

   public PurchaseSubmitClickListener(APPInPurchaseActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      APPInPurchaseActivity.onClickNineteen(this.activity, view);
   }
}
