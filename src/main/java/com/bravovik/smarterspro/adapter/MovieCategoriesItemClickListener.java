/*
 * Click handler for one MovieCategoriesAdapter item that passes the adapter, position, holder and
 * clicked view to openCategoryOnClick.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MovieCategoriesItemClickListener implements View.OnClickListener {
    public final MovieCategoriesAdapter adapter;
    /**
     * Fixed when the listener is created. If rows shift afterwards, the helper still gets this
     * stored number.
     */
    public final int position;
    public final MovieCategoriesAdapter.ViewHolder holder;

    public MovieCategoriesItemClickListener(MovieCategoriesAdapter adapter, int position, MovieCategoriesAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The holder is passed with the position so the helper has the row's views at hand.
        MovieCategoriesAdapter.openCategoryOnClick(adapter, position, holder, view);
    }
}
