/*
 * Stateless click handler that hands every clicked view to the static
 * SeriesEpisodesAdapter.onCreateViewHolderClick.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class SeriesEpisodesClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SeriesEpisodesAdapter.onCreateViewHolderClick(view);
    }
}
