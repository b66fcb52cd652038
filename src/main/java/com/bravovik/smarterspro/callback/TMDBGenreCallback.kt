package com.bravovik.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** TMDB's details of a movie (movie/{id}), asked for its genres and rating. */
class TMDBGenreCallback {
    var genres: List<Genre>? = null

    @SerializedName("vote_average")
    var voteAverage: Double? = null

    class Genre {
        var id: Int? = null
        var name: String? = null
    }
}
