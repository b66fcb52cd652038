/*
 * Click handler for a SeriesCategoriesAdapter header that forwards the adapter, captured list,
 * header holder and clicked view to onFirstCategoryClicked.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

import java.util.ArrayList;

public final class SeriesCategoriesHeaderClickListener implements View.OnClickListener {
    public final SeriesCategoriesAdapter adapter;
    /**
     * The same list reference supplied to the constructor, so later edits are visible.
     */
    public final ArrayList items;
    public final SeriesCategoriesAdapter.ViewHolderHeader holder;

    public SeriesCategoriesHeaderClickListener(SeriesCategoriesAdapter adapter, ArrayList items, SeriesCategoriesAdapter.ViewHolderHeader holder) {
        this.adapter = adapter;
        this.items = items;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The sibling SeriesCategoriesHeaderAltClickListener holds identical fields but calls
        // onSecondCategoryClicked.
        SeriesCategoriesAdapter.onFirstCategoryClicked(adapter, items, holder, view);
    }
}
