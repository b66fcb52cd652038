/*
 * Click handler that sends each click to onCancelClicked on the playlist-deletion-error dialog it
 * holds.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class PlaylistDeletionErrorAltClickListener implements View.OnClickListener {
    public final MultiUserAdapter.CustomDialogPlaylistDeletionError dialog;

    public PlaylistDeletionErrorAltClickListener(MultiUserAdapter.CustomDialogPlaylistDeletionError customDialogPlaylistDeletionError) {
        this.dialog = customDialogPlaylistDeletionError;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cancel takes only the dialog and the view. The retry counterpart,
        // PlaylistDeletionErrorClickListener, also passes the adapter.
        MultiUserAdapter.CustomDialogPlaylistDeletionError.onCancelClicked(dialog, view);
    }
}
