/*
 * Click handler in the series continue-watching popup that passes each click to
 * onClearWatchingClick on the popup it holds.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class SeriesContinueWatchingAddToFavAltClickListener implements View.OnClickListener {
    public final SeriesContinueWatchingPosterAdapter.showAddToFavPopup popup;

    public SeriesContinueWatchingAddToFavAltClickListener(SeriesContinueWatchingPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The other listener for this popup, SeriesContinueWatchingAddToFavClickListener, routes
        // clicks to onViewDetailsClick.
        SeriesContinueWatchingPosterAdapter.showAddToFavPopup.onClearWatchingClick(popup, view);
    }
}
