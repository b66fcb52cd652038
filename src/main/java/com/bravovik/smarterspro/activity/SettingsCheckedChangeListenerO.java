/*
 * Forwards state changes of a CompoundButton, such as a switch or checkbox, to
 * SettingsActivity.switchListener5 along with the stored activity.
 */
package com.bravovik.smarterspro.activity;

import android.widget.CompoundButton;

public final class SettingsCheckedChangeListenerO implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsCheckedChangeListenerO(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is the new state; Android also fires this when setChecked changes it in code,
        // not only on taps.
        SettingsActivity.switchListener5(this.activity, compoundButton, isChecked);
    }
}
