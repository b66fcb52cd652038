/*
 * Rebuilds the shared series favourites list from stored series ids: lookups run on the IO
 * dispatcher into a local list, then the shared list is replaced and the series adapter redraws.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeriesFavoritesDataChange(private val activity: MasterSearchActivity, private val list: ArrayList<String?>) {
    suspend fun run() {
        val filled = ArrayList<SeriesDBModel>()
        withContext(Dispatchers.IO) {
            try {
                if (list.isNotEmpty()) {
                    for (data in list) {
                        if (data != null) {
                            // This inner try lets one failing lookup be skipped without ending the
                            // loop over the remaining ids.
                            try {
                                val finalLiveModel = activity.liveStreamDBHandler?.getSeriesStreamsWithSeriesId(data)
                                // The stored ids are strings, so seriesID is converted before
                                // comparing. A null lookup is skipped and the loop continues.
                                if (finalLiveModel != null && data == finalLiveModel.seriesID.toString()) {
                                    filled.add(finalLiveModel)
                                }
                            } catch (ignored: Exception) {

                            }
                        }
                    }
                }
            } catch (ignored: Exception) {

            }
        }
        // This runs after withContext returns, so the shared list is swapped only once every
        // lookup is done; if all fail, it ends up empty.
        AppConst.seriesFavouritesList.clear()
        AppConst.seriesFavouritesList.addAll(filled)
        activity.adapterSearchedRecordsSeries?.notifyDataSetChanged()
    }
}
