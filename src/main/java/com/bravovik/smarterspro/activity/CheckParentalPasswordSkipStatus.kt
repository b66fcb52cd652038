/*
 * Checks whether the given username has a stored parental password. If none is found, it reads the
 * user's parental-password skip status instead. Both results come back through the refs.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.PasswordDBModel
import com.bravovik.smarterspro.utils.Common
import kotlin.jvm.internal.Ref

internal fun DashboardActivity.checkParentalPasswordSkipStatus(username: String, usernameDB: Ref.ObjectRef<String>, parentalPasswordSkipStatus: Ref.BooleanRef) {
    try {
        val allUserPassword: ArrayList<PasswordDBModel> = liveStreamDBHandler?.getAllPassword(Common.getUserID(context))!!
        // There is no break, so if several entries match and have a password, the last one sets
        // usernameDB.
        for (i in allUserPassword.indices) {
            if (allUserPassword[i].userDetail.equals(username)) {
                if (allUserPassword[i].userPassword!!.isNotEmpty()) {
                    usernameDB.element = allUserPassword[i].userDetail!!
                }
            }
        }
        // The skip status is read only when no matching entry with a password was found.
        if (usernameDB.element.isEmpty()) {
            parentalPasswordSkipStatus.element = liveStreamDBHandler?.getParentalPasswordSkipStatus(Common.getUserID(context))!!
        }
    } catch (e: Exception) {
        // Lookup failures leave the refs unchanged
    }
}
