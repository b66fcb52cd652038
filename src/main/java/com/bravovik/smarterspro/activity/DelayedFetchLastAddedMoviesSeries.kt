/*
 * Suspends for one second, then loads the last-added movies and series from the database.
 */
package com.bravovik.smarterspro.activity

import kotlinx.coroutines.delay

internal suspend fun DashboardActivity.delayedFetchLastAddedMoviesSeries() {
    delay(1000L)
    fetchLastAddedMoviesSeriesFromDB()
}
