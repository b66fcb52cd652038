/*
 * Clears the stored movie categories for the current user and login type, then inserts the fetched
 * ones, both on the IO dispatcher.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.callback.VodCategoriesCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the stored movie categories on Dispatchers.IO.
 */
class VodCategoriesTask(
    private val activity: ImportDataActivity,
    private val vodCategoriesCallbacks: MutableList<VodCategoriesCallback>
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // With a null handler, both this call and the insert are skipped and run() still
            // returns normally.
            activity.liveStreamDBHandler?.makeEmptyMovieCategory(
                activity.userID,
                activity.loginType
            )
            activity.liveStreamDBHandler?.addMovieCategories(vodCategoriesCallbacks)
        }

        if (activity.username.isNotEmpty() && activity.password.isNotEmpty()) {
        }
    }
}
