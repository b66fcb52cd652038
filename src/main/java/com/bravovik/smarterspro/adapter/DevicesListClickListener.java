/*
 * Click handler tied to one row of DevicesListAdapter.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

/**
 * It forwards each click, with its adapter and row index, to the static handleDeviceClick.
 */
public final class DevicesListClickListener implements View.OnClickListener {
    public final DevicesListAdapter adapter;
    /**
     * The index is fixed when the listener is created, so the helper receives this stored value
     * rather than one looked up at click time.
     */
    public final int position;

    public DevicesListClickListener(DevicesListAdapter devicesListAdapter, int position) {
        this.adapter = devicesListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DevicesListAdapter.handleDeviceClick(adapter, position, view);
    }
}
