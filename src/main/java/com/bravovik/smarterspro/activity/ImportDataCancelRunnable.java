/*
 * A Runnable that, each time it runs, calls ImportDataActivity.onVodStreamsFailed on the activity
 * captured at construction.
 */
package com.bravovik.smarterspro.activity;

public final class ImportDataCancelRunnable implements Runnable {
   public final ImportDataActivity activity;

   public ImportDataCancelRunnable(ImportDataActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ImportDataActivity.onVodStreamsFailed(this.activity);
   }
}
