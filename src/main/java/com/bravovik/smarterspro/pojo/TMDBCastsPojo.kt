package com.bravovik.smarterspro.pojo

import com.google.gson.annotations.SerializedName

/** One person of TMDB's cast list of a movie or TV show. */
class TMDBCastsPojo {
    var name: String? = null

    @SerializedName("profile_path")
    var profilePath: String? = null
}
