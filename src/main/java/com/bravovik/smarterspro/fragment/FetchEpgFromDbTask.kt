/*
 * Runs showEPGAsync for the channel id and stores its map in the caller's ObjectRef, or stores an
 * empty map if that call throws.
 */
package com.bravovik.smarterspro.fragment

import java.util.HashMap

import kotlin.jvm.internal.Ref

internal suspend fun LiveFragment.fetchEpgFromDbTask(epgResult: Ref.ObjectRef<HashMap<*, *>?>, epgChannelId: String) {
    epgResult.element = try {
        showEPGAsync(epgChannelId)
    } catch (_: Exception) {
        hashMapOf<Any?, Any?>()
    }
}
