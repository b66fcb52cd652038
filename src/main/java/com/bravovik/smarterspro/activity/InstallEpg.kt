/*
 * Delegates entirely to getEPGAdapter, passing false as its only argument.
 */
package com.bravovik.smarterspro.activity

internal fun SettingsActivity.CustomDialogBox.installEpg() {
    getEPGAdapter(false)
}
