package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.protection.runtime.text.decoding.core.StringDecoder

class MovieFavoritesDataChange(private val activity: MasterSearchActivity, private val list: ArrayList<String?>) {
    suspend fun run() {
        // The rows load on the IO dispatcher into a list of their own; the shared list is swapped
        // once they have loaded.
        val filled = ArrayList<LiveStreamsDBModel>()
        withContext(Dispatchers.IO) {
            try {
                if (list.isNotEmpty()) {
                    for (data in list) {
                        if (data != null) {
                            val finalLiveModel = activity.liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(data, StringDecoder.decode("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef"))
                            // Only a row whose streamId equals the stored id is kept. A null
                            // lookup is skipped, and the loop goes on.
                            if (finalLiveModel != null && finalLiveModel.streamId == data) {
                                filled.add(finalLiveModel)
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {

            }
        }
        AppConst.movieFavouritesList.clear()
        AppConst.movieFavouritesList.addAll(filled)
        // This runs after withContext returns, back on the caller's dispatcher, once loading has
        // finished.
        activity.adapterSearchedRecordsMovies?.notifyDataSetChanged()
    }
}
