/*
 * Click handler that sends the no-content dialog, the MultiUserAdapter and the clicked view to
 * onRetryClicked.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class NoContentDialogClickListener implements View.OnClickListener {
    public final MultiUserAdapter.CustomDialogNoContentAvailable dialog;
    /**
     * Needed because the retry path takes the adapter, while the cancel path in
     * NoContentDialogAltClickListener takes only the dialog.
     */
    public final MultiUserAdapter adapter;

    public NoContentDialogClickListener(MultiUserAdapter.CustomDialogNoContentAvailable customDialogNoContentAvailable, MultiUserAdapter multiUserAdapter) {
        this.dialog = customDialogNoContentAvailable;
        this.adapter = multiUserAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The dialog comes first and the adapter second, the same order as the constructor.
        MultiUserAdapter.CustomDialogNoContentAvailable.onRetryClicked(dialog, adapter, view);
    }
}
