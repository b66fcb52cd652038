package com.bravovik.smarterspro.fragment

import androidx.fragment.app.Fragment

/** Interim: the dashboard's home page; fragment/HomeFragment.kt replaces it when it comes into the build. */
class HomeFragment : Fragment() {
    fun checkFavExists(isStaticSlider: Boolean) {}
    fun notifyTopAddedMoviesAdapterFull() {}
    fun notifyTopAddedMoviesSeriesAdapterFull() {}
    fun notifySubAdapterAtPositionMovies(pos: String) {}
    fun notifySubAdapterAtPositionAfterResumeMovies(arrayList: ArrayList<String>) {}
    fun notifySubAdapterAtPositionAfterResumeSeries(arrayList: ArrayList<String>) {}
    fun notifyMoviesContinueWatchingAtPositionAfterResume(arrayList: ArrayList<String>) {}
    fun notifySeriesContinueWatchingAtPositionAfterResume(arrayList: ArrayList<String>) {}
    fun notifyMoviesContinueWatchingAdapterFull() {}
    fun notifyMoviesContinueWatchingAdapterFavoritesItem() {}
}
