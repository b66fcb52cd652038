package com.bravovik.smarterspro.callback

import com.bravovik.smarterspro.pojo.TMDBCastsPojo

/** TMDB's credits of a movie or TV show; the app shows the cast. */
class TMDBCastsCallback {
    var cast: List<TMDBCastsPojo>? = null
}
