/*
 * Click listener that routes each click and its view, together with the showAddToFavPopup instance
 * captured at construction, to the static
 * MoviesSeriesPosterAdapter.showAddToFavPopup.onFavButtonClicked method.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MoviesSeriesPosterFavPrimaryListener implements View.OnClickListener {
    public final MoviesSeriesPosterAdapter.showAddToFavPopup popup;

    public MoviesSeriesPosterFavPrimaryListener(MoviesSeriesPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoviesSeriesPosterAdapter.showAddToFavPopup.onFavButtonClicked(this.popup, view);
    }
}
