/*
 * Forwards each key event on its view to CustomDialogSetupParentalPin.onConfirmThirdKey with the
 * dialog captured at construction. The returned boolean tells Android whether the key was
 * consumed, and true stops further dispatch.
 */
package com.bravovik.smarterspro.activity;

import android.view.KeyEvent;
import android.view.View;

public final class ParentalPinDeleteKeyListener implements View.OnKeyListener {
   public final DashboardActivity.CustomDialogSetupParentalPin parentalPinDialog;

   public ParentalPinDeleteKeyListener(DashboardActivity.CustomDialogSetupParentalPin parentalPinDialog) {
      this.parentalPinDialog = parentalPinDialog;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      return DashboardActivity.CustomDialogSetupParentalPin.onConfirmThirdKey(this.parentalPinDialog, view, keyCode, event);
   }
}
