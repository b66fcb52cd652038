package com.bravovik.smarterspro.activity

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.bravovik.smarterspro.adapter.CastAndCrewAdapter
import com.bravovik.smarterspro.callback.SearchTMDBTVShowsCallback
import com.bravovik.smarterspro.callback.TMDBCastsCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.TMDBTVShowsInfoCallback
import com.bravovik.smarterspro.callback.TMDBTrailerCallback
import com.bravovik.smarterspro.databinding.ActivitySeriesInfoBinding
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.presenter.SearchTVShowsPresenter
import com.bravovik.smarterspro.utils.AppConst
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class SeriesInfoActivity : BaseActivity(), View.OnClickListener, SearchTVShowsInterface, SeriesInterface {

    private var binding: com.bravovik.smarterspro.databinding.ActivitySeriesInfoBinding? = null
    private var context: Context? = null

    var seriesFavoriteValueEventListener: ValueEventListener? = null
        private set
    private var cast: String? = null
    private var title: String? = null
    private var adapterCastAndCrew: CastAndCrewAdapter? = null
    private var searchTVShowsPresenter: SearchTVShowsPresenter? = null
    private var seriesRecentWatchJob: Job? = null
    var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null
        private set

    fun hideDialogShadow() {
        try {
            // Hides the shadow only when it is currently visible. Errors are ignored.
            if (binding?.viewDialogShadow?.isVisible == true) {
                binding?.viewDialogShadow?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    fun initializeRecentlyWatchedSeriesEventListeners() {
        // The listener is built only once. Later calls keep the existing instance, so anything
        // that registered it still holds the same object.
        if (SeriesRecentlyWatchedValueEventListener == null) {
            SeriesRecentlyWatchedValueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        if (snapshot.exists()) {
                            try {
                                // Cancel the previous refresh before launching a new one, so that
                                // when snapshots arrive in quick succession only the latest one
                                // updates the episode info.
                                seriesRecentWatchJob?.cancelChildren()
                                seriesRecentWatchJob?.cancel()
                            } catch (_: Exception) {
                            }
                            // Refreshes the recently watched episode info off the listener callback
                            seriesRecentWatchJob = lifecycleScope.launch(mc.x0_2.c()) {
                                updateRecentlyPlayedSeriesEpisodeInfo()
                            }
                        } else {
                            // With no snapshot data, both cached lists are emptied before the
                            // refresh. This lets the refresh show nothing recently watched. It
                            // runs directly in the callback, not in a coroutine.
                            AppConst.seriesRecentList.clear()
                            AppConst.continueWatchingSeriesListFromFirebase.clear()
                            updateRecentlyPlayedSeriesEpisodeInfo()
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            }
        }
    }

    override fun getSeriesImages(castsResponse: TMDBMovieImageCallback?) {
        try {
            // Only the first logo is used. An empty file path skips the image load.
            if (castsResponse?.logos != null && castsResponse.logos!!.isNotEmpty() && castsResponse.logos!!.size >= 0) {
                val filePath = castsResponse.logos?.get(0)?.filePath.toString()
                if (filePath.isNotEmpty()) {
                    val imagePath = AppConst.TMDB_IMAGE_BASE_URL_SMALL + filePath
                    // If binding is null, the `!!` on the target view throws, and the catch below
                    // drops the load silently.
                    com.bumptech.glide.b_2.v(this@SeriesInfoActivity)
                        .k()
                        .L0(w4.k_2.j())
                        .I0(imagePath)
                        .D0(binding?.ivSeriesName!!)
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun getTVShowsGenreAndDirector(tvShowsInfoResponse: TMDBTVShowsInfoCallback?) {
    }

    override fun getSeriesImagesFailed() {
    }

    override fun getTVShowCasts(castsResponse: TMDBCastsCallback?) {
        try {
            // A null or empty cast list falls through to stopping the shimmer, leaving the cast
            // section hidden.
            if (castsResponse?.cast?.isNotEmpty() == true && castsResponse.cast!!.size > 0) {
                binding?.rvCastAndCrewShimmer?.d()
                binding?.rvCastAndCrewShimmer?.visibility = View.GONE
                binding?.tvCastAndCrew?.visibility = View.VISIBLE
                binding?.rvCastAndCrew?.visibility = View.VISIBLE
                // A new adapter is created on every cast response, replacing any earlier list.
                adapterCastAndCrew = CastAndCrewAdapter(castsResponse.cast!!, context)
                if (binding?.rvCastAndCrew != null) {
                    binding?.rvCastAndCrew?.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding?.rvCastAndCrew?.adapter = adapterCastAndCrew
                }
            } else {
                stopCastShimmer()
            }
        } catch (_: Exception) {
            // Any failure while building the list still stops the shimmer.
            stopCastShimmer()
        }
    }

    override fun getTVShowsInfo(tvShowsInfoResponse: SearchTMDBTVShowsCallback?) {
        try {
            // A single result is trusted without checking its name against the title.
            if (tvShowsInfoResponse?.totalResults != null && tvShowsInfoResponse.totalResults == 1 && tvShowsInfoResponse.results?.get(
                    0
                ) != null
            ) {
                val stringBuilder = StringBuilder()
                stringBuilder.append(tvShowsInfoResponse.results?.get(0)?.id.toString())
                val movieId = stringBuilder.toString()
                searchTVShowsPresenter?.getSeriesImages(movieId)
                searchTVShowsPresenter?.getTVShowsCast(movieId)
            } else if (tvShowsInfoResponse?.totalResults != null && tvShowsInfoResponse.totalResults!! > 1 && tvShowsInfoResponse.results != null) {
                for (index in 0 until tvShowsInfoResponse.results?.size!!) {
                    // With several results, the first whose name or originalName exactly equals
                    // the title (case-sensitive) is used. The break ensures only one images
                    // request and one cast request are made.
                    if (tvShowsInfoResponse.results?.get(index)?.name.equals(title) || tvShowsInfoResponse.results?.get(index)?.originalName.equals(
                            title
                        )
                    ) {
                        searchTVShowsPresenter?.getSeriesImages(tvShowsInfoResponse.results?.get(index)?.id.toString())
                        searchTVShowsPresenter?.getTVShowsCast(tvShowsInfoResponse.results?.get(index)?.id.toString())
                        break
                    } else {
                        stopCastShimmer()
                    }
                }
            } else {
                // Covers null responses and zero results. The shimmer is stopped so the
                // placeholder doesn't keep animating.
                stopCastShimmer()
            }
        } catch (_: Exception) {
            stopCastShimmer()
        }
    }

    override fun getTVShowsInfoFailed() {
    }

    override fun getTrailerTVShows(trailerResponse: TMDBTrailerCallback?) {
    }
}
