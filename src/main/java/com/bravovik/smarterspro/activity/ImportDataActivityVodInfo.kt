/*
 * Handles one VOD info response during import. It first advances the import progress, then pulls
 * each optional metadata field into a local with a default. From those it derives a video quality
 * name and a readable duration, and saves them through saveRecentMovie on the IO dispatcher.
 * Whether info is present or not, it then posts a VodInfoResponse continuation to the main looper
 * one second later. That continuation either requests the next movie or finishes.
 */
package com.bravovik.smarterspro.activity

import android.os.Handler
import android.os.Looper
import com.bravovik.smarterspro.callback.VodInfoCallback
import com.bravovik.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Random
import strings.protection.runtime.text.decoding.core.StringDecoder

internal suspend fun ImportDataActivity.onVodInfoResponse(
    vodInfoCallback: VodInfoCallback,
    tmdbMovieNameFilePath: String
) {
    // The counter lives on the activity and is never reset here, so the branch depends on how many
    // responses have arrived in total. Only the first and second responses get their own progress
    // values.
    moviesRequestCountNumber += 1

    when (moviesRequestCountNumber) {
        1 -> {
            updateProgressChunks(166, 1666)
        }

        2 -> {
            updateProgressChunks(167, 1833)
        }

        else -> {
            updateProgressChunks(167, 0)
        }
    }

    if (vodInfoCallback.info != null) {
        var backdropPathFinal: String
        var backdropPathList: ArrayList<String>
        var description = ""
        var cast = ""
        var rating = ""
        var genere = ""
        var youtubeTrailer = ""
        var movieDirector = ""
        var releaseDate = ""
        var videoQualityName = ""
        var channelLayout = ""
        var duration = 0
        var finalDuration: String

        backdropPathList = ArrayList()
        backdropPathFinal = ""
        finalDuration = ""

        // Every field is optional: a missing one keeps its default value
        var videoWidth: Any? = Any()
        var videoCodedWidth: Any = Any()
        try {
            // A null anywhere in the chain makes !! throw, which is caught. videoWidth then keeps
            // its Any() placeholder, which is neither Int nor Double, so no quality name is set.
            videoWidth = vodInfoCallback.info?.video?.width!!
        } catch (e: Exception) {
        }
        try {
            youtubeTrailer = vodInfoCallback.info?.youTubeTrailer!!
        } catch (e: Exception) {
        }
        try {
            videoCodedWidth = vodInfoCallback.info?.video?.codedWidth!!
        } catch (e: Exception) {
        }

        // A zero width, which may arrive as Int or Double, falls back to codedWidth, and to null
        // when that is zero too. A missing width keeps the placeholder and skips this fallback.
        if ((videoWidth == 0) || (videoWidth == 0.0)) {
            videoWidth = if ((videoCodedWidth == 0) || (videoCodedWidth == 0.0)) {
                null
            } else {
                videoCodedWidth
            }
        }
        if (videoWidth != null) {
            // A Double width is truncated, so 1920.0 becomes 1920 before the lookup.
            if (videoWidth is Double) {
                videoQualityName = Common.getVideoQualityName(videoWidth.toInt())
            } else if (videoWidth is Int) {
                videoQualityName = Common.getVideoQualityName(videoWidth)
            }
        }
        try {
            channelLayout = vodInfoCallback.info?.audio?.channelLayout!!
        } catch (e: Exception) {
        }
        try {
            duration = vodInfoCallback.info?.durationSec!!
        } catch (e: Exception) {
        }
        try {
            // Seconds are rounded to whole minutes, then split. For example, 5400 s gives 90
            // minutes, so hour 1 and minute 30. 1500 s gives 25 minutes, so "25m". A missing
            // duration of 0 gives "0m". Any failure falls back to the raw seconds as text.
            val totalMinutes = Math.round(duration / 60.0f)
            val hour = totalMinutes / 60
            val minute =
                totalMinutes % 60

            finalDuration = if (hour == 0) {
                minute.toString() + "m"
            } else {
                hour.toString() + StringDecoder.decode(
                    "ScKit-c5286e4709b37f5019afef6bffe0e12a",
                    "ScKit-78daf048db2b2d43"
                ) + minute + "m"
            }
        } catch (e: Exception) {
            finalDuration = duration.toString()
        }
        try {
            movieDirector = vodInfoCallback.info?.director!!
        } catch (e: Exception) {
        }
        try {
            cast = vodInfoCallback.info?.cast!!
        } catch (e: Exception) {
        }
        try {
            releaseDate = vodInfoCallback.info?.releasedate!!
        } catch (e: Exception) {
        }
        try {
            rating = vodInfoCallback.info?.rating!!
        } catch (e: Exception) {
        }
        try {
            description = vodInfoCallback.info?.plot!!
        } catch (e: Exception) {
        }
        try {
            genere = vodInfoCallback.info?.genre!!
        } catch (e: Exception) {
        }
        try {
            // The unchecked cast throws if backdropPath is not an ArrayList. The catch then leaves
            // the list empty and backdropPathFinal empty.
            if (vodInfoCallback.info?.backdropPath != null) {
                val newSaveLoadArray: ArrayList<String> =
                    vodInfoCallback.info?.backdropPath as ArrayList<String>
                backdropPathList = newSaveLoadArray
            }

            if (backdropPathList.size > 0) {
                // A random backdrop is chosen, so repeated imports of the same movie may store
                // different images.
                val backdropPathIndex = Random().nextInt(backdropPathList.size)
                backdropPathFinal = backdropPathList[backdropPathIndex]
            }
        } catch (e: Exception) {
        }

        // The suspend call resumes only after the save finishes on IO, so the continuation below
        // is scheduled after the database write.
        withContext(Dispatchers.IO) {
            saveRecentMovie(
                movieDirector,
                backdropPathFinal,
                cast,
                description,
                genere,
                releaseDate,
                youtubeTrailer,
                rating,
                finalDuration,
                duration,
                videoQualityName,
                channelLayout,
                tmdbMovieNameFilePath
            )
        }
        // Posting to the main looper with a 1000 ms delay runs the next step on the UI thread and
        // spaces successive info requests a second apart.
        val runnable = Runnable { VodInfoResponse.continueOrFinishMovies(this) }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(runnable, 1000)
    } else {
        // With no info nothing is saved, but the import still moves on through the retry
        // continuation instead of stopping.
        val runnable = Runnable { VodInfoResponse.continueOrFinishMoviesRetry(this) }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(runnable, 1000)
    }
}
