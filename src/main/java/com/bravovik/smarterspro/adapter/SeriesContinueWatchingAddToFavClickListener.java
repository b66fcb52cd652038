/*
 * Click handler in the series continue-watching popup that passes each click to onViewDetailsClick
 * on the popup it holds.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class SeriesContinueWatchingAddToFavClickListener implements View.OnClickListener {
    public final SeriesContinueWatchingPosterAdapter.showAddToFavPopup popup;

    public SeriesContinueWatchingAddToFavClickListener(SeriesContinueWatchingPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // The companion listener for this popup sends its clicks to onClearWatchingClick.
        SeriesContinueWatchingPosterAdapter.showAddToFavPopup.onViewDetailsClick(popup, view);
    }
}
