/*
 * Gson fills each property from the JSON key in its SerializedName, or from the property's own
 * name where none is given. LiveStreamDBHandler copies every property into one series_streams row.
 */
package com.bravovik.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** One series of the panel. */
class GetSeriesStreamCallback {
    var num: String? = null
    var name: String? = null

    @SerializedName("series_id")
    var seriesId: String? = null
    var cover: String? = null
    var plot: String? = null
    var cast: String? = null
    var director: String? = null
    var genre: String? = null
    var releaseDate: String? = null

    @SerializedName("last_modified")
    var lastModified: String? = null
    var rating: String? = null

    @SerializedName("rating_5based")
    var rating5based: String? = null

    /**
     * Only the first path is stored; a null or empty list stores null.
     */
    @SerializedName("backdrop_path")
    var backdropPath: List<String>? = null

    @SerializedName("youtube_trailer")
    var youtubeTrailer: String? = null

    @SerializedName("episode_run_time")
    var episodeRunTime: String? = null

    @SerializedName("category_id")
    var categoryId: String? = null
}
