/*
 * Click handler in the movies continue-watching popup that passes each click to onAddFavClick on
 * the popup it holds.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MoviesContinueWatchingAddToFavClickListener implements View.OnClickListener {
    public final MoviesContinueWatchingPosterAdapter.showAddToFavPopup popup;

    public MoviesContinueWatchingAddToFavClickListener(MoviesContinueWatchingPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Sibling listeners route clicks to onClearWatchingClick and onViewDetailsClick on the
        // same popup type.
        MoviesContinueWatchingPosterAdapter.showAddToFavPopup.onAddFavClick(popup, view);
    }
}
