/*
 * A Runnable that calls runSeriesInfoRequest of ImportDataActivity$getSeriesStreams$1$1 with the
 * activity captured at construction, each time it runs.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataStreamsRunnable implements Runnable {
   public final ImportDataActivity activity;

   public ImportDataStreamsRunnable(ImportDataActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ImportDataActivity$getSeriesStreams$1$1.runSeriesInfoRequest(this.activity);
   }
}
