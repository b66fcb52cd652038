/*
 * Click handler for one LanguageAdapter row that sends the adapter, the row index and the clicked
 * view to the static onItemClick.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    /**
     * Captured at construction; a later change to the list does not update it.
     */
    public final int position;

    public LanguageClickListener(LanguageAdapter languageAdapter, int position) {
        this.adapter = languageAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageAdapter.onItemClick(adapter, position, view);
    }
}
