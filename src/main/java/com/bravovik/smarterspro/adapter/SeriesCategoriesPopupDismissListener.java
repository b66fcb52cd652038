/*
 * PopupWindow dismiss listener that calls the static
 * SeriesCategoriesAdapter.applyThemeStatusBarColor with the adapter captured at construction,
 * since PopupWindow's dismiss callback supplies no arguments.
 */
package com.bravovik.smarterspro.adapter;

import android.widget.PopupWindow;

public final class SeriesCategoriesPopupDismissListener implements PopupWindow.OnDismissListener {
    public final SeriesCategoriesAdapter adapter;

    public SeriesCategoriesPopupDismissListener(SeriesCategoriesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        SeriesCategoriesAdapter.applyThemeStatusBarColor(this.adapter);
    }
}
