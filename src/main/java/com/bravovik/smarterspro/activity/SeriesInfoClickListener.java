/*
 * Routes a click to SeriesInfoActivity.loadIntentsData2, passing the activity captured at
 * construction and the clicked view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class SeriesInfoClickListener implements View.OnClickListener {
   public final SeriesInfoActivity activity;

   public SeriesInfoClickListener(SeriesInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SeriesInfoActivity.loadIntentsData2(this.activity, view);
   }
}
