/*
 * Click handler in the movies continue-watching popup that passes each click to
 * onClearWatchingClick on the popup it holds.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MoviesContinueWatchingAddToFavAltClickListener implements View.OnClickListener {
    public final MoviesContinueWatchingPosterAdapter.showAddToFavPopup popup;

    public MoviesContinueWatchingAddToFavAltClickListener(MoviesContinueWatchingPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The other two popup listeners in this adapter route clicks to onAddFavClick and
        // onViewDetailsClick.
        MoviesContinueWatchingPosterAdapter.showAddToFavPopup.onClearWatchingClick(popup, view);
    }
}
