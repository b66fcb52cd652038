/*
 * Routes a click to CustomDialogShowDevicesList.onActivateClick. It passes the purchase activity,
 * the devices dialog and the clicked view, and every argument except the view is fixed at
 * construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class DevicesListClickListener implements View.OnClickListener {
   public final APPInPurchaseActivity activity;
   public final APPInPurchaseActivity.CustomDialogShowDevicesList devicesDialog;

   public DevicesListClickListener(APPInPurchaseActivity activity, APPInPurchaseActivity.CustomDialogShowDevicesList devicesDialog) {
      this.activity = activity;
      this.devicesDialog = devicesDialog;
   }

   @Override
   public final void onClick(View view) {
      APPInPurchaseActivity.CustomDialogShowDevicesList.onActivateClick(this.activity, this.devicesDialog, view);
   }
}
