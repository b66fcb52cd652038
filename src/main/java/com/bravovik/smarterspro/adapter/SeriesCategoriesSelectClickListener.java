/*
 * Click listener that forwards each click and its view to the static
 * SeriesCategoriesAdapter.onMoreInfoClicked, along with the adapter and the boolean flag fixed
 * when the listener was built.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class SeriesCategoriesSelectClickListener implements View.OnClickListener {
    public final SeriesCategoriesAdapter adapter;
    public final boolean flag;

    public SeriesCategoriesSelectClickListener(SeriesCategoriesAdapter adapter, boolean flag) {
        this.adapter = adapter;
        this.flag = flag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesCategoriesAdapter.onMoreInfoClicked(this.adapter, this.flag, view);
    }
}
