/*
 * Click listener that passes the stored SeriesInfoActivity and the clicked view to the static
 * SeriesInfoActivity.onShowSeasonsListClick handler.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class SeriesInfoClickListener2 implements View.OnClickListener {
    public final SeriesInfoActivity activity;

    public SeriesInfoClickListener2(SeriesInfoActivity seriesInfoActivity) {
        this.activity = seriesInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesInfoActivity.onShowSeasonsListClick(this.activity, view);
    }
}
