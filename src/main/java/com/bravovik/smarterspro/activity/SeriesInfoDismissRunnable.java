/*
 * A Runnable that calls SeriesInfoActivity.updateRecentlyPlayedSeriesEpisodeInfo2 with the
 * activity captured at construction, each time it runs.
 */
package com.bravovik.smarterspro.activity;

public final class SeriesInfoDismissRunnable implements Runnable {
   public final SeriesInfoActivity activity;

   public SeriesInfoDismissRunnable(SeriesInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      SeriesInfoActivity.updateRecentlyPlayedSeriesEpisodeInfo2(this.activity);
   }
}
