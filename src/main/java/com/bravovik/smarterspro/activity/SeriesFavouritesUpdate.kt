package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.utils.AppConst
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The favourites are looked up on IO into a list of their own; the shared list is swapped and the
 * adapter notified afterwards on the caller's context.
 */
suspend fun SeriesInfoActivity.handleSeriesFavourites(snapshotValue: ArrayList<String>) {
    val filled = ArrayList<SeriesDBModel>()
    withContext(Dispatchers.IO) {
        addSeriesFavourites(snapshotValue, filled)
    }
    AppConst.seriesFavouritesList.clear()
    AppConst.seriesFavouritesList.addAll(filled)
    relatedSeriesAdapter?.notifyDataSetChanged()
}

suspend fun SeriesInfoActivity.addSeriesFavourites(snapshotValue: ArrayList<String>, filled: ArrayList<SeriesDBModel>) {
    try {
        if (snapshotValue.isNotEmpty()) {
            for (i in snapshotValue.indices) {
                if (snapshotValue[i] != null) {
                    // If the handler returns null, this id is skipped and the loop goes on with the
                    // remaining ids.
                    val favSeries =
                        liveStreamDBHandler?.getSeriesStreamsWithSeriesId(snapshotValue[i])
                            ?: continue
                    // A series is added only when its id matches the requested id.
                    if (snapshotValue[i] == favSeries.seriesID.toString()) {
                        filled.add(favSeries)
                    }
                }
            }
        }

    } catch (_: Exception) {
    }
}
