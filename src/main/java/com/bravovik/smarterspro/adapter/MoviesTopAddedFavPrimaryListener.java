/*
 * Click listener that routes each click and its view, together with the showAddToFavPopup instance
 * captured at construction, to the static
 * MoviesTopAddedPosterAdapter.showAddToFavPopup.onViewDetailsClicked method.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MoviesTopAddedFavPrimaryListener implements View.OnClickListener {
    public final MoviesTopAddedPosterAdapter.showAddToFavPopup popup;

    public MoviesTopAddedFavPrimaryListener(MoviesTopAddedPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoviesTopAddedPosterAdapter.showAddToFavPopup.onViewDetailsClicked(this.popup, view);
    }
}
