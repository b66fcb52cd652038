/*
 * Click handler that passes each click to onDeleteCancelled on the delete-user dialog it was built
 * with.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class DeleteUserDialogClickListener implements View.OnClickListener {
    public final MultiUserAdapter.CustomDialogDeleteUser dialog;

    public DeleteUserDialogClickListener(MultiUserAdapter.CustomDialogDeleteUser dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The static helper takes the dialog as an explicit argument because this listener has no
        // other link to it.
        MultiUserAdapter.CustomDialogDeleteUser.onDeleteCancelled(dialog, view);
    }
}
