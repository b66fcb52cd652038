/*
 * Stores the database handler's recently added movies on the activity, running on the caller's
 * thread.
 */
package com.bravovik.smarterspro.activity

import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Loads the last added movies into [ImportDataActivity.lastAddedMovies].
 */
class MoviesInfoRequestTask(
    private val activity: ImportDataActivity
) {
    fun run() {
        // Throws NullPointerException when the handler or its result is null.
        activity.lastAddedMovies = activity.liveStreamDBHandler?.getLastAddedMovies(
            StringDecoder.decode("ScKit-da500c0a95f99b30dbd886fa2aa911e8", "ScKit-ab0c052bc0f37841")
        )!!
    }
}
