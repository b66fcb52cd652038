/*
 * Routes a click to CustomDialogBox.onSwitchClick with the dialog captured at construction and the
 * clicked view; it holds no activity.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class SettingsDialogSwitchClickListener implements View.OnClickListener {
   public final SettingsActivity.CustomDialogBox dialog;

   public SettingsDialogSwitchClickListener(SettingsActivity.CustomDialogBox dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      SettingsActivity.CustomDialogBox.onSwitchClick(this.dialog, view);
   }
}
