/*
 * A Runnable that calls CustomDialogBox.scrollToBufferPos with the dialog and the RadioButton
 * captured at construction, repeating the call with that same pair on every run.
 */
package com.bravovik.smarterspro.activity;

import android.widget.RadioButton;

public final class SettingsDialogSelectRunnable implements Runnable {
   public final SettingsActivity.CustomDialogBox dialog;
   public final RadioButton radioButton;

   public SettingsDialogSelectRunnable(SettingsActivity.CustomDialogBox dialog, RadioButton radioButton) {
      this.dialog = dialog;
      this.radioButton = radioButton;
   }

   @Override
   public final void run() {
      SettingsActivity.CustomDialogBox.scrollToBufferPos(this.dialog, this.radioButton);
   }
}
