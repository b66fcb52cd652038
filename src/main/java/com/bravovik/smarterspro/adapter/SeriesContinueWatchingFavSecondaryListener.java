/*
 * Click listener that routes each click and its view, together with the showAddToFavPopup instance
 * captured at construction, to the static
 * SeriesContinueWatchingPosterAdapter.showAddToFavPopup.onAddFavClick method on every click.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class SeriesContinueWatchingFavSecondaryListener implements View.OnClickListener {
    public final SeriesContinueWatchingPosterAdapter.showAddToFavPopup popup;

    public SeriesContinueWatchingFavSecondaryListener(SeriesContinueWatchingPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesContinueWatchingPosterAdapter.showAddToFavPopup.onAddFavClick(this.popup, view);
    }
}
