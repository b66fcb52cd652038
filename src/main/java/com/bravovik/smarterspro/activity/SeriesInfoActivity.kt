package com.bravovik.smarterspro.activity

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.cast.framework.CastSession
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.adapter.CastAndCrewAdapter
import com.bravovik.smarterspro.adapter.MoviesSeriesPosterAdapter
import com.bravovik.smarterspro.adapter.SeriesEpisodesAdapter
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.callback.SeasonsDetailCallback
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.ActivitySeriesInfoBinding
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.presenter.SearchTVShowsPresenter
import com.bravovik.smarterspro.presenter.SeriesPresenter
import com.bravovik.smarterspro.utils.AppConst
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.util.Collections

class SeriesInfoActivity : BaseActivity(),
    View.OnClickListener,
    SearchTVShowsInterface,
    SeriesInterface{
    private var binding: ActivitySeriesInfoBinding? = null
    private var seriesPresenter: SeriesPresenter? = null
    internal var liveStreamDBHandler: LiveStreamDBHandler? = null
    private var fade_in: Animation? = null
    private var fade_out: Animation? = null
    private var trans_bottom_in: Animation? = null
    private var popupWindow: PopupWindow? = null


    private var ivBack: ImageView? = null
    private var tvAllCat: TextView? = null
    internal var youtubeTrailer: String=""
    private var seriesID: String? = null
    internal var categoryID: String? = null
    private var seriesRating: String? = null
    private val series_cover = ""
    private var cover: String? = null
    private var plot: String? = null
    private var cast: String? = null
    private var director: String? = null
    private var genre: String? = null
    private var releaseDate: String? = null
    private var userName = ""
    private var password = ""

    private var num: String? = null
    private var title: String? = null
    private var containerExtension: String? = null
    private var streamType: String? = null

    private val seasonsDetailCallbacks1 = ArrayList<SeasonsDetailCallback>()

    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()
    private var episodeCover = ""
    private var videoQualityList = ArrayList<String>()
    private var audioChannelList = ArrayList<String>()
    private var episdoeDetailsCallbacksListRefined = ArrayList<GetEpisdoeDetailsCallback>()
    private val seasonsArray = ArrayList<Int>()
    private val singleSeasonEpisodes = ArrayList<GetEpisdoeDetailsCallback>()

    private var play_resume_button_seasonNumber = 0
    private var play_resume_button_seek_time = 0
    private var play_resume_button_episodeID = ""
    private var play_resume_button_containerExtension = ""
    private var play_resume_button_episodeName = ""
    private var play_resume_button_streamIcon = ""
    private var tmdb_id = ""

    internal var relatedSeriesList = ArrayList<SeriesDBModel>()
    private var rootNode = ""

    private var context: Context? = null


    private var jsonArrayBackdrop: JSONArray? = null
    private var backdrop: String? = null


    private var lastModified: String? = null
    private var indexPosition: String? = null

    internal var youTubePlayerSeries: z8.e_2? = null

    private var loginPreferencesSharedPref: SharedPreferences? = null

    private var mCastSession: CastSession? = null

    private var rvSeasons: RecyclerView? = null

    private var FirstSeasonNumber=0

    private var episodesAdapter: SeriesEpisodesAdapter? = null

    private var adapterCastAndCrew: CastAndCrewAdapter? = null
    internal var relatedSeriesAdapter: MoviesSeriesPosterAdapter? = null
    private var currentlySelectedSeasonIndex: Int = 0
    private var searchTVShowsPresenter: SearchTVShowsPresenter? = null
    private var hideCastsSection = false

    private var nightModeFlags: Int=0
    private var firebaseDBReference: DatabaseReference? = null
    private var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null
    private var seriesFavoriteValueEventListener: ValueEventListener? = null

    private var seriesRecentWatchJob: mc.u1_2? = null


    private fun checkFavoriteStatus() {
        var isFavorite = false
        for (i in AppConst.seriesFavouritesList.indices) {
            val dbModel = AppConst.seriesFavouritesList[i]
            // seriesID is compared as a string. If seriesID is null nothing matches, so the icon
            // shows the not-favourite state.
            if ("" + dbModel.seriesID == seriesID) {
                isFavorite = true
                break
            }
        }
        // The heart drawable marks a favourite, and remove_from_fav marks a series that is not
        // one.
        if (isFavorite) binding?.ivFav?.setImageResource(R.drawable.add_to_fav_heart)
        else binding?.ivFav?.setImageResource(R.drawable.remove_from_fav)
    }

    // Click handler: hides the poster views and shows the trailer player in their place
    private fun showSeriesTrailer(view: View) {
        binding?.ivSeriesName?.let {
            // The name image fades out only if it is showing, so a view that is already hidden is
            // not animated again.
            if (it.visibility == View.VISIBLE) {
                it.animation = fade_out
                it.visibility = View.GONE
            }
        }
        binding?.ivPlayIcon?.animation = fade_out
        binding?.ivPlayIcon?.visibility = View.GONE
        binding?.ivDashboardSlider?.animation = fade_out
        binding?.ivDashboardSlider?.visibility = View.GONE

        binding?.youtubePlayerViewSeries?.animation = fade_in
        binding?.youtubePlayerViewSeries?.visibility = View.VISIBLE
        // The player reference is stored only when this callback delivers it, so
        // youTubePlayerSeries stays null until then.
        binding?.youtubePlayerViewSeries?.h { youTubePlayer ->
            youTubePlayerSeries = youTubePlayer
        }
    }

    private fun initYouTubePlayerView(youTubePlayerSeries: YouTubePlayerView) {
        //set youtube params
        lifecycle.a(youTubePlayerSeries)
        val youTubePlayerListener: z8.d_2 = object : z8.d_2 {}

        val playerOptions: b9.a_2 = b9.a_2.a_3()
            .d(1)
            .f(0)
            .e(0)
            .c()

        // initialize manually with the options above
        youTubePlayerSeries.setEnableAutomaticInitialization(false)
        youTubePlayerSeries.j(youTubePlayerListener, playerOptions)
    }


    private fun initializeOnClickListners() {
        try {
            binding?.clWatchNow?.setOnClickListener(this)
            binding?.clDownloadNow?.setOnClickListener(this)
            binding?.clSeasons?.setOnClickListener(this)
            binding?.ivBack?.setOnClickListener(this)
            binding?.ivFav?.setOnClickListener(this)
        } catch (ignored: Exception) {}
    }

    private fun initializeSeriesFavoriteValueEventListener() {
        // The listener is built only once. Later calls keep the existing instance instead of
        // creating another.
        if (seriesFavoriteValueEventListener==null){
            seriesFavoriteValueEventListener = object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        if (snapshot.exists()) {
                            snapshot.getValue()

                            val sortedOrderItems = ArrayList<String?>()
                            // Children with Long values are ordered by that value below. Every
                            // other child keeps its snapshot position, and a key already added is
                            // skipped.
                            var unsortedOrderMap = HashMap<String?, Long>()
                            // Iterate through each child node of the snapshot
                            for (childSnapshot in snapshot.children) {
                                // Check if the value of the child node is a Long
                                if (childSnapshot.value is Long) {
                                    // Add the key-value pair to the unsorted order map
                                    unsortedOrderMap.put(
                                        childSnapshot.key,
                                        (childSnapshot.value as Long)
                                    )
                                } else {
                                    // Check if the child node key is not already present in the sorted order items list
                                    if (!sortedOrderItems.contains(childSnapshot.key)) {
                                        // Add the child node key to the sorted order items list
                                        sortedOrderItems.add(childSnapshot.key)
                                    }
                                }
                            }

                            // Check if the unsorted order map is not empty
                            if (!unsortedOrderMap.isEmpty()) {
                                // Sort the unsorted order map by values using the sorted method
                                var sortedOrderMap = unsortedOrderMap.entries.sortedBy { it.value }
                                    .associate { it.toPair() }
                                // Iterate through the sorted order map and add the keys to the sorted order items list
                                for (key in sortedOrderMap) {
                                    sortedOrderItems.add(key.key)
                                }

                                // The keys now run non-Long entries in snapshot order, then Long
                                // entries by ascending value. Reversing puts the largest value
                                // first and the non-Long keys last. For example, a=5, b=2 and c
                                // non-Long give [c, b, a], which becomes [a, b, c].
                                Collections.reverse(sortedOrderItems)
                            }

                            // The list change, icon refresh and adapter refresh run together in a
                            // coroutine tied to this activity's lifecycle, so they do not run once
                            // it is destroyed.
                            lifecycleScope.launch(mc.x0_2.c()) {
                                // keep only the favourites listed in the snapshot
                                AppConst.seriesFavouritesList?.removeAll { !sortedOrderItems.contains(it.seriesID.toString()) }
                                checkFavoriteStatus()
                                relatedSeriesAdapter?.notifyDataSetChanged()
                            }

                        } else {
                            // If the node has no data, every local favourite is dropped and the
                            // poster list is redrawn.
                            AppConst.seriesFavouritesList?.clear()
                            relatedSeriesAdapter?.notifyDataSetChanged()

                        }
                    }
                    catch (ex:Exception){}

                }

            }
        }


    }

    private fun initializeSeriesSeasonsRequest() {
        searchTVShowsPresenter = SearchTVShowsPresenter(this, this)
        // This throws if context has not been assigned before the request starts.
        seriesPresenter = SeriesPresenter(context!!, this)
        // userName and password start as empty strings, so they go out empty unless they were set
        // earlier.
        seriesPresenter!!.getSeriesEpisode(userName, password, seriesID)

    }


}
