/*
 * Routes a click to CustomDialogShowRateUsDialog.remindLaterClick with the rate-us dialog and the
 * clicked view; unlike DashboardRateUsClickListener, it passes no activity.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class RateUsDialogClickListener implements View.OnClickListener {
   public final DashboardActivity.CustomDialogShowRateUsDialog rateUsDialog;

   public RateUsDialogClickListener(DashboardActivity.CustomDialogShowRateUsDialog rateUsDialog) {
      this.rateUsDialog = rateUsDialog;
   }

   @Override
   public final void onClick(View view) {
      DashboardActivity.CustomDialogShowRateUsDialog.remindLaterClick(this.rateUsDialog, view);
   }
}
