/*
 * Forwards each key event on its view to ActivateOnTVActivity.handleBackKey with the captured
 * activity; the returned boolean tells Android whether the key was consumed.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ActivateOnTvBackKeyListener implements View.OnKeyListener {
   public final ActivateOnTVActivity activity;

   public ActivateOnTvBackKeyListener(ActivateOnTVActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(View v, int keyCode, KeyEvent event) {
      return ActivateOnTVActivity.handleBackKey(this.activity, v, keyCode, event);
   }
}
