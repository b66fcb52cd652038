/*
 * Click handler for one SeasonsListAdapter row that forwards the adapter, stored position and
 * clicked view to onItemClick.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class SeasonsListClickListener implements View.OnClickListener {
    public final SeasonsListAdapter adapter;
    /**
     * Fixed at construction, so a rebound row needs a new listener to report a new index.
     */
    public final int position;

    public SeasonsListClickListener(SeasonsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SeasonsListAdapter.onItemClick(adapter, position, view);
    }
}
