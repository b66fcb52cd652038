/*
 * Click handler that passes a SeriesCategoriesAdapter and a captured list to the static
 * onAllCategoriesClicked.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

import java.util.ArrayList;

public final class SeriesCategoriesClickListener implements View.OnClickListener {
    public final SeriesCategoriesAdapter adapter;
    /**
     * Raw ArrayList holding the same object the caller passed, not a copy, so edits made to it
     * later show up at click time.
     */
    public final ArrayList items;

    public SeriesCategoriesClickListener(SeriesCategoriesAdapter seriesCategoriesAdapter, ArrayList arrayList) {
        this.adapter = seriesCategoriesAdapter;
        this.items = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesCategoriesAdapter.onAllCategoriesClicked(adapter, items, view);
    }
}
