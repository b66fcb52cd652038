package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.callback.VodStreamsCallback
import com.bravovik.smarterspro.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Replaces the stored movies on Dispatchers.IO and marks their import as
 * downloaded, then schedules the movies info request on the main thread.
 */
class VodStreamsTask(
    private val activity: ImportDataActivity,
    private val vodStreamsCallbacks: MutableList<VodStreamsCallback>
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            activity.liveStreamDBHandler?.makeEmptyVODStreams(
                activity.userID,
                activity.loginType
            )

            // Cleared before the insert, so it stays false even if the insert fails.
            activity.emptyMovies = false

            // Any exception here, including a null handler, is swallowed; the import status
            // below is marked downloaded only when the insert succeeds.
            var moviesInserted = false
            try {
                activity.liveStreamDBHandler!!.addAllAvailableMovies(vodStreamsCallbacks)
                moviesInserted = true
            } catch (_: Exception) {
            }

            if (moviesInserted) activity.liveStreamDBHandler?.updateImportStatus(
                StringDecoder.decode("ScKit-9b79e4269dc2eeae3b6929d7143dce44", "ScKit-86ad410e10fa5113"),
                AppConst.DOWNLOADED_STATUS
            )
        }

        // The movies info request is scheduled only when both credentials are non-empty.
        if (activity.username.isNotEmpty() && activity.password.isNotEmpty()) {
            // Start the movies info request after 2 s
            val handler = android.os.Handler(android.os.Looper.getMainLooper())
            handler.postDelayed({ runMoviesInfoRequest(activity) }, 2000)
        }
    }

    companion object {
        // Runs the movies info request once the movies are saved
        fun runMoviesInfoRequest(activity: ImportDataActivity) {
            activity.startMoviesInfoRequest()
        }
    }
}
