/*
 * Routes a click to CustomDialogShowDevicesList.onCloseClick. It passes the dialog first and then
 * the activity, the reverse of the order DevicesListClickListener uses for onActivateClick.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class DevicesListItemClickListener implements View.OnClickListener {
   public final APPInPurchaseActivity.CustomDialogShowDevicesList devicesDialog;
   public final APPInPurchaseActivity activity;

   public DevicesListItemClickListener(APPInPurchaseActivity.CustomDialogShowDevicesList devicesDialog, APPInPurchaseActivity activity) {
      this.devicesDialog = devicesDialog;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      APPInPurchaseActivity.CustomDialogShowDevicesList.onCloseClick(this.devicesDialog, this.activity, view);
   }
}
