/*
 * Click handler for a MovieCategoriesAdapter header that forwards the adapter, captured list,
 * header holder and clicked view to openFirstCategoryOnClick.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

import java.util.ArrayList;

public final class MovieCategoriesHeaderClickListener implements View.OnClickListener {
    public final MovieCategoriesAdapter adapter;
    /**
     * The same list reference given to the constructor. Later changes to it are visible at click
     * time.
     */
    public final ArrayList items;
    public final MovieCategoriesAdapter.ViewHolderHeader holder;

    public MovieCategoriesHeaderClickListener(MovieCategoriesAdapter adapter, ArrayList items, MovieCategoriesAdapter.ViewHolderHeader holder) {
        this.adapter = adapter;
        this.items = items;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The sibling MovieCategoriesHeaderAltClickListener carries identical fields but calls
        // openSecondCategoryOnClick.
        MovieCategoriesAdapter.openFirstCategoryOnClick(adapter, items, holder, view);
    }
}
