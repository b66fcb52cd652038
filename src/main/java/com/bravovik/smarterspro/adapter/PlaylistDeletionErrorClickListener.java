/*
 * Click handler that sends the playlist-deletion-error dialog, the MultiUserAdapter and the
 * clicked view to onRetryClicked.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class PlaylistDeletionErrorClickListener implements View.OnClickListener {
    public final MultiUserAdapter.CustomDialogPlaylistDeletionError dialog;
    /**
     * Required only by the retry path. The cancel listener for this dialog holds no adapter.
     */
    public final MultiUserAdapter adapter;

    public PlaylistDeletionErrorClickListener(MultiUserAdapter.CustomDialogPlaylistDeletionError customDialogPlaylistDeletionError, MultiUserAdapter multiUserAdapter) {
        this.dialog = customDialogPlaylistDeletionError;
        this.adapter = multiUserAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The dialog comes first and the adapter second, the same order as the constructor, with
        // the clicked view appended.
        MultiUserAdapter.CustomDialogPlaylistDeletionError.onRetryClicked(dialog, adapter, view);
    }
}
