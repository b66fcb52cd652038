/*
 * Replaces the user's live streams in the database on the IO dispatcher and records a downloaded
 * import status only when the insert returned true. It then reports progress and runs the EPG
 * install check after the IO block returns.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.callback.LiveStreamsCallback
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.protection.runtime.text.decoding.core.StringDecoder

internal suspend fun ImportDataActivity.saveLiveStreams(liveStreamsCallbacks: List<LiveStreamsCallback>) {
    // Stays null until the IO block sets it; any thrown exception, including one from !! when the
    // handler is null, leaves it false.
    var liveStreamsSavedToDB: Boolean? = null

    withContext(Dispatchers.IO) {
        liveStreamDBHandler?.makeEmptyLiveStreams(userID, loginType)
        emptyLive = false

        try {
            liveStreamsSavedToDB =
                liveStreamDBHandler?.addAllAvailableChannel(liveStreamsCallbacks)!!
        } catch (e: Exception) {
            liveStreamsSavedToDB = false
        }

        // Runs only when the insert succeeded.
        if (liveStreamsSavedToDB == true) {
            liveStreamDBHandler?.updateImportStatus(
                StringDecoder.decode("ScKit-f2537833d7315ac9191a9105f3f00ad3", "ScKit-66d69b4794b7c36e"),
                AppConst.DOWNLOADED_STATUS
            )
        }
    }
    // Runs whether or not the insert succeeded.
    insertLiveMoviesSeriesStreamsProgress(
        StringDecoder.decode("ScKit-f2537833d7315ac9191a9105f3f00ad3", "ScKit-66d69b4794b7c36e")
    )
    Common.installEPGIfRequired(context)
}
