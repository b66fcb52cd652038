/*
 * Routes a click to CustomDialogBox.onSaveClick. It passes the settings activity, the dialog and
 * the clicked view, and both references are final and set once at construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class SettingsDialogSaveClickListener implements View.OnClickListener {
   public final SettingsActivity settingsActivity;
   public final SettingsActivity.CustomDialogBox dialog;

   public SettingsDialogSaveClickListener(SettingsActivity settingsActivity, SettingsActivity.CustomDialogBox dialog) {
      this.settingsActivity = settingsActivity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      SettingsActivity.CustomDialogBox.onSaveClick(this.settingsActivity, this.dialog, view);
   }
}
