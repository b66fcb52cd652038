/*
 * Dialog dismiss listener that passes the adapter captured at construction and the dialog that was
 * dismissed to the static MoviesTopAddedPosterAdapter.onPopupDismissed, so the adapter can respond
 * when that dialog closes.
 */
package com.bravovik.smarterspro.adapter;

import android.content.DialogInterface;

public final class MoviesTopAddedPosterDismissListener implements DialogInterface.OnDismissListener {
    public final MoviesTopAddedPosterAdapter adapter;

    public MoviesTopAddedPosterDismissListener(MoviesTopAddedPosterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        MoviesTopAddedPosterAdapter.onPopupDismissed(this.adapter, dialogInterface);
    }
}
