package com.bravovik.smarterspro.adapter;

import android.view.View;

/**
 * Sends the captured position to handleFontSizeItemClick. It is a different entry point from the
 * one in FontSizePlayerAltClickListener.
 */
public final class FontSizePlayerClickListener implements View.OnClickListener {
    public final FontSizeAdapterPlayer adapter;
    public final int position;

    public FontSizePlayerClickListener(FontSizeAdapterPlayer adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.handleFontSizeItemClick(position, view);
    }
}
