/*
 * Click listener that routes each click and its view, together with the showAddToFavPopup instance
 * captured at construction, to the static
 * MoviesSeriesPosterAdapter.showAddToFavPopup.onViewDetailsButtonClicked method on every click.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MoviesSeriesPosterFavSecondaryListener implements View.OnClickListener {
    public final MoviesSeriesPosterAdapter.showAddToFavPopup popup;

    public MoviesSeriesPosterFavSecondaryListener(MoviesSeriesPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoviesSeriesPosterAdapter.showAddToFavPopup.onViewDetailsButtonClicked(this.popup, view);
    }
}
