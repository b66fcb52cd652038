/*
 * Clears the user's series categories and inserts the new list on the IO dispatcher, then reports
 * category progress after that block returns.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.callback.GetSeriesStreamCategoriesCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.protection.runtime.text.decoding.core.StringDecoder

internal suspend fun ImportDataActivity.saveSeriesCategories(getSeriesStreamCategoriesCallback: List<GetSeriesStreamCategoriesCallback>) {
    withContext(Dispatchers.IO) {
        liveStreamDBHandler?.makeEmptySeriesCategories(userID, loginType)
        // The cast needs the list to be an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        liveStreamDBHandler?.addSeriesCategories(getSeriesStreamCategoriesCallback as ArrayList<GetSeriesStreamCategoriesCallback>)
    }
    insertLiveMoviesSeriesCategoriesProgress(
        StringDecoder.decode("ScKit-ee67dcaf98a405997d9dc5c4dd80bdb2", "ScKit-ccb1f8146788605e")
    )
}
