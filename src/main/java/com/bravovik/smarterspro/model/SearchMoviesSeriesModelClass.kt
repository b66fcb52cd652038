package com.bravovik.smarterspro.model

/** One result of the search screen: a channel, a movie or a series, told apart by [type]. */
class SearchMoviesSeriesModelClass {
    var name: String? = null
    var cover: String? = null
    var streamID: String? = null
    var type: String? = null
    var containerExtension: String? = null
    var categoryID: String? = null
    var num: String? = null
    var url: String? = null
    var rating: String? = null
    var duration: String? = null
    var epgChannelID: String? = null
    var description: String? = null
    var cast: String? = null
    var director: String? = null
    var genre: String? = null
    var releaseDate: String? = null
    var lastModified: String? = null
    var youtubeTrailer: String? = null
    var backdropPath: String? = null
}
