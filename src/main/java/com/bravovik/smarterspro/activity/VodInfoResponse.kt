/*
 * Decides what follows a VOD info response. While lastAddedMovies has entries, it fetches the next
 * movie's info, otherwise it reports that all movie info was fetched. The retry function applies
 * the same test.
 */
package com.bravovik.smarterspro.activity

internal object VodInfoResponse {
    fun continueOrFinishMovies(activity: ImportDataActivity) {
        if (activity.lastAddedMovies.size > 0) {
            activity.getNextMoviesInfo()
        } else {
            activity.allMoviesInfoFetchedSuccessfully()
        }
    }

    fun continueOrFinishMoviesRetry(activity: ImportDataActivity) {
        if (activity.lastAddedMovies.size > 0) {
            activity.getNextMoviesInfo()
        } else {
            activity.allMoviesInfoFetchedSuccessfully()
        }
    }
}
