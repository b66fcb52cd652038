/*
 * A Runnable that calls advanceSeriesFetchRetry of
 * ImportDataActivity$getSeriesEpisodeInfoResponse$1 with the activity captured at construction,
 * each time it runs.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataSeriesRunnable implements Runnable {
   public final ImportDataActivity activity;

   public ImportDataSeriesRunnable(ImportDataActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ImportDataActivity$getSeriesEpisodeInfoResponse$1.advanceSeriesFetchRetry(this.activity);
   }
}
