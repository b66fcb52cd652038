/*
 * Click listener that passes each click, with its view, to the static handleShowDialogClick method
 * of the browser-not-supported dialog it was built with.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class DialogClickForwarder implements View.OnClickListener {
    public final APPInPurchaseActivity.CustomDialogBrowserNotSupported dialog;

    public DialogClickForwarder(APPInPurchaseActivity.CustomDialogBrowserNotSupported customDialogBrowserNotSupported) {
        this.dialog = customDialogBrowserNotSupported;
    }

    @Override
    public final void onClick(View view) {
        APPInPurchaseActivity.CustomDialogBrowserNotSupported.handleShowDialogClick(this.dialog, view);
    }
}
