package com.bravovik.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** TMDB's answer to a TV show search by name. */
class SearchTMDBTVShowsCallback {
    @SerializedName("total_results")
    var totalResults: Int? = null

    var results: List<Result>? = null

    class Result {
        var id: Int? = null
        var name: String? = null

        @SerializedName("original_name")
        var originalName: String? = null
    }
}
