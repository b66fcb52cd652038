/*
 * Forwards each key event on its view to ParentalControlActivity.handleNewPin1Backspace with the
 * captured activity; the returned boolean tells Android whether the key was consumed.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ParentalControlHomeKeyListener implements View.OnKeyListener {
   public final ParentalControlActivity activity;

   public ParentalControlHomeKeyListener(ParentalControlActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      return ParentalControlActivity.handleNewPin1Backspace(this.activity, view, keyCode, event);
   }
}
