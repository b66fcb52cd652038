/*
 * Click listener that passes each click, with the clicked view, to the static
 * LiveTVChannelsAdapter.forwardRowClick, along with the position, adapter and flag captured at
 * construction.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class LiveTVChannelClickListener implements View.OnClickListener {
    /**
     * The position is copied when the listener is built, so it does not follow a row that later
     * moves.
     */
    public final int position;
    public final LiveTVChannelsAdapter adapter;
    public final boolean flag;

    public LiveTVChannelClickListener(int position, LiveTVChannelsAdapter adapter, boolean flag) {
        this.position = position;
        this.adapter = adapter;
        this.flag = flag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveTVChannelsAdapter.forwardRowClick(this.position, this.adapter, this.flag, view);
    }
}
