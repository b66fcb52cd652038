/*
 * Routes a click to CustomDialogBox.handleOkClick. It passes the dialog first, then the settings
 * activity and the clicked view, the reverse of the order its sibling listeners use.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class SettingsDialogHandleClickListener implements View.OnClickListener {
   public final SettingsActivity.CustomDialogBox dialog;
   public final SettingsActivity settingsActivity;

   public SettingsDialogHandleClickListener(SettingsActivity.CustomDialogBox dialog, SettingsActivity settingsActivity) {
      this.dialog = dialog;
      this.settingsActivity = settingsActivity;
   }

   @Override
   public final void onClick(View view) {
      SettingsActivity.CustomDialogBox.handleOkClick(this.dialog, this.settingsActivity, view);
   }
}
