package com.bravovik.smarterspro.callback

import com.bravovik.smarterspro.pojo.TMDBMovieImagePojo

/** TMDB's images of a movie or TV show; the app shows the title logos. */
class TMDBMovieImageCallback {
    var logos: List<TMDBMovieImagePojo>? = null
}
