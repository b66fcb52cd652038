package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.callback.LiveStreamsCallback
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.protection.runtime.text.decoding.core.StringDecoder

internal suspend fun ImportDataActivity.saveLiveStreams(liveStreamsCallbacks: List<LiveStreamsCallback>) {
    var liveStreamsSavedToDB: Boolean? = null

    withContext(Dispatchers.IO) {
        // Old streams for this user and login type are removed before inserting.
        liveStreamDBHandler?.makeEmptyLiveStreams(userID, loginType)
        emptyLive = false

        try {
            // A null handler makes !! throw; that or any insert failure is caught and stored as
            // false.
            liveStreamsSavedToDB =
                liveStreamDBHandler?.addAllAvailableChannel(liveStreamsCallbacks)!!
        } catch (e: Exception) {
            liveStreamsSavedToDB = false
        }

        // Runs whether or not the insert succeeded.
        liveStreamDBHandler?.updateImportStatus(
            StringDecoder.decode("ScKit-b065272b4a763404ca6ee7a0385b6f4b", "ScKit-b1352f8b817a0d9e"),
            AppConst.DOWNLOADED_STATUS
        )
    }
    // Runs after the IO block finishes, on the caller's context.
    insertLiveMoviesSeriesStreamsProgress(
        StringDecoder.decode("ScKit-756c6dfb21bbaf27db3c4878bf894c2d", "ScKit-96c5d810f8ea71ed")
    )
    Common.installEPGIfRequired(context)
}
