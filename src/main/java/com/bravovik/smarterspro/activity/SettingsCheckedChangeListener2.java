/*
 * Checked-change adapter that passes the switch, its new state and the activity captured at
 * construction to a static SettingsActivity method.
 */
package com.bravovik.smarterspro.activity;

import android.widget.CompoundButton;

/**
 * Forwards checked-state changes to SettingsActivity.switchListener8.
 */
public final class SettingsCheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity dialog;

    public SettingsCheckedChangeListener2(SettingsActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is the state after the change, not before it.
        SettingsActivity.switchListener8(dialog, buttonView, isChecked);
    }
}
