/*
 * Processes one fetched series-info response during the data import. It advances the activity's
 * request counter and progress, then parses the JSON. It fills the activity's episode list and
 * season set, and saves a RecentMoviesInfoModel built from the activity's current-series fields
 * through the database handler on the IO dispatcher. All shared state lives on ImportDataActivity,
 * which this class reads and changes directly. After the save, or at once when the response is
 * null, it posts a one-second delayed step on the main looper that either asks for the next series
 * or reports that all series info is fetched.
 */
package com.bravovik.smarterspro.activity

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Wraps one response element; tmdbSeriesNameFilePath is only copied onto the saved model, as an
 * empty string when null.
 */
class ImportDataSeriesEpisodeInfoResponse(
    private val activity: ImportDataActivity,
    private val jsonElement: JsonElement?,
    private val tmdbSeriesNameFilePath: String?
) {

    suspend fun run() {
        // The counter is only ever incremented here, so the first call passes (166, 1666), the
        // second (167, 1833) and every later call (167, 0).
        activity.seriesRequestCountNumber = activity.seriesRequestCountNumber + 1
        when (activity.seriesRequestCountNumber) {
            1 -> activity.updateProgressChunks(166, 1666)
            2 -> activity.updateProgressChunks(167, 1833)
            else -> activity.updateProgressChunks(167, 0)
        }

        // A null response saves nothing; after 1000 ms on the main thread the chain still moves to
        // the next series or finishes, so one failed request does not stall the import.
        if (jsonElement == null) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ advanceSeriesFetch(activity) }, 1000L)
            return
        }

        var jsonObject: JSONObject? = null
        try {
            // If the element's text is not a JSON object, jsonObject stays null and every later
            // lookup through ?. yields null, yet the model below is still saved from the
            // activity's current fields.
            jsonObject = JSONObject(jsonElement!!.toString())
        } catch (_: Exception) {
        }

        try {
            jsonObject?.getString(StringDecoder.decode("ScKit-d9748991f4f8d70ae8d655fd85f04d6f", "ScKit-0a84f2d70c3dce45"))
        } catch (_: Exception) {
        }


        val episodes = StringDecoder.decode(
            "ScKit-f6e281e39ecc120007a5baa96d858ed6",
            "ScKit-0a84f2d70c3dce45"
        )
        // Read as a plain string only to test that the episodes field exists and differs from the
        // decoded value checked below; the parsing re-reads the same field as an array or as an
        // object.
        var jsonElementEpisodes: String? = null
        try {
            jsonElementEpisodes = jsonObject?.getString(episodes)
        } catch (_: Exception) {
        }

        try {
            if (jsonObject != null) {
                val info = jsonObject.getJSONObject(
                    StringDecoder.decode(
                        "ScKit-dc54287f12ba6a7f272ff3c841d54dfa",
                        "ScKit-0a84f2d70c3dce45"
                    )
                )
                if (info.getString(
                        StringDecoder.decode(
                            "ScKit-ede4417248b6a6fc248bb1282d83dcd1",
                            "ScKit-95f50f54fd8b8d9d"
                        )
                    ) != null
                ) {
                    // The release date comes from a nested object; an empty value is replaced by a
                    // decoded default, and any missing key throws into the catch, keeping the
                    // previous date.
                    activity.currentSeriesReleaseDate =
                        info.getString(
                            StringDecoder.decode(
                                "ScKit-ede4417248b6a6fc248bb1282d83dcd1",
                                "ScKit-95f50f54fd8b8d9d"
                            )
                        )
                    if (activity.currentSeriesReleaseDate == "") activity.currentSeriesReleaseDate =
                        StringDecoder.decode(
                            "ScKit-e284abdd9ac139a862ffa65a6e701363",
                            "ScKit-95f50f54fd8b8d9d"
                        )
                }
            }
        } catch (_: Exception) {
        }

        // Episodes may arrive either as an array of arrays or as an object whose values are arrays
        if (jsonElementEpisodes != null && jsonElementEpisodes != StringDecoder.decode(
                "ScKit-7cd6bfd07e53109f8c28e72bc690ef55",
                "ScKit-95f50f54fd8b8d9d"
            )
        ) {
            // First attempt treats the field as an array and hands each nested JSONArray, with its
            // length, to episodeSetFromJson; if the field is an object, getJSONArray throws and
            // this block adds nothing.
            try {
                val jsonArray = jsonObject?.getJSONArray(
                    StringDecoder.decode(
                        "ScKit-f6e281e39ecc120007a5baa96d858ed6",
                        "ScKit-0a84f2d70c3dce45"
                    )
                )
                val arrayLength = jsonArray?.length()
                activity.episdoeDetailsCallbacksList.clear()
                // A null arrayLength makes !! throw, which the surrounding catch swallows.
                for (i in 0..<arrayLength!!) {
                    if (jsonArray!!.get(i) is JSONArray) {
                        val jsonArray2 = JSONArray(jsonArray.get(i).toString())
                        val length = jsonArray2.length()

                        activity.episodeSetFromJson(jsonArray2, length)
                    }
                }
            } catch (_: Exception) {
            }

            try {
                val jsonObj = jsonObject?.getJSONObject(
                    StringDecoder.decode(
                        "ScKit-f6e281e39ecc120007a5baa96d858ed6",
                        "ScKit-0a84f2d70c3dce45"
                    )
                )
                // The list is cleared only after getJSONObject succeeds; when the field was an
                // array, that call throws first, so the episodes gathered by the block above
                // survive.
                activity.episdoeDetailsCallbacksList.clear()
                val iter = jsonObj!!.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    if (jsonObj.get(key) is JSONArray) {
                        val jsonArray2 = JSONArray(jsonObj.get(key).toString())
                        val length = jsonArray2.length()
                        activity.episodeSetFromJson(jsonArray2, length)
                    }
                }
            } catch (_: Exception) {
            }
        }

        // Collects distinct season numbers, skipping null and -1. This method never clears
        // seasonsArray, so its size, saved as the season count below, covers whatever it held
        // before. Example: seasons 1, 1, 2, -1 into an empty set add 1 and 2, giving a count of 2.
        if (!activity.episdoeDetailsCallbacksList.isEmpty()) {
            for (k in activity.episdoeDetailsCallbacksList.indices) {
                if (activity.episdoeDetailsCallbacksList[k].getSeasonNumber() != null) {
                    if (activity.episdoeDetailsCallbacksList[k].getSeasonNumber() != -1 && !activity.seasonsArray.contains(
                            activity.episdoeDetailsCallbacksList[k].getSeasonNumber()
                        )
                    ) {
                        activity.seasonsArray.add(activity.episdoeDetailsCallbacksList[k].getSeasonNumber()!!)
                    }
                }
            }
        }

        // Run suspends until the database insert on the IO dispatcher returns, so the next-series
        // step below is posted only after the save call.
        withContext(Dispatchers.IO) {
            val recentMoviesInfoModel = RecentMoviesInfoModel()
            recentMoviesInfoModel.name = activity.currentSeriesInfoName
            recentMoviesInfoModel.director = activity.currentSeriesInfoDirector
            recentMoviesInfoModel.backdropPath = activity.currentSeriesInfoBackdrop
            recentMoviesInfoModel.cast = activity.currentSeriesInfoCast
            // The series ID is stored as text in streamID.
            recentMoviesInfoModel.streamID = activity.currentSeriesInfoSeriesID.toString()
            recentMoviesInfoModel.description = activity.currentSeriesInfoPlot
            recentMoviesInfoModel.genre = activity.currentSeriesInfoGenre
            recentMoviesInfoModel.categoryID = activity.currentSeriesInfoCategoryID
            recentMoviesInfoModel.releaseDate = activity.currentSeriesReleaseDate
            recentMoviesInfoModel.rating = activity.currentSeriesInfoRating
            recentMoviesInfoModel.type = (
                StringDecoder.decode(
                    "ScKit-d4408871c149300b8554e04c4550ade1",
                    "ScKit-8c014754cfde2ca1"
                )
            )
            recentMoviesInfoModel.url = activity.currentMovieURL
            recentMoviesInfoModel.seasons = activity.seasonsArray.size
            recentMoviesInfoModel.cover = activity.currentSeriesInfoCover
            recentMoviesInfoModel.youtubeTrailer = activity.currentSeriesInfoTrailer
            recentMoviesInfoModel.lastModified = activity.currentSeriesInfoLastModified
            recentMoviesInfoModel.num = activity.currentSeriesNum
            recentMoviesInfoModel.tmdbMovieNameFilePath = tmdbSeriesNameFilePath ?: ""
            activity.liveStreamDBHandler?.addToRecentMoviesSeriesInfoTable(recentMoviesInfoModel)
        }

        val handler = Handler(Looper.getMainLooper())
        // The same one-second main-thread step as for a null response, now after the save.
        handler.postDelayed({ advanceSeriesFetchRetry(activity) }, 1000)
    }

    companion object {
        /**
         * Decides the next step from lastAddedSeries alone: while it has entries the next series
         * is requested; once it is empty, completion is reported.
         */
        fun advanceSeriesFetch(activity: ImportDataActivity) {
            if (activity.lastAddedSeries.size > 0) {
                activity.getNextSeriesInfo()
            } else {
                activity.allSeriesInfoFetchedSuccessfully()
            }
        }

        /**
         * Makes the same decision as advanceSeriesFetch; run posts this one after a response has
         * been parsed and saved.
         */
        fun advanceSeriesFetchRetry(activity: ImportDataActivity) {
            if (activity.lastAddedSeries.size > 0) {
                activity.getNextSeriesInfo()
            } else {
                activity.allSeriesInfoFetchedSuccessfully()
            }
        }
    }

}
