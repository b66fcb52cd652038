/*
 * Fills the activity's related-series list with shuffled, trimmed database results for its
 * category, doing nothing when no category is available.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.utils.Common
import java.util.ArrayList
import java.util.Collections

fun SeriesInfoActivity.loadRelatedSeries(isCategoryAvailable: Boolean) {
    try {
        if (isCategoryAvailable) {
            // Queries by the activity's categoryID and replaces any previous list.
            relatedSeriesList = Common.liveStreamDBHandler?.getRelatedSeriesStreamsWithCategoryIdLimit(categoryID)!!
            if (!relatedSeriesList.isEmpty()) {
                Collections.shuffle(relatedSeriesList)
                // After shuffling, a list of 20 keeps a random 15, while 16 or fewer stay whole.
                if (relatedSeriesList.size > 16) {
                    relatedSeriesList = relatedSeriesList.take(15) as ArrayList<SeriesDBModel>
                }
            }
        }


    } catch (e: Exception) {
        // A missing handler or failed query leaves the related list unchanged
    }
}
