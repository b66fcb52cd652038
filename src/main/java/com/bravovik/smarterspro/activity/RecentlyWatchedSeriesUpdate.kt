/*
 * Flattens a nested map (series ID, then episode ID, then detail fields) into episode models and
 * appends them to the shared AppConst.seriesRecentList. It then builds continue-watching entries
 * for episodes whose last-watched flag equals the decoded match value. Each entry is enriched from
 * the local series database and from the per-series timestamp and visibility maps. The entries are
 * sorted newest first, reduced to one per series, and merged into
 * AppConst.continueWatchingSeriesListFromFirebase. The caller's allEpisodesTempList and
 * tempSeriesContList are appended to rather than replaced, so anything already in them takes part
 * in every stage.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.pojo.FirebaseRecentSeriesEpisodesModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common

import java.util.Collections

import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Series data comes through the separate activity parameter, whose liveStreamDBHandler does the
 * series lookups; the receiver itself is not used in the body.
 */
suspend fun SeriesInfoActivity.updateRecentlyWatchedSeries(
    seriesIDMap: LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Any>>>,
    allEpisodesTempList: ArrayList<FirebaseRecentSeriesEpisodesModel>,
    activity: SeriesInfoActivity,
    seriesIDTimeStampMap: LinkedHashMap<String, Any>,
    seriesIDShowInRecentWatchListMap: LinkedHashMap<String, Any>,
    tempSeriesContList: ArrayList<ContinueWatchingMoviesSeriesClass>
) {
    try {

        // Each inner details map yields exactly one FirebaseRecentSeriesEpisodesModel, which is
        // added to allEpisodesTempList even when none of its fields could be read.
        seriesIDMap.entries.forEachIndexed { _, (seriesId, episodeMap) ->

            episodeMap.entries.forEachIndexed { _, (episodeId, episodeDetails) ->

                val episodeModel = FirebaseRecentSeriesEpisodesModel()


                // Each field is read in its own try block, so one failure leaves only that field
                // at its default and the remaining fields still fill in.
                try {
                    episodeModel.seriesID = seriesId
                } catch (e: Exception) {
                }


                try {
                    episodeModel.episodeID = episodeId
                } catch (e: Exception) {
                }


                try {
                    // A number may arrive as Long, Int, Float or Double, and every form is stored
                    // as a Long with any fraction dropped, so 125.9 becomes 125; any other type
                    // leaves the field unset.
                    episodeDetails[StringDecoder.decode("ScKit-cccc98820b07c01ff8e6720df8afbc83", "ScKit-1c28fbbacd267561")]?.apply {
                        when (this) {
                            is Long -> episodeModel.episodeTotalDuration = this
                            is Int -> episodeModel.episodeTotalDuration = this.toLong()
                            is Float -> episodeModel.episodeTotalDuration = this.toLong()
                            is Double -> episodeModel.episodeTotalDuration = this.toLong()
                        }
                    }
                } catch (e: Exception) {
                }


                try {
                    episodeDetails[StringDecoder.decode("ScKit-87d335fc072ae72ce1eed77b9be261fd", "ScKit-1c28fbbacd267561")]?.apply {
                        when (this) {
                            is Long -> episodeModel.episodeElapsedTime = this
                            is Int -> episodeModel.episodeElapsedTime = this.toLong()
                            is Float -> episodeModel.episodeElapsedTime = this.toLong()
                            is Double -> episodeModel.episodeElapsedTime = this.toLong()
                        }
                    }
                } catch (e: Exception) {
                }


                try {
                    episodeDetails[StringDecoder.decode("ScKit-022e1dd7713859afecf009dbc737c8f7", "ScKit-1c28fbbacd267561")]?.apply {
                        // Text fields are copied only when the stored value really is a String;
                        // any other type is ignored silently.
                        if(this is String) {
                            episodeModel.isLastWatched = this
                        }
                    }

                } catch (e: Exception) {
                }


                try {
                    episodeDetails[StringDecoder.decode("ScKit-761436fa3a00f7effb385414af66ee12", "ScKit-1c28fbbacd267561")]?.apply {
                        if(this is String) {
                            episodeModel.seasonNum = this
                        }
                    }

                } catch (e: Exception) {
                }


                try {
                    episodeDetails[StringDecoder.decode("ScKit-0173228bbd71db0f230e51dd75a28c06", "ScKit-e78da8565c3e786d")]?.apply {
                        if(this is String) {
                            episodeModel.episodeName = this
                        }
                    }

                } catch (e: Exception) {
                }


                try {
                    episodeDetails[StringDecoder.decode("ScKit-572b39804a305677290fc4b5cc2144e1", "ScKit-e78da8565c3e786d")]?.apply {
                        if(this is String) {
                            episodeModel.episodeThumbnail = this
                        }
                    }

                } catch (e: Exception) {
                }

                allEpisodesTempList.add(episodeModel)
            }
        }

    } catch (e: Exception) {
    }

    if(allEpisodesTempList.isNotEmpty())
        // The shared list is never cleared here, so each call adds this batch on top of whatever
        // earlier calls stored.
        AppConst.seriesRecentList.addAll(allEpisodesTempList)

    // This one decoded value serves three tests below: the last-watched flag, the show-in-list
    // flag, and the marker that a series was already kept.
    val matchValue = StringDecoder.decode("ScKit-5559b8a139e7019463cd827a5fe63479", "ScKit-e78da8565c3e786d")

    if (allEpisodesTempList.isNotEmpty()) {
        try {
            allEpisodesTempList.forEach { episodeModel ->

                if(episodeModel!=null && episodeModel.isLastWatched == matchValue){


                    // If the database handler is null or no row matches the series ID, the elvis
                    // return skips this episode.
                    val seriesModel: SeriesDBModel? =
                        activity.liveStreamDBHandler?.getSeriesStreamsWithSeriesId(episodeModel.seriesID)
                            ?: return@forEach


                    val continueWatchingSeriesList = ContinueWatchingMoviesSeriesClass()
                    // If the series has no timestamp, or it is not a whole number, the entry is skipped.
                    continueWatchingSeriesList.timestamp = seriesIDTimeStampMap[episodeModel.seriesID].toString().toLongOrNull()
                        ?: return@forEach
                    // A missing key becomes the text "null" through toString instead of failing,
                    // and the filter further down compares that text with the match value.
                    continueWatchingSeriesList.showInContinueWatchingList = seriesIDShowInRecentWatchListMap[episodeModel.seriesID].toString()


                    continueWatchingSeriesList.seriesID = episodeModel.seriesID
                    // The episode ID fills both episodeNumber and id.
                    continueWatchingSeriesList.episodeNumber = episodeModel.episodeID


                    continueWatchingSeriesList.id = episodeModel.episodeID


                    continueWatchingSeriesList.movieElapsedTime = episodeModel.episodeElapsedTime
                    continueWatchingSeriesList.movieDuration = episodeModel.episodeTotalDuration


                    continueWatchingSeriesList.seriesCover = episodeModel.episodeThumbnail


                    // The early return above guarantees seriesModel is non-null at this point.
                    continueWatchingSeriesList.categoryID = seriesModel!!.categoryId
                    // One episode thumbnail is reused as cover, main image, stream icon and movie
                    // image.
                    continueWatchingSeriesList.mainSeriesImage = episodeModel.episodeThumbnail
                    continueWatchingSeriesList.streamIcon = episodeModel.episodeThumbnail
                    continueWatchingSeriesList.movieImage = episodeModel.episodeThumbnail


                    // Only episodes whose isLastWatched equals the match value reach this point,
                    // so the flag is non-null here.
                    continueWatchingSeriesList.recentlyWatchedStatus = episodeModel.isLastWatched!!
                    continueWatchingSeriesList.name = episodeModel.episodeName
                    continueWatchingSeriesList.youtubeTrailer = seriesModel.youTubeTrailer
                    continueWatchingSeriesList.backdropPath = seriesModel.backdrop
                    continueWatchingSeriesList.seasonNumber = Common.parseIntZero(episodeModel.seasonNum)

                    continueWatchingSeriesList.streamType = StringDecoder.decode("ScKit-96b4d00b728f93aa352127cc0dcfb0f6", "ScKit-2f5601da6e6e19ce")

                    continueWatchingSeriesList.rating = seriesModel.rating
                    continueWatchingSeriesList.seriesName = seriesModel.name
                    continueWatchingSeriesList.description = seriesModel.plot

                    tempSeriesContList.add(continueWatchingSeriesList)
                }
            }

        } catch (e: Exception) {
        }
    }

    // The list is sorted ascending and then reversed, which puts it newest first. Timestamps 100,
    // 300, 200 become 100, 200, 300 and then 300, 200, 100, so the loop below keeps each series'
    // most recent episode.
    try {
        //sort episode list by timestamp
        if(tempSeriesContList.isNotEmpty()){

            //SortList By Timestamp
            Comparator<ContinueWatchingMoviesSeriesClass> { firstSeries, secondSeries ->
                val timestamp1 = firstSeries?.timestamp?.toInt() ?: 0
                // Timestamps are narrowed to Int before the comparison, and a missing entry or
                // timestamp counts as 0.
                val timestamp2 = secondSeries?.timestamp?.toInt() ?: 0
                timestamp1.compareTo(timestamp2)
            }.apply {
                Collections.sort(tempSeriesContList, this)
            }

            tempSeriesContList.reverse()

            // keep only the first matching entry of each series
            val distinctContinueWatchingSeriesList =
                mutableListOf<ContinueWatchingMoviesSeriesClass>()
            for (series in tempSeriesContList) {
                // An entry is kept only if its series is flagged to show and its episode is the
                // last watched. For each series, the first such entry in newest-first order wins.
                if (series.showInContinueWatchingList == matchValue && series.recentlyWatchedStatus == matchValue) {
                    // The flag starts at a different decoded value and switches to matchValue once
                    // an entry with the same series ID is found among those already kept; each
                    // check scans the kept list linearly.
                    var seriesIdExists = StringDecoder.decode("ScKit-9fe0ad952eabbd8c20a61504cc548618", "ScKit-a28682bab974277b")
                    for (uniqueSeries in distinctContinueWatchingSeriesList) {
                        if (series.seriesID == uniqueSeries.seriesID) {
                            seriesIdExists = matchValue
                            break
                        }
                    }
                    if (seriesIdExists != matchValue) {
                        distinctContinueWatchingSeriesList.add(series)
                    }
                }
            }
            // Kept entries are merged in only if the shared list does not already contain an equal
            // one. If every entry was filtered out, the shared list is emptied instead. When
            // tempSeriesContList is empty, this whole block is skipped and the shared list stays
            // untouched.
            if (distinctContinueWatchingSeriesList.isNotEmpty()) {
                for(series in distinctContinueWatchingSeriesList) {
                    if(!AppConst.continueWatchingSeriesListFromFirebase.contains(series)) {
                        AppConst.continueWatchingSeriesListFromFirebase.add(series)
                    }
                }
            } else {
                AppConst.continueWatchingSeriesListFromFirebase.clear()
            }

        }

    } catch (e: Exception) {
    }

}
