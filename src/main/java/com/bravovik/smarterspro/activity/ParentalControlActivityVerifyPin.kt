/*
 * Checks an entered parental-control PIN against the passwords stored for the current user and
 * switches the activity's PIN screens to match the result. verifyPin reads the stored password on
 * the IO dispatcher, then compares it and updates views in the caller's context, which
 * checkPinRequest sets to the main dispatcher. On a match, the current PIN container slides out
 * and the new/confirm container slides in. On a mismatch, focus is cleared from the four digit
 * fields, the container shakes and a toast is shown.
 */
package com.bravovik.smarterspro.activity

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bravovik.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.protection.runtime.text.decoding.core.StringDecoder

suspend fun ParentalControlActivity.verifyPin(pinEntered: String, username: String) {
    // This stays empty if the handler is null, the lookup throws or no row matches, and then only
    // an empty pinEntered equals it.
    var userPasswordDB = ""
    withContext(Dispatchers.IO) {
        try {
            for (userBean in Common.liveStreamDBHandler?.getAllPassword(
                Common.getUserID(
                    this@verifyPin
                )
            )!!) {
                // This is an exact match on userDetail. If several entries match with a
                // non-empty password, the last one in the list wins.
                if (userBean.userDetail == username && userBean.userPassword?.isNotEmpty()!!) {
                    userPasswordDB = userBean.userPassword!!
                }
            }
        } catch (_: Exception) {
        }
    }
    if (pinEntered == userPasswordDB) {
        binding?.containerPincode?.startAnimation(slideLeftOut)
        binding?.containerPincode?.visibility = View.GONE
        binding?.clContainerNewConfirmPincode?.startAnimation(slideRightIn)
        binding?.clContainerNewConfirmPincode?.visibility = View.VISIBLE
        try {
            val inputMethodManager =
                getSystemService(StringDecoder.decode("ScKit-a44500bc45ed0df94695514dc147a21e", "ScKit-26ae6086efe9290d")) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding?.et1New?.applicationWindowToken, 0)
        } catch (_: Exception) {
        }
    } else {
        try {
            val inputMethodManager2 =
                getSystemService(StringDecoder.decode("ScKit-a44500bc45ed0df94695514dc147a21e", "ScKit-26ae6086efe9290d")) as InputMethodManager
            inputMethodManager2.hideSoftInputFromWindow(currentFocus?.applicationWindowToken, 0)
        } catch (_: Exception) {
        }
        // Focus is cleared from all four digit fields so that none keeps the cursor while the
        // container shakes.
        binding?.et1?.clearFocus()
        binding?.et2?.clearFocus()
        binding?.et3?.clearFocus()
        binding?.et4?.clearFocus()
        binding?.containerPincode?.startAnimation(shakeAnim)
        Common.showToast(this@verifyPin, StringDecoder.decode("ScKit-996d5edd0405328e4fc693ca197874a1", "ScKit-26ae6086efe9290d"))
    }
}

/** The old PIN check that ParentalControlActivity starts on the IO dispatcher; verifyPin changes the views, so it runs on the main one. */
suspend fun checkPinRequest(pinEntered: String, activity: ParentalControlActivity, username: String) {
    withContext(Dispatchers.Main) {
        activity.verifyPin(pinEntered, username)
    }
}
