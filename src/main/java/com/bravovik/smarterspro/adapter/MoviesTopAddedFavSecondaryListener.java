/*
 * Click listener that routes each click and its view, together with the showAddToFavPopup instance
 * captured at construction, to the static
 * MoviesTopAddedPosterAdapter.showAddToFavPopup.onFavoriteClicked method.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MoviesTopAddedFavSecondaryListener implements View.OnClickListener {
    public final MoviesTopAddedPosterAdapter.showAddToFavPopup popup;

    public MoviesTopAddedFavSecondaryListener(MoviesTopAddedPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoviesTopAddedPosterAdapter.showAddToFavPopup.onFavoriteClicked(this.popup, view);
    }
}
