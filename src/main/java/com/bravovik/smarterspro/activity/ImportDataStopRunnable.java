/*
 * A Runnable that calls ImportDataActivity.onAllSeriesInfoFetched with the activity captured at
 * construction, each time it runs.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataStopRunnable implements Runnable {
   public final ImportDataActivity activity;

   public ImportDataStopRunnable(ImportDataActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ImportDataActivity.onAllSeriesInfoFetched(this.activity);
   }
}
