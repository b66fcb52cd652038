package com.bravovik.smarterspro.fragment

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.bravovik.smarterspro.adapter.MoviesContinueWatchingPosterAdapter
import com.bravovik.smarterspro.adapter.MoviesTopAddedPosterAdapter
import com.bravovik.smarterspro.adapter.SeriesContinueWatchingPosterAdapter
import com.bravovik.smarterspro.adapter.SeriesTopAddedPosterAdapter
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.databinding.FragmentHomeBinding
import com.bravovik.smarterspro.model.AdultBlockContentModel
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.utils.AppConst
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import mc.x0_2

class HomeFragment : Fragment(), View.OnClickListener, CustomKeyboardCallbackListener {
    private lateinit var rootNode: String
    private var binding: FragmentHomeBinding? = null
    private var firebaseDBReference: DatabaseReference? = null
    private lateinit var blockedPositions: ArrayList<Int>
    private var homeSliderList: MutableList<RecentMoviesInfoModel>? = null
    private var homeSliderListTemp: ArrayList<RecentMoviesInfoModel>? = null

    private var adapterRecentlyAddedMovies: MoviesTopAddedPosterAdapter? = null
    private var adapterRecentlyAddedSeries: SeriesTopAddedPosterAdapter? = null
    private var adapterContinueWatchingMovies: MoviesContinueWatchingPosterAdapter? = null
    private var adapterContinueWatchingSeries: SeriesContinueWatchingPosterAdapter? = null

    fun deleteFavoriteFromFirebaseRealtimeDatabase(id: String, catID: String) {
        try {
            // Only an exact match on this fixed category key selects the movies branch; every
            // other catID, empty included, is treated as series.
            val firebaseDatabase = if (catID == StringDecoder.decode("ScKit-3594950948491195352d61495926f43d", "ScKit-2a7248162a1349d5")) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
                    ?.child(id)
            } else {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)
                    ?.child(id)
            }

            // If firebaseDBReference is null the chain yields null and !! throws; the catch below
            // swallows it, as it does an unset rootNode, so the delete is silently skipped.
            firebaseDatabase!!.removeValue(FavoriteRemoveListener(this, catID, id))
        } catch (ignored: Exception) {
        }
    }

    var ukd: String? = null
    var unad: String? = null
    var emptyMovies: Boolean = false
    var emptySeries: Boolean = false
    private var PageImages: ArrayList<String>? = null
    fun headerSlider() {
        PageImages = ArrayList()
        homeSliderList = ArrayList()
        homeSliderListTemp = ArrayList()
        // ViewPager2 keeps four pages on each side of the current one laid out, so nearby slides
        // are ready before they are swiped to.
        binding?.viewpager2Slider?.offscreenPageLimit = 4
        blockedPositions = ArrayList()
        // With no posters the lists are still reset to empty, but adapters are not set up.
        if (AppConst.homeFragmentPosterList.size > 0) {
            for (i in 0 until AppConst.homeFragmentPosterList.size) {
                // A poster counts as blocked when its categoryID equals the categoryID of any
                // entry in adultCategoryIDList.
                val isModelExist =
                    AppConst.adultCategoryIDList.isNotEmpty() && AppConst.adultCategoryIDList.any { (it as AdultBlockContentModel?)?.categoryID == AppConst.homeFragmentPosterList[i].categoryID }
                // Blocked posters keep their slot with a fixed image in place of their cover, so
                // PageImages and homeSliderListTemp stay index-aligned with
                // homeFragmentPosterList.
                val imagePath = if (AppConst.adultCategoryIDList.isNotEmpty() && isModelExist) StringDecoder.decode("ScKit-4be396caeb9872628ebe11001adc92ec", "ScKit-2a7248162a1349d5")
                else AppConst.homeFragmentPosterList[i].cover.toString()

                PageImages?.add(imagePath)
                homeSliderListTemp?.add(AppConst.homeFragmentPosterList[i])
            }
            setUpAdapters()
        }
    }

    fun hideSeriesTopAddedSection() {
        try {
            binding?.clTopSeries?.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    fun hideMoviesTopAddedSection() {
        try {
            binding?.clTopMovies?.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    var screenNumber = 0
    var MovieRecentlyWatchedValueEventListener: ValueEventListener? = null
    var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null

    fun initializeRecentlyWatchedMoviesSeriesEventListeners() {
        // Created only once; later calls keep the same listener instances.
        if (MovieRecentlyWatchedValueEventListener == null) {
            MovieRecentlyWatchedValueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        // Work for a present node runs in the fragment's lifecycleScope and is
                        // cancelled with it; a missing node clears the movies row right away.
                        if (snapshot.exists()) lifecycleScope.launch(x0_2.c()) { RecentlyWatchedMoviesChangeCollector(snapshot, this@HomeFragment) }
                        else removeContinueWatchingMoviesAndNotifyAdapter()
                    } catch (e: Exception) {
                        Log.e(
                            StringDecoder.decode("ScKit-6c5f228626b4c1c861f8919fa89188d9", "ScKit-51e2771070eb3790"),
                            StringDecoder.decode("ScKit-6bd712dae985699d8b7c84d3faa93b03", "ScKit-51e2771070eb3790") + e.message
                        )
                    }
                }

                // A cancelled read changes nothing; the rows keep their last content.
                override fun onCancelled(error: DatabaseError) {

                }
            }
        }

        if (SeriesRecentlyWatchedValueEventListener == null) {
            SeriesRecentlyWatchedValueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        if (snapshot.exists()) lifecycleScope.launch(x0_2.c()) { RecentlyWatchedSeriesChangeCollector(snapshot, this@HomeFragment) }
                        else {
                            // The shared series list is emptied before the row is removed, so both
                            // agree on an empty state.
                            AppConst.seriesRecentList.clear()
                            removeContinueWatchingSeriesAndNotifyAdapter()
                        }
                    } catch (ignored: Exception) {  }
                }

                override fun onCancelled(error: DatabaseError) {

                }
            }
        }
    }

    fun notifyContinueWatchingAdapterFull() {
        try {
            // A null adapter gives null, not 0, so it passes this check; the safe call then does
            // nothing.
            if (!((adapterContinueWatchingMovies?.itemCount == 0))) {
                adapterContinueWatchingMovies?.notifyDataSetChanged()
            }
        } catch (ignored: Exception) {}

        try {
            if (!((adapterContinueWatchingSeries?.itemCount == 0))) {
                adapterContinueWatchingSeries?.notifyDataSetChanged()
            }
        } catch (ignored: Exception) {}
    }


    var df: DateFormat? = null
    var dt: Date? = null
    var fmw: String? = null
    var elv: String? = null
    var fr: SimpleDateFormat? = null
    var scale: Float = 0.0F

    fun notifySubAdapterAtPositionMovies(pos: String) {
        try {
            adapterRecentlyAddedMovies?.notifyItem(pos)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Rebinds every item rather than specific ones.
     */
    fun notifySubAdapterAtPositionAfterResumeMovies(arrayList: ArrayList<String>) {
        try {
            adapterRecentlyAddedMovies?.notifyDataSetChanged()
        } catch (_: Exception) {}
    }

    fun notifyMoviesContinueWatchingAtPositionAfterResume(arrayList: ArrayList<String>) {
        try {
            adapterContinueWatchingMovies?.notifyDataSetChanged()
        } catch (ignored: Exception) {}
    }

    fun notifySubAdapterAtPositionSeries(pos: String) {
        try {
            adapterRecentlyAddedSeries?.notifyItem(pos)
        } catch (ignored: Exception) {
        }
    }
    fun notifySubAdapterAtPositionAfterResumeSeries(arrayList: ArrayList<String>) {
        try {
            adapterRecentlyAddedSeries?.notifyDataSetChanged()
        } catch (_: Exception) {}
    }
    fun notifySeriesContinueWatchingAtPositionAfterResume(arrayList: ArrayList<String>) {
        try {
            adapterContinueWatchingSeries?.notifyDataSetChanged()
        } catch (ignored: Exception) {}
    }

    fun notifyMoviesContinueWatchingAdapterFull() {
        try {
            // The explicit null check makes a missing adapter skip the notify, the same outcome as
            // the check in notifyContinueWatchingAdapterFull.
            if (adapterContinueWatchingMovies?.itemCount != null && !((adapterContinueWatchingMovies?.itemCount == 0))) {
                adapterContinueWatchingMovies?.notifyDataSetChanged()
            }
        } catch (ignored: Exception) {}
    }

    fun notifySeriesContinueWatchingAdapterFull() {
        try {
            if (adapterContinueWatchingSeries?.itemCount != null && !((adapterContinueWatchingSeries?.itemCount == 0))) {
                adapterContinueWatchingSeries?.notifyDataSetChanged()
            }
        } catch (ignored: Exception) {}
    }
    /**
     * Unlike the other notify methods, this one has no try and no empty-list check, so an
     * exception from the adapter reaches the caller.
     */
    fun notifyMoviesContinueWatchingAdapterFavoritesItem() {
        adapterContinueWatchingMovies?.notifyDataSetChanged()
    }
    fun notifySeriesContinueWatchingAdapterFavoritesItem() {
        adapterContinueWatchingSeries?.notifyDataSetChanged()

    }
}
