package com.bravovik.smarterspro.callback

/** TMDB's answer to a movie search by title (search/movie); no screen reads its fields yet. */
class SearchTMDBMoviesCallback
