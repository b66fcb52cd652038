/*
 * Builds continue-watching entries from a map keyed by stream id, whose inner maps hold saved
 * playback values, and publishes them as the shared recent-movies list. Catalog fields come from
 * one database lookup per id, while elapsed time, duration, poster and timestamp come from the
 * inner map. Each field is read on its own, so a bad value leaves only that field unset.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.utils.AppConst
import strings.protection.runtime.text.decoding.core.StringDecoder

suspend fun MoviesInfoActivity.loadMoviesData(
    sortedMap: LinkedHashMap<String, LinkedHashMap<String, Any>>,
    tempMoviesList: ArrayList<ContinueWatchingMoviesSeriesClass>
): Boolean {
    // The map keys and the stream type are decoded once per call, before the loop, and reused for
    // every entry.
    val timestampKey = StringDecoder.decode("ScKit-758459f45d5e4b57404dc73b516f2b01", "ScKit-e9c30716cb8cf43d")
    val durationKey = StringDecoder.decode("ScKit-63eee54f2b8498d8e4eb3c755221dcd5", "ScKit-e9c30716cb8cf43d")
    val elapsedTimeKey = StringDecoder.decode("ScKit-5418e4d7502a4b010cbbec80d3c2fb2d", "ScKit-e9c30716cb8cf43d")
    val movieType = StringDecoder.decode("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef")
    val posterKey = StringDecoder.decode("ScKit-29abf102875a048d81d37fb28054cd29", "ScKit-a3f764efb91da642")
    try {

        // Iteration follows the LinkedHashMap's insertion order, so entries reach tempMoviesList
        // in that order.
        for ((streamId, value) in sortedMap) {
            // A movie missing from the database leaves its database fields at their defaults
            val liveSingleData =
                liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(streamId, movieType)


            val continueWatchingMoviesSeriesListClass = ContinueWatchingMoviesSeriesClass()
            // Each field sits in its own try, so when liveSingleData is null (no row, or a null
            // handler) the !! throws and only that one assignment is skipped.
            try {
                continueWatchingMoviesSeriesListClass.streamID =
                    liveSingleData!!.streamId
            } catch (e: Exception) {
            }
            try {
                continueWatchingMoviesSeriesListClass.categoryID =
                    liveSingleData!!.categoryId
            } catch (e: Exception) {
            }
            try {
                continueWatchingMoviesSeriesListClass.adult = liveSingleData!!.isAdult
            } catch (e: Exception) {
            }
            try {
                continueWatchingMoviesSeriesListClass.tmdbID = liveSingleData!!.tmdbID
            } catch (e: Exception) {
            }
            try {
                continueWatchingMoviesSeriesListClass.genre = liveSingleData!!.genre
            } catch (e: Exception) {
            }
            try {
                continueWatchingMoviesSeriesListClass.url = liveSingleData!!.links
            } catch (e: Exception) {
            }
            try {
                continueWatchingMoviesSeriesListClass.num = liveSingleData!!.num
            } catch (e: Exception) {
            }
            try {
                continueWatchingMoviesSeriesListClass.name = liveSingleData!!.name
            } catch (e: Exception) {
            }
            // This is set from the decoded type even when the database lookup found nothing.
            try {
                continueWatchingMoviesSeriesListClass.streamType = movieType
            } catch (e: Exception) {
            }
            try {
                continueWatchingMoviesSeriesListClass.containerExtension =
                    liveSingleData!!.contaiinerExtension
            } catch (e: Exception) {
            }
            try {
                continueWatchingMoviesSeriesListClass.rating = liveSingleData!!.ratingFromTen
            } catch (e: Exception) {
            }

            // Elapsed time may be stored as Float, Double, Int or Long; fractional values are
            // truncated, so 125.9 becomes 125, and any other type or a missing key leaves the
            // field untouched.
            try {
                when (value[elapsedTimeKey]) {
                    is Float -> continueWatchingMoviesSeriesListClass.movieElapsedTime =
                        (value[elapsedTimeKey] as Float).toLong()
                    is Double -> continueWatchingMoviesSeriesListClass.movieElapsedTime =
                        (value[elapsedTimeKey] as Double).toLong()
                    is Int -> continueWatchingMoviesSeriesListClass.movieElapsedTime =
                        (value[elapsedTimeKey] as Int).toLong()
                    is Long -> continueWatchingMoviesSeriesListClass.movieElapsedTime =
                        value[elapsedTimeKey] as Long
                }
            } catch (e: Exception) {

            }
            // Duration uses the same four-type conversion as elapsed time.
            try {
                when (value[durationKey]) {
                    is Float -> continueWatchingMoviesSeriesListClass.movieDuration =
                        (value[durationKey] as Float).toLong()
                    is Double -> continueWatchingMoviesSeriesListClass.movieDuration =
                        (value[durationKey] as Double).toLong()
                    is Int -> continueWatchingMoviesSeriesListClass.movieDuration =
                        (value[durationKey] as Int).toLong()
                    is Long -> continueWatchingMoviesSeriesListClass.movieDuration =
                        value[durationKey] as Long
                }
            } catch (e: Exception) {
            }
            // A missing or non-String poster value makes the cast throw, leaving streamIcon unset.
            try {
                continueWatchingMoviesSeriesListClass.streamIcon =
                    value[posterKey] as String
            } catch (e: Exception) {
            }
            // Only Long and Int timestamps are taken; a Float or Double timestamp is ignored,
            // unlike the two time fields above.
            try {
                val timeStamp = value[timestampKey]
                when (timeStamp) {
                    is Long -> continueWatchingMoviesSeriesListClass.timestamp = timeStamp
                    is Int -> continueWatchingMoviesSeriesListClass.timestamp = timeStamp.toLong()
                }
            } catch (e: Exception) {
            }
            // The item is added even when the database had no record for this id.
            tempMoviesList.add(continueWatchingMoviesSeriesListClass)
        }

    } catch (e: Exception) {
    }
    // An exception escaping the loop ends it early, but items already appended are still published
    // here.
    AppConst.movieRecentList.clear()
    // The shared list receives all of tempMoviesList, including any items the caller put there
    // before this call.
    return AppConst.movieRecentList.addAll(tempMoviesList)
}
