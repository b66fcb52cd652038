/*
 * Forwards each key event on its view to ActivateOnTVActivity.handleKeyEvent with the captured
 * activity; the returned boolean tells Android whether the key was consumed.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ActivateOnTvKeyListener implements View.OnKeyListener {
   public final ActivateOnTVActivity activity;

   public ActivateOnTvKeyListener(ActivateOnTVActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(View v, int keyCode, KeyEvent event) {
      return ActivateOnTVActivity.handleKeyEvent(this.activity, v, keyCode, event);
   }
}
