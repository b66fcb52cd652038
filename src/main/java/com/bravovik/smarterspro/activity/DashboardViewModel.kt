package com.bravovik.smarterspro.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bravovik.smarterspro.model.RecentMoviesInfoModel

/**
 * The dashboard's last added movies and series, which the home screen observes. The lists are
 * posted, so they may be updated from a background thread.
 */
class DashboardViewModel : ViewModel() {
    private val recentlyAddedVOD = MutableLiveData<ArrayList<RecentMoviesInfoModel>>()
    private val recentlyAddedSeries = MutableLiveData<ArrayList<RecentMoviesInfoModel>>()

    val recentlyAddedVODList: LiveData<ArrayList<RecentMoviesInfoModel>> = recentlyAddedVOD
    val recentlyAddedSeriesList: LiveData<ArrayList<RecentMoviesInfoModel>> = recentlyAddedSeries

    fun updateListMovies(list: ArrayList<RecentMoviesInfoModel>) {
        recentlyAddedVOD.postValue(list)
    }

    fun updateListSeries(list: ArrayList<RecentMoviesInfoModel>) {
        recentlyAddedSeries.postValue(list)
    }
}
