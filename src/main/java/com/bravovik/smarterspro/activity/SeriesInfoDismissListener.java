/*
 * A popup dismiss listener that calls SeriesInfoActivity.showSeasonsListPopup2 on the captured
 * activity when the PopupWindow it is attached to closes.
 */
package com.bravovik.smarterspro.activity;

import android.widget.PopupWindow;

public final class SeriesInfoDismissListener implements PopupWindow.OnDismissListener {
   public final SeriesInfoActivity activity;

   public SeriesInfoDismissListener(SeriesInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDismiss() {
      SeriesInfoActivity.showSeasonsListPopup2(this.activity);
   }
}
