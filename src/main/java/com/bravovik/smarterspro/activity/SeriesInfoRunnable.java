/*
 * A Runnable that calls SeriesInfoActivity.updateSeason2 with the activity captured at
 * construction, each time it runs.
 */
package com.bravovik.smarterspro.activity;

public final class SeriesInfoRunnable implements Runnable {
   public final SeriesInfoActivity activity;

   public SeriesInfoRunnable(SeriesInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      SeriesInfoActivity.updateSeason2(this.activity);
   }
}
