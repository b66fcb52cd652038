/*
 * Runs APPInPurchaseActivity.onDevicesListDialog when a dialog it is attached to is dismissed,
 * handing over the stored activity and the dismissed dialog.
 */
package com.bravovik.smarterspro.activity;

import android.content.DialogInterface;

public final class AppPurchaseDismissListener implements DialogInterface.OnDismissListener {
    public final APPInPurchaseActivity activity;

    public AppPurchaseDismissListener(APPInPurchaseActivity aPPInPurchaseActivity) {
        this.activity = aPPInPurchaseActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The handler is static, so the activity travels as an argument next to the dialog.
        APPInPurchaseActivity.onDevicesListDialog(this.activity, dialogInterface);
    }
}
