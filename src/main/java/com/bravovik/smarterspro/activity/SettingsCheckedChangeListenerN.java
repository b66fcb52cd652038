/*
 * Forwards state changes of a CompoundButton, such as a switch or checkbox, to
 * SettingsActivity.switchListener4 along with the stored activity.
 */
package com.bravovik.smarterspro.activity;

import android.widget.CompoundButton;

public final class SettingsCheckedChangeListenerN implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsCheckedChangeListenerN(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is the new state; Android also fires this when setChecked changes it in code,
        // not only on taps.
        SettingsActivity.switchListener4(this.activity, compoundButton, isChecked);
    }
}
