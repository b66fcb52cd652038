/*
 * Click handler that sends each click to onCancelClicked on the no-content dialog it holds.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class NoContentDialogAltClickListener implements View.OnClickListener {
    public final MultiUserAdapter.CustomDialogNoContentAvailable dialog;

    public NoContentDialogAltClickListener(MultiUserAdapter.CustomDialogNoContentAvailable dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Unlike NoContentDialogClickListener, the adapter is not involved here.
        MultiUserAdapter.CustomDialogNoContentAvailable.onCancelClicked(dialog, view);
    }
}
