/*
 * Forwards each key event on its view to ParentalControlActivity.handleConfirmPin4Backspace with
 * the captured activity; the returned boolean tells Android whether the key was consumed.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ParentalControlEnterKeyListener implements View.OnKeyListener {
   public final ParentalControlActivity activity;

   public ParentalControlEnterKeyListener(ParentalControlActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      return ParentalControlActivity.handleConfirmPin4Backspace(this.activity, view, keyCode, event);
   }
}
