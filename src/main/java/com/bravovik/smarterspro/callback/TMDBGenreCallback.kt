package com.bravovik.smarterspro.callback

/** TMDB's details of a movie (movie/{id}), asked for its genres; no screen reads its fields yet. */
class TMDBGenreCallback
