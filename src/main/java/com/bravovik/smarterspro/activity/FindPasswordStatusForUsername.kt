/*
 * Finds the first stored entry for the username that has a non-empty password. It copies that
 * entry's username and, if present, its password status into the refs.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.PasswordDBModel
import com.bravovik.smarterspro.utils.Common
import kotlin.jvm.internal.Ref

internal fun DashboardActivity.findPasswordStatusForUsername(username: String, usernameDB: Ref.ObjectRef<String>, passwordStatus: Ref.ObjectRef<String?>) {
    try {
        // A null handler or result becomes an empty list, so both refs keep their prior values.
        val allUserPassword: ArrayList<PasswordDBModel> = liveStreamDBHandler?.getAllPassword(Common.getUserID(context)) ?: arrayListOf()
        if (!(allUserPassword.isNullOrEmpty())) {
            for (i in allUserPassword.indices) {
                if (allUserPassword[i].userDetail.equals(username)) {
                    if (allUserPassword[i].userPassword?.isNotEmpty() == true) {
                        usernameDB.element = allUserPassword[i].userDetail ?: ""
                        // An empty status is not written, so passwordStatus keeps the caller's
                        // value.
                        if (!allUserPassword[i].passwordStatus.isNullOrEmpty()) {
                            passwordStatus.element = allUserPassword[i].passwordStatus ?: ""
                        }
                        break
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Lookup failures leave the refs unchanged
    }
}
