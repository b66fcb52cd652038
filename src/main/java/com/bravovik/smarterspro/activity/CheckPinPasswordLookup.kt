/*
 * Scans the stored password records for the current user ID and writes the password of the record
 * matching a username into a shared reference cell that the caller reads afterwards.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.utils.Common
import kotlin.jvm.internal.Ref

internal fun SettingsActivity.CustomDialogBox.lookUpUserPassword(
    username: String,
    userPasswordDB: Ref.ObjectRef<String>
) {
    try {
        val passwordDBModels =
            Common.liveStreamDBHandler?.getAllPassword(Common.getUserID(c))
        for (i in passwordDBModels!!.indices) {
            val userDetail = passwordDBModels[i].userDetail
            // When several records match, each later non-empty password overwrites the earlier
            // one, so the last match wins; any exception ends the scan silently and leaves the
            // cell unchanged.
            if (userDetail == username) {
                val userPassword: String? = passwordDBModels[i].userPassword
                if (userPassword?.isNotEmpty()!!)
                    userPasswordDB.element = passwordDBModels[i].userPassword!!
            }
        }
    } catch (ignored: Exception) {
    }
}
