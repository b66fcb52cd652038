/*
 * Forwards each key event on its view to CustomDialogSetupParentalPin.onNewFourthKey with the
 * dialog captured at construction. The returned boolean tells Android whether the key was
 * consumed, and true stops further dispatch.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ParentalPinEnterKeyListener implements View.OnKeyListener {
   public final DashboardActivity.CustomDialogSetupParentalPin parentalPinDialog;

   public ParentalPinEnterKeyListener(DashboardActivity.CustomDialogSetupParentalPin parentalPinDialog) {
      this.parentalPinDialog = parentalPinDialog;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      return DashboardActivity.CustomDialogSetupParentalPin.onNewFourthKey(this.parentalPinDialog, view, keyCode, event);
   }
}
