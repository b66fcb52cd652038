package com.bravovik.smarterspro.activity

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bravovik.smarterspro.callback.GetSeriesStreamCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the series streams on Dispatchers.IO, then schedules the
 * series info request on the main thread.
 */
class SeriesStreamsTask(
    private val activity: ImportDataActivity,
    private val seriesCallbacks: MutableList<GetSeriesStreamCallback>
) {
    suspend fun run() {
        // withContext suspends until the save finishes, so the info request below is only
        // scheduled after the streams are stored.
        withContext(Dispatchers.IO) {
            saveSeriesStreams(activity as Context, seriesCallbacks)
        }

        // Both credentials must be non-empty, otherwise no series info request is scheduled.
        if (activity.username.isNotEmpty() && activity.password.isNotEmpty()) {
            // Start the series info request after 2 s
            val handler = Handler(Looper.getMainLooper())
            // Posted to the main looper, so it runs on the main thread 2000 ms later.
            handler.postDelayed({ runSeriesInfoRequest(activity) }, 2000)
        }
    }

    companion object {
        // Runs the series info request once the series streams are saved
        fun runSeriesInfoRequest(activity: ImportDataActivity) {
            activity.startSeriesInfoRequest()
        }
    }
}
