package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.callback.GetSeriesStreamCallback
import com.bravovik.smarterspro.utils.AppConst
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Saves series streaming data to the local database and updates the import status.
 */
class ImportDataSeriesStreamsSaver(
    private val activity: ImportDataActivity,
    private val getSeriesStreamCallback: kotlin.collections.List<GetSeriesStreamCallback>
) {
    fun save() {
        // Delete existing series streams
        val liveStreamsDBHandler = activity.liveStreamDBHandler
        // Existing streams for this user and login type are removed first, so the new list
        // replaces them rather than adding to them.
        liveStreamsDBHandler?.makeEmptySeriesStreams(activity.userID, activity.loginType)

        // Add new series streams
        try {
            activity.setEmptySeries(false)
            // The list must be an ArrayList at runtime; otherwise this throws, nothing is added,
            // and the status below is still set.
            activity.liveStreamDBHandler!!.addAllSeriesStreams(getSeriesStreamCallback as ArrayList<GetSeriesStreamCallback>)
        } catch (_: Exception) {
        }

        activity.liveStreamDBHandler?.updateImportStatus(
            StringDecoder.decode(
                "ScKit-85915627ba9536084d1547db49739c12",
                "ScKit-9153b31b10f3256a"
            ),
            AppConst.DOWNLOADED_STATUS
        )
    }
}
