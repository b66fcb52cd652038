/*
 * Routes a click to CustomDialogLogout.onLogoutClick. It passes the logout dialog, the purchase
 * activity and the clicked view in that order, and both references are fixed at construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class LogoutDialogOkClickListener implements View.OnClickListener {
   public final APPInPurchaseActivity.CustomDialogLogout logoutDialog;
   public final APPInPurchaseActivity activity;

   public LogoutDialogOkClickListener(APPInPurchaseActivity.CustomDialogLogout logoutDialog, APPInPurchaseActivity activity) {
      this.logoutDialog = logoutDialog;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      APPInPurchaseActivity.CustomDialogLogout.onLogoutClick(this.logoutDialog, this.activity, view);
   }
}
