/*
 * Routes a click to CustomDialogBox.onCreateFirstClick. It passes the settings activity, the
 * dialog and the clicked view, and both references are final and set once at construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class SettingsDialogApplyClickListener implements View.OnClickListener {
   public final SettingsActivity settingsActivity;
   public final SettingsActivity.CustomDialogBox dialog;

   public SettingsDialogApplyClickListener(SettingsActivity settingsActivity, SettingsActivity.CustomDialogBox dialog) {
      this.settingsActivity = settingsActivity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      SettingsActivity.CustomDialogBox.onCreateFirstClick(this.settingsActivity, this.dialog, view);
   }
}
