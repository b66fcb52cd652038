/*
 * Forwards each key event on its view to ParentalControlActivity.handleOldPin2Backspace with the
 * captured activity; the returned boolean tells Android whether the key was consumed.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ParentalControlMenuKeyListener implements View.OnKeyListener {
   public final ParentalControlActivity activity;

   public ParentalControlMenuKeyListener(ParentalControlActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      return ParentalControlActivity.handleOldPin2Backspace(this.activity, view, keyCode, event);
   }
}
