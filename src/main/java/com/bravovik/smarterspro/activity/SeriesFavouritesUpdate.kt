package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.utils.AppConst
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The list is cleared before the IO refill, and the adapter is notified afterwards on the caller's
 * context.
 */
suspend fun SeriesInfoActivity.handleSeriesFavourites(snapshotValue: ArrayList<String>) {
    AppConst.seriesFavouritesList.clear()
    withContext(Dispatchers.IO) {
        addSeriesFavourites(snapshotValue)
    }
    relatedSeriesAdapter?.notifyDataSetChanged()
}

suspend fun SeriesInfoActivity.addSeriesFavourites(snapshotValue: ArrayList<String>) {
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
                        AppConst.seriesFavouritesList.add(favSeries)
                    }
                }
            }
        }

    } catch (_: Exception) {
    }
}
