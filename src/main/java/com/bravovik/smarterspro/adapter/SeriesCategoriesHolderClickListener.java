/*
 * Click listener that forwards each click to the static SeriesCategoriesAdapter.onSeeAllClicked,
 * passing the adapter, row position and view holder captured at construction plus the clicked
 * view.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class SeriesCategoriesHolderClickListener implements View.OnClickListener {
    public final SeriesCategoriesAdapter adapter;
    /**
     * Fixed at construction, so it stays the position the holder had when this listener was
     * created.
     */
    public final int position;
    public final SeriesCategoriesAdapter.ViewHolder holder;

    public SeriesCategoriesHolderClickListener(SeriesCategoriesAdapter adapter, int position, SeriesCategoriesAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesCategoriesAdapter.onSeeAllClicked(this.adapter, this.position, this.holder, view);
    }
}
