/*
 * Click handler bound to one CategoriesAdapter holder and its adapter.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

/**
 * Each click goes to the static handleCategoryClick together with the holder and adapter captured
 * here.
 */
public final class CategoriesClickListener implements View.OnClickListener {
    public final CategoriesAdapter.ViewHolder holder;
    public final CategoriesAdapter adapter;

    public CategoriesClickListener(CategoriesAdapter.ViewHolder holder, CategoriesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The arguments go in the order holder, adapter, clicked view, which matches the
        // constructor's order with the view appended.
        CategoriesAdapter.handleCategoryClick(holder, adapter, view);
    }
}
