/*
 * Routes a click on its view to APPInPurchaseActivity.handleClick6, together with the activity
 * captured at construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class AppPurchaseClickListenerK implements View.OnClickListener {
    public final APPInPurchaseActivity activity;

    public AppPurchaseClickListenerK(APPInPurchaseActivity aPPInPurchaseActivity) {
        this.activity = aPPInPurchaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The handler is called through the class name, so the activity must be passed as an
        // argument.
        APPInPurchaseActivity.handleClick6(this.activity, view);
    }
}
