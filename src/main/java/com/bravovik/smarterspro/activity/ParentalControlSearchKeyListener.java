/*
 * Forwards each key event on its view to ParentalControlActivity.handleOldPin3Backspace with the
 * captured activity; the returned boolean tells Android whether the key was consumed.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ParentalControlSearchKeyListener implements View.OnKeyListener {
   public final ParentalControlActivity activity;

   public ParentalControlSearchKeyListener(ParentalControlActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      return ParentalControlActivity.handleOldPin3Backspace(this.activity, view, keyCode, event);
   }
}
