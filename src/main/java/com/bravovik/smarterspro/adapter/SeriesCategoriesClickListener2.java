/*
 * Click listener that hands the clicked view and the adapter captured at construction to the
 * static SeriesCategoriesAdapter.dismissCategoriesPopup, keeping no other state.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class SeriesCategoriesClickListener2 implements View.OnClickListener {
    public final SeriesCategoriesAdapter adapter;

    public SeriesCategoriesClickListener2(SeriesCategoriesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesCategoriesAdapter.dismissCategoriesPopup(this.adapter, view);
    }
}
