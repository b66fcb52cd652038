/*
 * Copies the stored password status for a matching user detail into the shared reference, or
 * leaves it unchanged.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.utils.Common
import kotlin.jvm.internal.Ref

fun SettingsActivity.readPasswordStatus(userEntered_UserID: String, passwordStatus: Ref.ObjectRef<String>) {
    try {
        val arrListPassword = Common.liveStreamDBHandler?.getAllPassword(Common.getUserID(this))
        // Entries with empty passwords are skipped, later matches overwrite earlier ones, and any
        // exception leaves the reference as it was.
        for(k in arrListPassword!!.indices) {
            if(arrListPassword[k].userDetail == userEntered_UserID){
                if(arrListPassword[k].userPassword!!.isNotEmpty()){
                    passwordStatus.element = arrListPassword[k].passwordStatus!!
                }
            }
        }
    } catch (e: Exception) {
    }
}
