/*
 * Click handler for one LiveCategoriesAdapter row.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

/**
 * Each click goes to the static openSeeAllActivity with the adapter, row position, holder and
 * clicked view.
 */
public final class LiveCategoriesClickListener implements View.OnClickListener {
    public final LiveCategoriesAdapter adapter;
    public final int position;
    /**
     * Kept alongside the position so the helper can reach that row's views without looking the
     * holder up again.
     */
    public final LiveCategoriesAdapter.ViewHolder holder;

    public LiveCategoriesClickListener(LiveCategoriesAdapter liveCategoriesAdapter, int position, LiveCategoriesAdapter.ViewHolder viewHolder) {
        this.adapter = liveCategoriesAdapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Argument order is adapter, position, holder, view, which differs from the field
        // declaration order only by the appended view.
        LiveCategoriesAdapter.openSeeAllActivity(adapter, position, holder, view);
    }
}
