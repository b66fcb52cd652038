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
        var seriesInserted = false
        try {
            activity.emptySeries = false
            // The list must be an ArrayList at runtime; otherwise this throws, nothing is added,
            // and the status below is not set.
            activity.liveStreamDBHandler!!.addAllSeriesStreams(getSeriesStreamCallback as ArrayList<GetSeriesStreamCallback>)
            seriesInserted = true
        } catch (_: Exception) {
        }

        if (seriesInserted) activity.liveStreamDBHandler?.updateImportStatus(
            StringDecoder.decode(
                "ScKit-655bdb0577ce65824ec946c580d1c84b",
                "ScKit-69cbd1743eedb7ec"
            ),
            AppConst.DOWNLOADED_STATUS
        )
    }
}

/** Saves the series of the import on the import screen (SeriesStreamsTask calls it off the main thread). */
fun saveSeriesStreams(context: android.content.Context, getSeriesStreamCallback: List<GetSeriesStreamCallback>) {
    ImportDataSeriesStreamsSaver(context as ImportDataActivity, getSeriesStreamCallback).save()
}
