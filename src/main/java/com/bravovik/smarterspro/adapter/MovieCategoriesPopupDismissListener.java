/*
 * PopupWindow dismiss listener that calls the static
 * MovieCategoriesAdapter.applyThemeStatusBarColor with the adapter captured at construction, since
 * PopupWindow's dismiss callback itself supplies no arguments.
 */
package com.bravovik.smarterspro.adapter;

import android.widget.PopupWindow;

public final class MovieCategoriesPopupDismissListener implements PopupWindow.OnDismissListener {
    public final MovieCategoriesAdapter adapter;

    public MovieCategoriesPopupDismissListener(MovieCategoriesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        MovieCategoriesAdapter.applyThemeStatusBarColor(this.adapter);
    }
}
