/*
 * Click handler for a MovieCategoriesAdapter header that forwards the adapter, captured list,
 * header holder and clicked view to openSecondCategoryOnClick.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

import java.util.ArrayList;

public final class MovieCategoriesHeaderAltClickListener implements View.OnClickListener {
    public final MovieCategoriesAdapter adapter;
    /**
     * The same list reference given to the constructor. Changes made to it later are visible at
     * click time.
     */
    public final ArrayList items;
    public final MovieCategoriesAdapter.ViewHolderHeader holder;

    public MovieCategoriesHeaderAltClickListener(MovieCategoriesAdapter adapter, ArrayList items, MovieCategoriesAdapter.ViewHolderHeader holder) {
        this.adapter = adapter;
        this.items = items;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The sibling MovieCategoriesHeaderClickListener carries identical fields but calls
        // openFirstCategoryOnClick.
        MovieCategoriesAdapter.openSecondCategoryOnClick(adapter, items, holder, view);
    }
}
