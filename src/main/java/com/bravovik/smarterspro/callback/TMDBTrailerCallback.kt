package com.bravovik.smarterspro.callback

/** TMDB's videos of a movie or TV show (its trailers); no screen reads its fields yet. */
class TMDBTrailerCallback
