/*
 * Routes a click to CustomDialogLogout.onCancelClick. It passes the logout dialog, the purchase
 * activity and the clicked view in that order, and both references are fixed at construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class LogoutDialogCancelClickListener implements View.OnClickListener {
   public final APPInPurchaseActivity.CustomDialogLogout logoutDialog;
   public final APPInPurchaseActivity activity;

   public LogoutDialogCancelClickListener(APPInPurchaseActivity.CustomDialogLogout logoutDialog, APPInPurchaseActivity activity) {
      this.logoutDialog = logoutDialog;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      APPInPurchaseActivity.CustomDialogLogout.onCancelClick(this.logoutDialog, this.activity, view);
   }
}
