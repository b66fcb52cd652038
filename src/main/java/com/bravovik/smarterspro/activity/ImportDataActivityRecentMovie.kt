/*
 * Builds a RecentMoviesInfoModel from metadata parsed out of a VOD info response plus the
 * activity's current-movie fields (name, stream ID, category, container extension, cover, URL,
 * num). It then hands the model to the database handler to be added to the recent movies/series
 * info table. Nothing here validates values; empty strings pass through as given.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import strings.protection.runtime.text.decoding.core.StringDecoder

internal fun ImportDataActivity.saveRecentMovie(
    movieDirector: String,
    backdropPathFinal: String,
    cast: String,
    description: String,
    genere: String,
    releaseDate: String,
    youtubeTrailer: String,
    rating: String,
    finalDuration: String,
    duration: Int,
    videoQualityName: String,
    channelLayout: String,
    tmdbMovieNameFilePath: String
) {
    val recentMoviesInfoModel = RecentMoviesInfoModel()
    recentMoviesInfoModel.name = currentMovieInfoName
    recentMoviesInfoModel.director = movieDirector
    recentMoviesInfoModel.backdropPath = backdropPathFinal
    recentMoviesInfoModel.cast = cast
    // The stream ID is stored as text, so the model's streamID is always a String whatever the
    // activity field's type.
    recentMoviesInfoModel.streamID = currentMovieInfoStreamID.toString()
    recentMoviesInfoModel.description = description
    recentMoviesInfoModel.genre = genere
    recentMoviesInfoModel.categoryID = currentMovieInfoCategoryID
    recentMoviesInfoModel.releaseDate = releaseDate
    recentMoviesInfoModel.youtubeTrailer = youtubeTrailer
    recentMoviesInfoModel.rating = rating
    recentMoviesInfoModel.duration = finalDuration
    recentMoviesInfoModel.lastModified = duration.toString()
    recentMoviesInfoModel.containerExtension = currentMovieContainerExtension
    recentMoviesInfoModel.type = StringDecoder.decode(
        "ScKit-9b9f2d2c72eeca5c692b0fa507d9c66b",
        "ScKit-08ed4c930335ca38"
    )
    recentMoviesInfoModel.videoQualityName = videoQualityName
    // The audio channel layout string is what fills the model's audio quality name.
    recentMoviesInfoModel.audioQualityName = channelLayout
    recentMoviesInfoModel.cover = currentMovieCover
    recentMoviesInfoModel.url = currentMovieURL
    recentMoviesInfoModel.num = currentMovieNum
    recentMoviesInfoModel.tmdbMovieNameFilePath = tmdbMovieNameFilePath

    // When the handler is null the safe call skips the insert and the movie is silently not
    // recorded.
    liveStreamDBHandler?.addToRecentMoviesSeriesInfoTable(recentMoviesInfoModel)
}
