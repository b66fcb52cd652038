/*
 * A Runnable that calls CustomDialogBox.restartAfterLanguageSave with the settings activity and
 * the dialog captured at construction. It passes no view, and each run repeats the call with the
 * same pair.
 */
package com.bravovik.smarterspro.activity;

public final class SettingsDialogDismissRunnable implements Runnable {
   public final SettingsActivity settingsActivity;
   public final SettingsActivity.CustomDialogBox dialog;

   public SettingsDialogDismissRunnable(SettingsActivity settingsActivity, SettingsActivity.CustomDialogBox dialog) {
      this.settingsActivity = settingsActivity;
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      SettingsActivity.CustomDialogBox.restartAfterLanguageSave(this.settingsActivity, this.dialog);
   }
}
