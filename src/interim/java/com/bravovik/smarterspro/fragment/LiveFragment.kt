package com.bravovik.smarterspro.fragment

import androidx.fragment.app.Fragment
import com.bravovik.smarterspro.model.LiveStreamsDBModel

/** Interim: the dashboard's live page; fragment/LiveFragment.kt replaces it when it comes into the build. */
class LiveFragment : Fragment() {
    val liveList = ArrayList<LiveStreamsDBModel>()
    fun showHeaderFragment() {}
    fun favoriteRowInsertedFirstTime(categoryId: String?) {}
    fun favoriteRowRemoved(position: Int) {}
}
