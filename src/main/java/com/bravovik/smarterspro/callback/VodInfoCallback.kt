/*
 * Gson fills info from the panel's answer, with video and audio nested inside it. Every property
 * is nullable and stays null when its key is missing. releaseDate is a read-only alias that
 * returns releasedate, so both names give the same value.
 */
package com.bravovik.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** The panel's details of one movie. */
class VodInfoCallback {
    var info: Info? = null

    class Info {
        /**
         * These properties have no SerializedName, so their JSON keys are their own names, such as
         * tmdb_id and releasedate.
         */
        var tmdb_id: String? = null
        var director: String? = null
        var cast: String? = null
        var plot: String? = null
        var genre: String? = null
        var rating: String? = null
        var releasedate: String? = null

        @SerializedName("youtube_trailer")
        var youTubeTrailer: String? = null

        @SerializedName("duration_secs")
        var durationSec: Int? = null

        @SerializedName("backdrop_path")
        var backdropPath: List<String>? = null
        var video: Video? = null
        var audio: Audio? = null

        /** ImportDataActivity reads the release date under this name. */
        val releaseDate: String?
            get() = releasedate
    }

    class Video {
        var width: Int? = null

        @SerializedName("coded_width")
        var codedWidth: Int? = null
    }

    class Audio {
        @SerializedName("channel_layout")
        var channelLayout: String? = null
    }
}
