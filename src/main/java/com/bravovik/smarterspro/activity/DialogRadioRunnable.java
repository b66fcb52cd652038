/*
 * Runnable that, when run, calls doScrollToAutoPlaySeconds with the settings dialog and radio
 * button captured at construction, so the call can be handed to anything that takes a Runnable.
 */
package com.bravovik.smarterspro.activity;

import android.widget.RadioButton;

public final class DialogRadioRunnable implements Runnable {
    public final SettingsActivity.CustomDialogBox dialog;
    public final RadioButton radioButton;

    public DialogRadioRunnable(SettingsActivity.CustomDialogBox customDialogBox, RadioButton radioButton) {
        this.dialog = customDialogBox;
        this.radioButton = radioButton;
    }

    @Override
    public final void run() {
        SettingsActivity.CustomDialogBox.doScrollToAutoPlaySeconds(this.dialog, this.radioButton);
    }
}
