/*
 * Click handler in the top-added series popup that sends each click to onWatchNowButtonClick on
 * the popup it holds.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class SeriesTopAddedAddToFavAltClickListener implements View.OnClickListener {
    public final SeriesTopAddedPosterAdapter.showAddToFavPopup popup;

    public SeriesTopAddedAddToFavAltClickListener(SeriesTopAddedPosterAdapter.showAddToFavPopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The sibling SeriesTopAddedAddToFavClickListener routes its clicks to
        // onFavoriteButtonClick instead.
        SeriesTopAddedPosterAdapter.showAddToFavPopup.onWatchNowButtonClick(popup, view);
    }
}
