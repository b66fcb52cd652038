/*
 * Click handler that sends a MovieCategoriesAdapter and a captured list to the static
 * showCategoriesPopupOnClick.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

import java.util.ArrayList;

public final class MovieCategoriesClickListener implements View.OnClickListener {
    public final MovieCategoriesAdapter adapter;
    /**
     * Raw ArrayList with no element type. The field stores the same list object that was passed
     * in, not a copy.
     */
    public final ArrayList items;

    public MovieCategoriesClickListener(MovieCategoriesAdapter movieCategoriesAdapter, ArrayList arrayList) {
        this.adapter = movieCategoriesAdapter;
        this.items = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The list is passed as it stands when the click happens, including any edits made to it
        // after construction.
        MovieCategoriesAdapter.showCategoriesPopupOnClick(adapter, items, view);
    }
}
