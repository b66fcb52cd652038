/*
 * Click handler that passes the adapter, the delete-user dialog and the clicked view to
 * onDeleteConfirmed.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MultiUserDeleteDialogClickListener implements View.OnClickListener {
    public final MultiUserAdapter adapter;
    /**
     * Counterpart of DeleteUserDialogClickListener, which holds only the dialog and calls
     * onDeleteCancelled.
     */
    public final MultiUserAdapter.CustomDialogDeleteUser dialog;

    public MultiUserDeleteDialogClickListener(MultiUserAdapter adapter, MultiUserAdapter.CustomDialogDeleteUser dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The adapter travels with the dialog because the confirm path receives it, while the
        // cancel path does not.
        MultiUserAdapter.CustomDialogDeleteUser.onDeleteConfirmed(adapter, dialog, view);
    }
}
