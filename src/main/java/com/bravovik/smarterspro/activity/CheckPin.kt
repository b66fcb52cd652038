package com.bravovik.smarterspro.activity

import android.view.inputmethod.InputMethodManager
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor
import kotlin.jvm.internal.Ref

/**
 * Verifies the PIN entered against the stored password and triggers the appropriate 
 * UI transition (turning parental control OFF or turning it ON).
 *
 * @param pinEntered The PIN the user typed in.
 * @param username The logged-in username.
 * @param activity Reference to the main SettingsActivity.
 */
internal suspend fun SettingsActivity.CustomDialogBox.checkPin(
    pinEntered: String,
    username: String,
    activity: SettingsActivity
) {
    // 1. Look up what the real password is supposed to be from the database
    val userPasswordDB = Ref.ObjectRef<String>()
    // Set before the lookup, because a failed lookup leaves this value untouched.
    userPasswordDB.element = ""
    // The database read runs on the IO dispatcher; the UI work below resumes on the caller's
    // context.
    withContext(Dispatchers.IO) {
        lookUpUserPassword(username, userPasswordDB)
    }
    
    // 2. Compare what user typed with the DB version
    if (pinEntered == userPasswordDB.element) {
        // They entered a matching PIN!
        // Hide the keyboard
        try {
            (context.getSystemService(
                StringDecryptor.decrypt(
                    "ScKit-6c848c9f73bf1bbe17d2b84fedcc05c0",
                    "ScKit-b68a0f8a328eb001"
                )
            ) as InputMethodManager).hideSoftInputFromWindow(et1?.applicationWindowToken, 0)
        } catch (ignored: java.lang.Exception) {
        }

        // Close this PIN box right away
        btnCancel?.performClick()
        // Set on every matching PIN, whichever way the switch goes.
        AppConst.needToCheckAdultBlockStatus = true
        
        // A null status takes the else branch, the same as true.
        if (parentalTurnOffStatus == false) {
            // Parental control turned ON; show the change-PIN option.
            activity.binding?.switchTurnOff?.setChecked(true)
            activity.showChangeYourPinCode()
            // The switch and PIN option change before this write, and the toast comes after it.
            Common.liveStreamDBHandler?.updateParentalPasswordStatus(
                username,
                StringDecryptor.decrypt(
                    "ScKit-6eab81c11160165574d48d021e26326a",
                    "ScKit-b68a0f8a328eb001"
                ),
                Common.getUserID(activity)
            )!!
            Common.showToast(
                context,
                activity.resources.getString(R.string.parental_control_turned_on)
            )
            
        } else {
            // Parental control turned OFF; hide the change-PIN option.
            activity.binding?.switchTurnOff?.setChecked(false)
            activity.hideChangeYourPinCode()
            // Both views start the same slideUpAnim instance.
            activity.binding?.tvPlayerSettingsTitle?.startAnimation(activity.slideUpAnim)
            activity.binding?.llPlayerSettings?.startAnimation(activity.slideUpAnim)
            Common.liveStreamDBHandler?.updateParentalPasswordStatus(
                username,
                StringDecryptor.decrypt(
                    "ScKit-4c8c5e9ea201a4f17255c4e23d445e9f",
                    "ScKit-a2ba17a021a13c38"
                ),
                Common.getUserID(activity)
            )!!
            Common.showToast(
                context,
                activity.resources.getString(R.string.parental_control_turned_off)
            )
            
        }
    } else {
        // Wrong PIN typed!
        try {
            (activity.getSystemService(
                StringDecryptor.decrypt(
                    "ScKit-6c848c9f73bf1bbe17d2b84fedcc05c0",
                    "ScKit-b68a0f8a328eb001"
                )
            ) as InputMethodManager).hideSoftInputFromWindow(
                this.currentFocus?.applicationWindowToken,
                0
            )
        } catch (ignored: java.lang.Exception) {
        }
        // Shake the PIN container to signal an error to the user
        containerPincode?.startAnimation(activity.shakeAnim)
        // On a wrong PIN the dialog stays open for another try, and nothing is written to the
        // database.
        Common.showToast(
            c,
            c.getString(R.string.incorrect_pin)
        )
    }
}
