package com.bravovik.smarterspro.fragment

import androidx.fragment.app.Fragment

/** Interim: the dashboard's movies page; fragment/MoviesFragment.kt replaces it when it comes into the build. */
class MoviesFragment : Fragment() {
    fun notifyFullAdapter() {}
    fun notifySubAdapterWithStreamIDAfterResume() {}
    fun favoriteRowInsertedFirstTime(categoryName: String?) {}
    fun favoriteRowRemoved(firstLoadingStatusDBFetch: Int) {}
}
