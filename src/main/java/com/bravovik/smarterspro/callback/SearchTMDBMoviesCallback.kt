package com.bravovik.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** TMDB's answer to a movie search by title (search/movie). */
class SearchTMDBMoviesCallback {
    @SerializedName("total_results")
    var totalResults: Int? = null

    var results: List<Result>? = null

    class Result {
        var id: Int? = null
        var title: String? = null

        @SerializedName("original_title")
        var originalTitle: String? = null
    }
}
