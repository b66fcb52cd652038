package com.bravovik.smarterspro.adapter;

import android.view.View;

/**
 * Sends the captured position to handleFontSizeSelection. It is a different entry point from the
 * one in FontSizePlayerClickListener.
 */
public final class FontSizePlayerAltClickListener implements View.OnClickListener {
    public final FontSizeAdapterPlayer adapter;
    public final int position;

    public FontSizePlayerAltClickListener(FontSizeAdapterPlayer adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.handleFontSizeSelection(position, view);
    }
}
