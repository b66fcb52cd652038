/*
 * Routes a click to the static CustomDialogShowRateUsDialog.openRateUsStore. It passes the
 * dashboard activity, the rate-us dialog and the clicked view, and both references are fixed once
 * at construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class DashboardRateUsClickListener implements View.OnClickListener {
   public final DashboardActivity dashboard;
   public final DashboardActivity.CustomDialogShowRateUsDialog rateUsDialog;

   public DashboardRateUsClickListener(DashboardActivity dashboard, DashboardActivity.CustomDialogShowRateUsDialog rateUsDialog) {
      this.dashboard = dashboard;
      this.rateUsDialog = rateUsDialog;
   }

   @Override
   public final void onClick(View view) {
      DashboardActivity.CustomDialogShowRateUsDialog.openRateUsStore(this.dashboard, this.rateUsDialog, view);
   }
}
