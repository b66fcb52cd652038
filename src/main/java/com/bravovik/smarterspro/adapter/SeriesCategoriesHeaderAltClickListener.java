/*
 * Click handler for a SeriesCategoriesAdapter header.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

import java.util.ArrayList;

/**
 * Each click forwards the adapter, the captured list, the header holder and the clicked view to
 * onSecondCategoryClicked.
 */
public final class SeriesCategoriesHeaderAltClickListener implements View.OnClickListener {
    public final SeriesCategoriesAdapter adapter;
    /**
     * The same list reference supplied to the constructor.
     */
    public final ArrayList items;
    public final SeriesCategoriesAdapter.ViewHolderHeader holder;

    public SeriesCategoriesHeaderAltClickListener(SeriesCategoriesAdapter seriesCategoriesAdapter, ArrayList arrayList, SeriesCategoriesAdapter.ViewHolderHeader viewHolderHeader) {
        this.adapter = seriesCategoriesAdapter;
        this.items = arrayList;
        this.holder = viewHolderHeader;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The sibling SeriesCategoriesHeaderClickListener holds identical fields but calls
        // onFirstCategoryClicked. Attaching one in place of the other swaps which handler fires.
        SeriesCategoriesAdapter.onSecondCategoryClicked(adapter, items, holder, view);
    }
}
