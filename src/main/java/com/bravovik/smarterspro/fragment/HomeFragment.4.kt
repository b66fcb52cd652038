package com.bravovik.smarterspro.fragment

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.SeriesInfoActivity
import com.bravovik.smarterspro.adapter.MoviesContinueWatchingPosterAdapter
import com.bravovik.smarterspro.adapter.MoviesTopAddedPosterAdapter
import com.bravovik.smarterspro.adapter.SeriesContinueWatchingPosterAdapter
import com.bravovik.smarterspro.adapter.SeriesTopAddedPosterAdapter
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.databinding.FragmentHomeBinding
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.utils.AppConst

class HomeFragment : Fragment(),
    View.OnClickListener,
    CustomKeyboardCallbackListener {

    /**
     * Every use goes through ?., so calls made while there is no view do nothing.
     */
    var binding: FragmentHomeBinding? = null
    var adapterContinueWatchingMovies: MoviesContinueWatchingPosterAdapter? = null
    private var adapterRecentlyAddedMovies: MoviesTopAddedPosterAdapter? = null
    var adapterContinueWatchingSeries: SeriesContinueWatchingPosterAdapter? = null
    private var adapterRecentlyAddedSeries: SeriesTopAddedPosterAdapter? = null

    private var homeSliderList: List<RecentMoviesInfoModel>? = null

    // Opens the series info screen for the slider item at the given position.
    private fun proceedToSeriesInfoActivity(position: Int) {
        // Hiding the shadow is best-effort. A context that is not a DashboardActivity only skips
        // this step, and navigation below still runs.
        try {
            (context as DashboardActivity).hideDialogShadow()
        } catch (e: Exception) {
        }
        // Any failure here is swallowed and no screen opens, including an out-of-range position.
        // When homeSliderList is null, every extra is null and the two string-template extras
        // carry the text "null".
        try {
            val optionsCompat = ActivityOptions
                .makeSceneTransitionAnimation(context as Activity?)
            val intent = Intent(context, SeriesInfoActivity::class.java)
                .putExtra(StringDecoder.decode("ScKit-25d6a86f8d523fcfd7a1e735ae3cab6b", "ScKit-311423e4d568c270"), homeSliderList?.get(position)?.num)
                .putExtra(StringDecoder.decode("ScKit-5233b9a91c054115e29effb7f1186c47", "ScKit-311423e4d568c270"), homeSliderList?.get(position)?.name)
                .putExtra(StringDecoder.decode("ScKit-18ceebdba25421dd082275a021cfa66a", "ScKit-311423e4d568c270"), homeSliderList?.get(position)?.type)
                .putExtra(StringDecoder.decode("ScKit-1f663fcf04df145b75b5356dc8a3f33e", "ScKit-311423e4d568c270"), "${homeSliderList?.get(position)?.streamID}")
                .putExtra(StringDecoder.decode("ScKit-553fb477ce7f6b9b8508c03324b974a6", "ScKit-311423e4d568c270"), homeSliderList?.get(position)?.cover)
                .putExtra(StringDecoder.decode("ScKit-e84f69f87c6a8a816bb37001aaab5881", "ScKit-311423e4d568c270"), homeSliderList?.get(position)?.description)
                .putExtra(StringDecoder.decode("ScKit-ea895ce6b96d24b9bcc7c180fab62e1c", "ScKit-311423e4d568c270"), homeSliderList?.get(position)?.cast)
                .putExtra(StringDecoder.decode("ScKit-97d13bbd5e272d4ea7a018b717e2bc61", "ScKit-311423e4d568c270"), homeSliderList?.get(position)?.director)
                .putExtra(StringDecoder.decode("ScKit-6f64d22e1ae52b92eae6db477b4a7ace", "ScKit-95881ab4426ac9c6"), homeSliderList?.get(position)?.genre)
                .putExtra(StringDecoder.decode("ScKit-886fb1a75c7c23c4684a424c182fbe46", "ScKit-95881ab4426ac9c6"), homeSliderList?.get(position)?.releaseDate)
                .putExtra(StringDecoder.decode("ScKit-e05ed2d8bdec5eb06b6ad63a149256c9", "ScKit-95881ab4426ac9c6"), homeSliderList?.get(position)?.lastModified)
                .putExtra(StringDecoder.decode("ScKit-cf6c015a59a3e163cb6a1d5ec007dfb5", "ScKit-95881ab4426ac9c6"), homeSliderList?.get(position)?.rating)
                .putExtra(StringDecoder.decode("ScKit-213acdd8be1c33729e7a2969288200fc", "ScKit-95881ab4426ac9c6"), homeSliderList?.get(position)?.categoryID)
                .putExtra(StringDecoder.decode("ScKit-fb2f19376c7437b50e1f5d1c1a18e38e", "ScKit-95881ab4426ac9c6"), homeSliderList?.get(position)?.youtubeTrailer)
                .putExtra(StringDecoder.decode("ScKit-3ea2937a73d9867a1a885eec76196257", "ScKit-95881ab4426ac9c6"), homeSliderList?.get(position)?.backdropPath)
                .putExtra(StringDecoder.decode("ScKit-bbbe1ba721c85a0854d04ba6ed48d3b9", "ScKit-95881ab4426ac9c6"), "${homeSliderList?.get(position)}")

            // If the fragment is detached, context is null and nothing is started.
            context?.startActivity(intent, optionsCompat.toBundle())

        } catch (e: Exception) {
        }
    }

    /**
     * Must be assigned before recentlyAddedAdapterSet runs. It is read outside any try block, so
     * an unset value throws UninitializedPropertyAccessException to the caller.
     */
    lateinit var rootNode: String

    @JvmField
    var firebaseDBReference: DatabaseReference? = null


    /**
     * Both rows start with empty lists and are filled later through their adapters.
     * requireActivity throws if the fragment is not attached.
     */
    private fun recentlyAddedAdapterSet() {
        adapterRecentlyAddedMovies = MoviesTopAddedPosterAdapter(
            requireActivity(),
            ArrayList(),
            lifecycleScope,
            firebaseDBReference,
            rootNode
        )
        try {
            binding?.rvRecentlyAddedMovies?.let { it ->
                it.layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                it.adapter = adapterRecentlyAddedMovies
            }
        } catch (e: Exception) {
        }

        adapterRecentlyAddedSeries = SeriesTopAddedPosterAdapter(
            requireActivity(),
            ArrayList(),
            lifecycleScope,
            firebaseDBReference,
            rootNode
        )
        try {
            binding?.rvRecentlyAddedSeries?.let {
                it.layoutManager =
                    LinearLayoutManager(
                        context, LinearLayoutManager
                            .HORIZONTAL, false
                    )
                it.adapter = adapterRecentlyAddedSeries
            }
        } catch (e: Exception) {
        }

        // The loading status is reported only after both rows have adapters. The casts are outside
        // any try block, so the host activity must be a DashboardActivity.
        if (context != null) {
            (context as DashboardActivity)
                .loadingDataStatus(StringDecoder.decode("ScKit-950156326711924230e7ab8bc1c472aa", "ScKit-9c90129a76545b4b"))
            (context as DashboardActivity)
                .fragmentsFullyLoaded(1)
        }
    }

    internal fun removeContinueWatchingMoviesAndNotifyAdapter() {
        // The shared list is cleared even when the adapter is null, so this row stays empty for
        // every other reader of AppConst.movieRecentList.
        AppConst.movieRecentList.clear()
        try {
            adapterContinueWatchingMovies?.updateDataSet(AppConst.movieRecentList)
            binding?.clContinueWatchingMovies?.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    internal fun removeContinueWatchingSeriesAndNotifyAdapter() {
        // Same order as the movies row: the shared list is emptied first, then the same list is
        // handed to the adapter and the row is hidden.
        AppConst.continueWatchingSeriesListFromFirebase.clear()
        try {
            adapterContinueWatchingSeries?.updateDataSet(
                AppConst.continueWatchingSeriesListFromFirebase
            )
            binding?.clContinueWatchingSeries?.visibility = View.GONE
        } catch (e: Exception) {
        }
    }


}
