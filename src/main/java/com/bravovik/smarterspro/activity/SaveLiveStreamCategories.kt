/*
 * Clears the user's live categories, then inserts the fetched list, both on the IO dispatcher.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.callback.LiveStreamCategoriesCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImportDataActivity.saveLiveStreamCategories(liveStreamCategoriesCallback: List<LiveStreamCategoriesCallback>) {
    withContext(Dispatchers.IO) {
        liveStreamDBHandler?.makeEmptyLiveCategory(userID, loginType)
        liveStreamDBHandler?.addLiveCategories(liveStreamCategoriesCallback)
        // Yields Unit so the block discards the nullable result of the insert call.
        Unit
    }
}
