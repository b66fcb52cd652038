/*
 * Turns a nested map of series ID to episode ID to field map into
 * FirebaseRecentSeriesEpisodesModel objects, and appends them to allEpisodesTempList and
 * AppConst.seriesRecentList. It then builds continue-watching entries for episodes whose
 * isLastWatched matches a decoded flag. Each entry is completed with series details from the
 * fragment's liveStreamDBHandler and with the per-series timestamp and visibility maps. The
 * entries are ordered newest first, reduced to one per series, and merged into
 * AppConst.continueWatchingSeriesListFromFirebase. Every stage swallows its exceptions, so bad
 * input drops data silently instead of failing the call.
 */
package com.bravovik.smarterspro.fragment

import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.pojo.FirebaseRecentSeriesEpisodesModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import strings.protection.runtime.text.decoding.core.StringDecoder
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap

/** Builds the recent series episode list from the per-series episode data and fills the continue-watching series list. */
fun loadRecentlyWatchedSeries(
    seriesIDMap: LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Any>>>,
    allEpisodesTempList: ArrayList<FirebaseRecentSeriesEpisodesModel>,
    fragment: HomeFragment,
    seriesIDTimeStampMap: LinkedHashMap<String, Any>,
    seriesIDshowInRecentWatchListMap: LinkedHashMap<String, Any>,
    tempSeriesContList: ArrayList<ContinueWatchingMoviesSeriesClass>
) {
    // Errors inside the loops are caught here, so one error stops the remaining series, while
    // episodes already added stay in allEpisodesTempList.
    try {
        for ((seriesKey, episodesMap) in seriesIDMap) {
            for ((listKey, dataMap) in episodesMap) {
                // Each episode entry gets one model. Each field sits in its own try, so a failing
                // field leaves only that property unset, and the model is still added.
                val seriesEpisodes = FirebaseRecentSeriesEpisodesModel()

                try {
                    seriesEpisodes.seriesID = seriesKey
                } catch (e: Exception) {
                }

                try {
                    seriesEpisodes.episodeID = listKey
                } catch (e: Exception) {
                }
                try {
                    // The value may arrive as any numeric type, and each is widened or truncated
                    // to Long, so a Double of 1500.7 becomes 1500. A String or a missing value
                    // leaves the duration unassigned.
                    when (val number = dataMap[StringDecoder.decode("ScKit-654072b1615934eae33c6c9b48d6452e", "ScKit-97600e55569b09c1")]) {
                        is Long -> {
                            seriesEpisodes.episodeTotalDuration = number
                        }
                        is Int -> {
                            seriesEpisodes.episodeTotalDuration = number.toLong()
                        }
                        is Float -> {
                            seriesEpisodes.episodeTotalDuration = number.toLong()
                        }
                        is Double -> {
                            seriesEpisodes.episodeTotalDuration = number.toLong()
                        }
                    }

                } catch (e: Exception) {
                }

                try {
                    // Uses the same numeric coercion as the duration, but stores the result as the
                    // elapsed time.
                    when (val number = dataMap[StringDecoder.decode("ScKit-a4d12343c433a6600b0cb934f482f0e2", "ScKit-5b0f8b7adb08c43d")]) {
                        is Long -> {
                            seriesEpisodes.episodeElapsedTime = number
                        }
                        is Int -> {
                            seriesEpisodes.episodeElapsedTime = number.toLong()
                        }
                        is Float -> {
                            seriesEpisodes.episodeElapsedTime = number.toLong()
                        }
                        is Double -> {
                            seriesEpisodes.episodeElapsedTime = number.toLong()
                        }
                    }

                } catch (e: Exception) {
                }

                // The as? String cast skips values of any other type instead of throwing. The same
                // pattern fills the season, name and thumbnail below.
                try {
                    (dataMap[StringDecoder.decode("ScKit-0827a68e9f4a67135de38f7fcf95493e", "ScKit-97600e55569b09c1")] as? String)?.let {
                        seriesEpisodes.isLastWatched = it
                    }
                } catch (e: Exception) {
                }

                try {
                    (dataMap[StringDecoder.decode("ScKit-9bf16fa67f5a053a0f5e4d19f7ace838", "ScKit-97600e55569b09c1")] as? String)?.let {
                        seriesEpisodes.seasonNum = it
                    }
                } catch (e: Exception) {
                }

                try {
                    (dataMap[StringDecoder.decode("ScKit-016f974d8210ce10494ce49797c31444", "ScKit-5b0f8b7adb08c43d")] as? String)?.let {
                        seriesEpisodes.episodeName = it
                    }
                } catch (e: Exception) {
                }

                try {
                    (dataMap[StringDecoder.decode("ScKit-6fad04f7679d08026229e76567edb44f", "ScKit-5b0f8b7adb08c43d")] as? String)?.let {
                        seriesEpisodes.episodeThumbnail = it
                    }
                } catch (e: Exception) {
                }
                allEpisodesTempList.add(seriesEpisodes)
            }
        }

    } catch (e: Exception) {
    }

    // This only appends and never clears, so repeated calls keep growing the shared list.
    if (allEpisodesTempList.isNotEmpty()) {
        AppConst.seriesRecentList.addAll(allEpisodesTempList)
    }

    // flagValue is the single marker text compared against isLastWatched, the visibility value and
    // the duplicate check below.
    val flagValue = StringDecoder.decode("ScKit-a45fe05b293aba9254e4161559a11ce6", "ScKit-97600e55569b09c1")
    if (allEpisodesTempList.isNotEmpty()) {
        for (model in allEpisodesTempList) {
            try {
                // Only episodes marked as last watched become continue-watching entries; the rest
                // stay only in the recent list.
                if (model != null && model.isLastWatched == flagValue) {
                    // If the handler is null or the lookup returns null, !! throws and the
                    // catch skips only this episode. The remaining episodes are still
                    // processed.
                    val seriesDBModel = fragment.liveStreamDBHandler?.getSeriesStreamsWithSeriesId(model.seriesID)!!
                    val continueWatchingMovieSeries = ContinueWatchingMoviesSeriesClass()

                    // If the timestamp is missing, "null".toLong() throws NumberFormatException,
                    // which also skips only this episode.
                    continueWatchingMovieSeries.timestamp = seriesIDTimeStampMap[model.seriesID].toString().toLong()
                    // A missing map entry becomes the text "null" here instead of throwing. This
                    // value is used only by the visibility check after sorting.
                    continueWatchingMovieSeries.showInContinueWatchingList = seriesIDshowInRecentWatchListMap[model.seriesID].toString()
                    continueWatchingMovieSeries.seriesID = model.seriesID
                    continueWatchingMovieSeries.episodeNumber = model.episodeID
                    // The episode ID serves as both the episode number and the entry's id.
                    continueWatchingMovieSeries.id = model.episodeID
                    continueWatchingMovieSeries.movieElapsedTime = model.episodeElapsedTime
                    continueWatchingMovieSeries.movieDuration = model.episodeTotalDuration
                    // The episode thumbnail fills every image field. Category, trailer, backdrop,
                    // rating, name and plot come from the database series record.
                    continueWatchingMovieSeries.seriesCover = model.episodeThumbnail
                    continueWatchingMovieSeries.categoryID = seriesDBModel.categoryId
                    continueWatchingMovieSeries.mainSeriesImage = model.episodeThumbnail
                    continueWatchingMovieSeries.streamIcon = model.episodeThumbnail
                    continueWatchingMovieSeries.movieImage = model.episodeThumbnail
                    continueWatchingMovieSeries.recentlyWatchedStatus = model.isLastWatched
                    continueWatchingMovieSeries.name = model.episodeName
                    continueWatchingMovieSeries.youtubeTrailer = seriesDBModel.youTubeTrailer
                    continueWatchingMovieSeries.backdropPath = seriesDBModel.backdrop
                    continueWatchingMovieSeries.seasonNumber = Common.parseIntZero(model.seasonNum)
                    // Every entry gets the same decoded stream type.
                    continueWatchingMovieSeries.streamType = StringDecoder.decode("ScKit-b5c204dc19cc6fb0ebb44701715c4eb6", "ScKit-129e783f1663a95e")
                    continueWatchingMovieSeries.rating = seriesDBModel.rating
                    continueWatchingMovieSeries.seriesName = seriesDBModel.name
                    continueWatchingMovieSeries.description = seriesDBModel.plot
                    tempSeriesContList.add(continueWatchingMovieSeries)
                }
            } catch (_: java.lang.Exception) {
            }
        }
    }
    try {
        if (tempSeriesContList.isNotEmpty()) {

            // Sorts ascending by the timestamp converted to Int, counting a null entry or
            // timestamp as 0, and the reversal then flips the order. For example, 5, 9, 7 sorts to
            // 5, 7, 9 and ends as 9, 7, 5.
            Collections.sort(
                tempSeriesContList,
                Comparator<ContinueWatchingMoviesSeriesClass>
                { o1, o2 ->
                    (o1?.timestamp?.toInt() ?: 0).compareTo(o2?.timestamp?.toInt() ?: 0)
                })
            // Sorted by timestamp, latest first
            tempSeriesContList.reverse()

            val seriesListToBeAddedIntoContinueWatchingList = ArrayList<ContinueWatchingMoviesSeriesClass>()

            // Keep only the first entry of each series
            for (temp in tempSeriesContList) {
                // An entry is kept only when both its visibility value and its recently watched
                // status equal flagValue.
                if (temp.showInContinueWatchingList == flagValue) {
                    if (temp.recentlyWatchedStatus == flagValue) {
                        // The marker changes to flagValue when an earlier kept entry has the same
                        // seriesID. Because the list is newest first, series A with timestamps 9
                        // and 5 keeps only the entry at 9.
                        var isSeriesAlreadyAddedInAnyPositionInThisSecondList = StringDecoder.decode("ScKit-19eceddeb398a450b6a88c4d39d38a26", "ScKit-e537789d954c5fc3")

                        seriesListToBeAddedIntoContinueWatchingList.forEach {
                            if (temp.seriesID == it.seriesID) {
                                isSeriesAlreadyAddedInAnyPositionInThisSecondList = flagValue
                            }
                        }
                        if (isSeriesAlreadyAddedInAnyPositionInThisSecondList != flagValue) {
                            seriesListToBeAddedIntoContinueWatchingList.add(temp)
                        }
                    }
                }
            }
            // New entries are merged into the shared list, skipping any that its contains check
            // already finds, so entries from earlier calls remain.
            if (seriesListToBeAddedIntoContinueWatchingList.isNotEmpty()) {
                seriesListToBeAddedIntoContinueWatchingList.forEach {
                    if (!AppConst.continueWatchingSeriesListFromFirebase.contains(it)) {
                        AppConst.continueWatchingSeriesListFromFirebase.add(it)
                    }
                }
            } else {
                // When no entry qualifies, the shared list is emptied. This happens only if
                // tempSeriesContList was non-empty; with no candidates at all, the shared list is
                // left as it was.
                AppConst.continueWatchingSeriesListFromFirebase.clear()
            }
        }
    } catch (e: java.lang.Exception) {
    }
}
