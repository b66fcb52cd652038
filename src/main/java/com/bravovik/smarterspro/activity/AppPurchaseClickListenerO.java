/*
 * Routes a click on its view to APPInPurchaseActivity.handleClick13, together with the activity
 * captured at construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class AppPurchaseClickListenerO implements View.OnClickListener {
    public final APPInPurchaseActivity activity;

    public AppPurchaseClickListenerO(APPInPurchaseActivity aPPInPurchaseActivity) {
        this.activity = aPPInPurchaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The handler is called through the class name, so the activity must be passed as an
        // argument.
        APPInPurchaseActivity.handleClick13(this.activity, view);
    }
}
