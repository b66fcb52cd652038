/*
 * Forwards each key event on its view to CustomDialogSetupParentalPin.onConfirmFourthKey with the
 * dialog captured at construction. The returned boolean tells Android whether the key was
 * consumed, and true stops further dispatch.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ParentalPinNumberKeyListener implements View.OnKeyListener {
   public final DashboardActivity.CustomDialogSetupParentalPin parentalPinDialog;

   public ParentalPinNumberKeyListener(DashboardActivity.CustomDialogSetupParentalPin parentalPinDialog) {
      this.parentalPinDialog = parentalPinDialog;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      return DashboardActivity.CustomDialogSetupParentalPin.onConfirmFourthKey(this.parentalPinDialog, view, keyCode, event);
   }
}
