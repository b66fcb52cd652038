/*
 * Routes a click to SeriesInfoActivity.onSeriesEpisodeInfoClick, passing the activity captured at
 * construction and the clicked view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class SeriesInfoMenuClickListener implements View.OnClickListener {
   public final SeriesInfoActivity activity;

   public SeriesInfoMenuClickListener(SeriesInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SeriesInfoActivity.onSeriesEpisodeInfoClick(this.activity, view);
   }
}
