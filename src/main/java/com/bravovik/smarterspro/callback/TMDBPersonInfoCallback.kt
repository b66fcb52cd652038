package com.bravovik.smarterspro.callback

/** TMDB's details of a person (person/{id}); no screen reads its fields yet. */
class TMDBPersonInfoCallback
