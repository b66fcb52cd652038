/*
 * A Runnable that calls ImportDataActivity.onSeriesEpisodeInfoResponse with the activity captured
 * at construction, each time it runs.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataRefreshRunnable implements Runnable {
   public final ImportDataActivity activity;

   public ImportDataRefreshRunnable(ImportDataActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ImportDataActivity.onSeriesEpisodeInfoResponse(this.activity);
   }
}
