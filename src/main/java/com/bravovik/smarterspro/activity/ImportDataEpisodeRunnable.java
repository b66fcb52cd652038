/*
 * A Runnable that calls advanceSeriesFetch of ImportDataActivity$getSeriesEpisodeInfoResponse$1
 * with the activity captured at construction, each time it runs.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataEpisodeRunnable implements Runnable {
   public final ImportDataActivity activity;

   public ImportDataEpisodeRunnable(ImportDataActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ImportDataActivity$getSeriesEpisodeInfoResponse$1.advanceSeriesFetch(this.activity);
   }
}
