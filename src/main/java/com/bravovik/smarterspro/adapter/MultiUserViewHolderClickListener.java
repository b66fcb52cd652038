/*
 * Click handler for one MultiUserAdapter row that forwards the holder, adapter, row position and
 * clicked view to the static onItemViewClicked.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class MultiUserViewHolderClickListener implements View.OnClickListener {
    public final MultiUserAdapter.ViewHolder holder;
    public final MultiUserAdapter adapter;
    /**
     * Stored when the row is bound. The helper receives this value even if the row later moves.
     */
    public final int position;

    public MultiUserViewHolderClickListener(MultiUserAdapter.ViewHolder holder, MultiUserAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Argument order is holder, adapter, position, view, matching the constructor with the
        // view appended.
        MultiUserAdapter.onItemViewClicked(holder, adapter, position, view);
    }
}
