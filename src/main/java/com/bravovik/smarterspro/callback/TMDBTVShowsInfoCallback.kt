package com.bravovik.smarterspro.callback

/** TMDB's details of a TV show (tv/{id}), asked for its genres and creators; no screen reads its fields yet. */
class TMDBTVShowsInfoCallback
