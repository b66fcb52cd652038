/*
 * Forwards each key event on its view to ParentalControlActivity.handleOldPin4Backspace with the
 * captured activity; the returned boolean tells Android whether the key was consumed.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ParentalControlSelectKeyListener implements View.OnKeyListener {
   public final ParentalControlActivity activity;

   public ParentalControlSelectKeyListener(ParentalControlActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      return ParentalControlActivity.handleOldPin4Backspace(this.activity, view, keyCode, event);
   }
}
