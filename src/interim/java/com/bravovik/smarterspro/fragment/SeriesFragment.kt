package com.bravovik.smarterspro.fragment

import androidx.fragment.app.Fragment

/** Interim: the dashboard's series page; fragment/SeriesFragment.kt replaces it when it comes into the build. */
class SeriesFragment : Fragment() {
    fun notifyFullAdapter() {}
}
