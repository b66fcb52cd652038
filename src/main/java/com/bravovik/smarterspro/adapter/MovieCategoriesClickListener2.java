/*
 * Click listener that hands the clicked view and the adapter captured at construction to the
 * static MovieCategoriesAdapter.dismissPopupOnClick, keeping no other state.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MovieCategoriesClickListener2 implements View.OnClickListener {
    public final MovieCategoriesAdapter adapter;

    public MovieCategoriesClickListener2(MovieCategoriesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MovieCategoriesAdapter.dismissPopupOnClick(this.adapter, view);
    }
}
