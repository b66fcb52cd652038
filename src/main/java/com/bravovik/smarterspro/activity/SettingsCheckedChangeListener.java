/*
 * Forwards state changes of a CompoundButton, such as a switch or checkbox, to
 * SettingsActivity.switchListener0 along with the stored activity.
 */
package com.bravovik.smarterspro.activity;

import android.widget.CompoundButton;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsCheckedChangeListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is the new state; Android also fires this when setChecked changes it in code.
        SettingsActivity.switchListener0(this.activity, compoundButton, isChecked);
    }
}
