/*
 * Replaces relatedMoviesList with shuffled streams for the current categoryID, but only when the
 * caller reports the category as available. Otherwise the list is left as it was.
 */
package com.bravovik.smarterspro.activity

import strings.protection.runtime.text.decoding.core.StringDecoder
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.Common
import java.util.Collections

internal fun MoviesInfoActivity.applyRelatedMovies(isCategoryAvailable: Boolean) {
    if (isCategoryAvailable) {
        // If Common.liveStreamDBHandler is null, the safe call yields null and `!!` throws.
        relatedMoviesList =
            Common.liveStreamDBHandler?.getRelatedLiveMoviesStreamsWithCategoryIdLimit(
                categoryID,
                StringDecoder.decrypt("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef")
            )!!
        if (relatedMoviesList.isNotEmpty()) {
            // Shuffling first makes the trimmed subset a random pick.
            Collections.shuffle(relatedMoviesList)
            val size = relatedMoviesList.size
            if (size > 16) {
                relatedMoviesList = relatedMoviesList.take(15) as ArrayList<LiveStreamsDBModel>
            }
        }
    }
}
