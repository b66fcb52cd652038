/*
 * Shows the detail screen for one TV series. It reads the series fields from the launching Intent,
 * fills the text views and loads the backdrop with Coil, then asks SeriesPresenter for the episode
 * list. The JSON answer arrives in getSeriesEpisodeInfo, which parses seasons and episodes into
 * lists. set_episode_data, updateSeason and updateRecentWatchedProgressBar then split those
 * episodes by season, merge watch progress from AppConst.seriesRecentList and fill the
 * play_resume_button_* fields that onClick plays locally or on a Cast session. Two Firebase
 * ValueEventListeners, one on favourites and one on recent series under rootNode, keep the shared
 * AppConst lists current. TMDB logo and cast data come back through SearchTVShowsPresenter
 * callbacks, looked up by the stored tmdb_id or by a title search.
 */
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
import android.view.animation.AnimationUtils
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.bravovik.smarterspro.utils.Common
import android.content.Intent
import coil.request.ImageRequest
import androidx.recyclerview.widget.LinearLayoutManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import android.os.Build
import android.transition.Fade
import android.transition.Transition
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.LayoutAnimationController
import com.bravovik.smarterspro.adapter.SeasonsListAdapter
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import com.bravovik.smarterspro.callback.SearchTMDBTVShowsCallback
import com.bravovik.smarterspro.callback.TMDBCastsCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.TMDBTVShowsInfoCallback
import com.bravovik.smarterspro.callback.TMDBTrailerCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ProgressBar
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.pojo.FirebaseRecentSeriesEpisodesModel
import java.util.concurrent.TimeUnit
import coil.Coil
import coil.size.Scale
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.google.gson.JsonElement
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import strings.protection.runtime.text.decoding.core.StringDecoder
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor
import com.google.android.gms.cast.framework.CastContext
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ChromeCastUtilClass
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ExpandedControlsActivity

/**
 * The activity is the click listener for its five header buttons and the callback target of both
 * presenters. SeriesPresenter answers through getSeriesEpisodeInfo and seriesError, and
 * SearchTVShowsPresenter answers through getSeriesImages, getTVShowCasts, getTVShowsInfo and the
 * other overrides. Most view work goes through the nullable binding with safe calls and swallowed
 * exceptions, so a missing view or a bad value usually leaves the screen partly filled instead of
 * crashing it.
 */
class SeriesInfoActivity : BaseActivity(),
    View.OnClickListener,
    SearchTVShowsInterface,
    SeriesInterface{
    /**
     * Set in onCreate from ActivitySeriesInfoBinding.inflate. Until then every binding?. call in
     * this class does nothing, which is why loadIntentsData and the response parsers must run
     * after setContentView.
     */
    var binding: ActivitySeriesInfoBinding? = null
    private var seriesPresenter: SeriesPresenter? = null
    var liveStreamDBHandler: LiveStreamDBHandler? = null
    /**
     * Loaded in initializeVariables and null before that; giving a view a null animation just
     * clears it. The public getter with a private setter lets adapters read this shared animation,
     * while setFade_in stays the way to replace it from outside.
     */
    var fade_in: Animation? = null
        private set
    var fade_out: Animation? = null
        private set
    private var trans_bottom_in: Animation? = null
    private var popupWindow: PopupWindow? = null


    private var ivBack: ImageView? = null
    private var tvAllCat: TextView? = null
    /**
     * An empty string means there is no trailer. It is filled from the launching Intent first and
     * is replaced by the series response only while it is still empty or equal to the placeholder
     * value. SeriesInfoClickListener starts the player only when it is non-empty.
     */
    var youtubeTrailer: String = ""
    /**
     * Read from the Intent. Comparisons with favourites and recent entries turn it into text with
     * toString or string concatenation, so a missing id matches no entry that has a real id.
     */
    private var seriesID: String? = null
    var categoryID: String? = null
    private var seriesRating: String? = null
    private val series_cover = ""
    private var cover: String? = null
    private var plot: String? = null
    private var cast: String? = null
    /**
     * Starts as an empty string instead of null because getSeriesEpisodeInfo fills the director
     * only while this field is non-null and empty or the placeholder. If the Intent has the key
     * with a non-string value, getStringExtra returns null, and the response can no longer fill
     * the field.
     */
    private var director: String? = ""
    private var genre: String? = null
    /**
     * Starts empty for the same reason as director: getSeriesEpisodeInfo fills only a non-null
     * release date that is still empty or the placeholder.
     */
    private var releaseDate: String? = ""
    /**
     * Credentials from the login preferences. initializeVariables reads them and
     * initializeSeriesSeasonsRequest passes them to SeriesPresenter.getSeriesEpisode. Both default
     * to an empty string when the preference is missing.
     */
    private var userName = ""
    private var password = ""

    private var num: String? = null
    private var title: String? = null
    private var containerExtension: String? = null
    private var streamType: String? = null

    /**
     * Season metadata built by seasonSetFromJson1 or seasonSetFromJson2. getSeriesEpisodeInfo
     * clears it before each parse form. set_episode_data publishes it to Common.seasonsList only
     * when it holds at least one season, so a payload without seasons keeps the earlier shared
     * list.
     */
    private val seasonsDetailCallbacks1 = ArrayList<SeasonsDetailCallback>()

    /**
     * Every parsed episode of every season, in the order the response lists them. It is cleared
     * before each parse form and appended to by episodeSetFromJson.
     */
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()
    /**
     * Holds the last non-empty cover or big cover met while parsing seasons. After a full parse it
     * belongs to the last season, in response order, that had one; inside a season the big cover
     * wins because it is read second.
     */
    var episodeCover: String = ""
        private set
    private var videoQualityList = ArrayList<String>()
    private var audioChannelList = ArrayList<String>()
    /**
     * set_episode_data assigns the raw episode list itself to this field, not a copy. Both names
     * therefore refer to one list, and progress that updateSeason or
     * updateRecentWatchedProgressBar writes into its items is visible through either name.
     */
    var episdoeDetailsCallbacksListRefined = ArrayList<GetEpisdoeDetailsCallback>()
    /**
     * Distinct season numbers in the order the episodes first show them; seasons 1, 1, 2, 1, 3
     * give [1, 2, 3]. Its size drives the season count text, the arrow icon and whether the
     * seasons popup may open.
     */
    private val seasonsArray = ArrayList<Int>()
    /**
     * The episodes of FirstSeasonNumber only. The same list object is stored in
     * Common.currentSeasonEpisodeList, so each method clears and refills it in place and then
     * notifies the episodes adapter.
     */
    val singleSeasonEpisodes = ArrayList<GetEpisdoeDetailsCallback>()
    /**
     * Reset to false 500 ms after a season change, just before the episode list requests focus.
     */
    var isEpisodeFocus = false

    /**
     * The play_resume_button_* fields describe what Watch Now plays. That is the last-watched
     * episode of this series when there is one, otherwise the first episode of the shown season.
     * onClick reads the episode id, container extension, name and seek time from them.
     */
    var play_resume_button_seasonNumber: Int = 0
    var play_resume_button_seek_time: Int = 0
    var play_resume_button_episodeID: String = ""
    var play_resume_button_containerExtension: String = ""
    var play_resume_button_episodeName: String = ""
    var play_resume_button_streamIcon: String = ""
    /**
     * TMDB id from the series response. If it is still empty after parsing, getSeriesEpisodeInfo
     * searches TMDB by title instead of asking for images and cast by id.
     */
    private var tmdb_id = ""

    var relatedSeriesList: ArrayList<SeriesDBModel> = ArrayList()
    /**
     * Firebase child under which this user's favourites and recent nodes live. initializeVariables
     * computes it and leaves it empty if that call throws.
     */
    var rootNode: String = ""
        private set

    /**
     * Set to this in onCreate before initializeVariables. initializeSeriesSeasonsRequest
     * dereferences it with !!, so calling that method earlier throws.
     */
    private var context: Context? = null


    private var jsonArrayBackdrop: JSONArray? = null
    private var backdrop: String? = null


    private var lastModified: String? = null
    private var indexPosition: String? = null

    internal var youTubePlayerSeries: YouTubePlayer? = null

    private var loginPreferencesSharedPref: SharedPreferences? = null

    private var mCastSession: CastSession? = null

    private var rvSeasons: RecyclerView? = null

    /**
     * Despite its name, this is the season currently shown in the episode list. set_episode_data,
     * updateSeason, updateRecentWatchedProgressBar and the delayed recent-watch refresh all
     * overwrite it.
     */
    var FirstSeasonNumber = 0

    /**
     * Built in setEpisodesAdapter over Common.currentSeasonEpisodeList. updateSeason and
     * updateRecentWatchedProgressBar only notify it after refilling the list object that
     * Common.currentSeasonEpisodeList holds.
     */
    var episodesAdapter: SeriesEpisodesAdapter? = null

    private var adapterCastAndCrew: CastAndCrewAdapter? = null
    /**
     * Null until relatedSeriesAdapterSet finishes its IO step, so the safe call skips any
     * favourites-listener notification that comes before then.
     */
    var relatedSeriesAdapter: MoviesSeriesPosterAdapter? = null
    /**
     * Index into seasonsArray of the chosen season. The popup search and dismissPopupWindow set
     * it.
     */
    private var currentlySelectedSeasonIndex: Int = 0
    private var searchTVShowsPresenter: SearchTVShowsPresenter? = null
    private var hideCastsSection = false

    private var nightModeFlags: Int=0
    var firebaseDBReference: DatabaseReference? = null
        private set
    /**
     * Created once by initializeRecentlyWatchedSeriesEventListeners and attached in
     * initializeVariables to the ordered recent-series query. The private setter leaves
     * setSeriesRecentlyWatchedValueEventListener as the way to replace it from outside.
     */
    var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null
        private set
    var seriesFavoriteValueEventListener: ValueEventListener? = null
        private set

    /**
     * The coroutine that handles the newest recent-watch snapshot. It is cancelled before a new
     * one starts, so an older snapshot cannot finish after a newer one.
     */
    private var seriesRecentWatchJob: Job? = null


    /**
     * Sets the heart icon from the shared AppConst.seriesFavouritesList. It scans for an entry
     * whose id, as text, equals seriesID and stops at the first match. Because it reads only local
     * state, it has to run again whenever the favourites listener refreshes that list.
     */
    private fun checkFavoriteStatus() {
        var isFavorite = false
        for (i in AppConst.seriesFavouritesList.indices) {
            val dbModel = AppConst.seriesFavouritesList[i]
            if ("" + dbModel.seriesID == seriesID) {
                isFavorite = true
                break
            }
        }
        if (isFavorite) binding?.ivFav?.setImageResource(R.drawable.add_to_fav_heart)
        else binding?.ivFav?.setImageResource(R.drawable.remove_from_fav)
    }

    // Click handler: hides the poster views and shows the trailer player in their place
    private fun showSeriesTrailer(view: View) {
        // The title logo fades out only if it is showing. The play icon and the backdrop are
        // hidden every time, and the player view fades in where they were.
        binding?.ivSeriesName?.let {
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
        // The library hands the listener the player once it is ready, or at once if it already is.
        // SeriesInfoYouTubePlayerListener receives it together with this activity.
        binding?.youtubePlayerViewSeries?.getYouTubePlayerWhenReady(SeriesInfoYouTubePlayerListener(this))
    }

    /**
     * Prepares the trailer view. Adding it as a lifecycle observer lets the library view follow
     * the activity's lifecycle. The IFrame options ask for captions by default (cc_load_policy 1),
     * no fullscreen button and no player controls.
     */
    private fun initYouTubePlayerView(youTubePlayerSeries: YouTubePlayerView) {
        //set youtube params
        lifecycle.addObserver(youTubePlayerSeries)
        val youTubePlayerListener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {}

        val playerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder()
            .ccLoadPolicy(1)
            .fullscreen(0)
            .controls(0)
            .build()

        // initialize manually with the options above
        youTubePlayerSeries.enableAutomaticInitialization = false
        // Manual initialization works only because enableAutomaticInitialization was set to false
        // just above; the library rejects initialize otherwise. The listener passed here is empty,
        // so nothing in this method reacts to player events.
        youTubePlayerSeries.initialize(youTubePlayerListener, playerOptions)
    }


    /**
     * All five views use this activity as their listener, and onClick tells them apart by view id.
     * If one call throws, the buttons after it get no listener.
     */
    private fun initializeOnClickListners() {
        try {
            binding?.clWatchNow?.setOnClickListener(this)
            binding?.clDownloadNow?.setOnClickListener(this)
            binding?.clSeasons?.setOnClickListener(this)
            binding?.ivBack?.setOnClickListener(this)
            binding?.ivFav?.setOnClickListener(this)
        } catch (ignored: Exception) {}
    }

    /**
     * Builds the favourites listener only once. A second call keeps the existing object, which
     * matters because initializeVariables removes and re-adds this same instance on the favourites
     * node.
     */
    private fun initializeSeriesFavoriteValueEventListener() {
        if (seriesFavoriteValueEventListener==null){
            seriesFavoriteValueEventListener = object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                }

                // Turns the favourites node into a list of ids, newest first. Children whose value
                // is a Long, the seconds timestamp that addFavoriteIntoFirebaseRealtimeDatabase
                // writes, are sorted by that value. Keys with any other value are collected first,
                // in snapshot order. Example: a=100, b=50, c="x" gives [c], then [c, b, a],
                // reversed to [a, b, c].
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        if (snapshot.exists()) {
                            snapshot.getValue()

                            val sortedOrderItems = ArrayList<String?>()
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

                                // The list is reversed only when at least one timestamp exists.
                                // Reversal turns ascending time into newest first and moves the
                                // non-timestamp keys to the end. With no timestamps, the keys stay
                                // in snapshot order.
                                Collections.reverse(sortedOrderItems)
                            }

                            // Launching in lifecycleScope drops the update once the activity is
                            // destroyed. handleSeriesFavourites receives the ids with null keys
                            // removed. The heart icon and the related posters are then refreshed
                            // from the updated shared list.
                            lifecycleScope.launch(Dispatchers.Main) {
                                handleSeriesFavourites(ArrayList(sortedOrderItems.filterNotNull()))
                                checkFavoriteStatus()
                                relatedSeriesAdapter?.notifyDataSetChanged()
                            }

                        } else {
                            // A missing favourites node means there are no favourites, so the
                            // shared list is emptied and the related posters redraw.
                            AppConst.seriesFavouritesList?.clear()
                            relatedSeriesAdapter?.notifyDataSetChanged()

                        }
                    }
                    catch (ex:Exception){}

                }

            }
        }


    }

    /**
     * Must run after initializeVariables, because it sends the stored credentials and uses
     * context!!. Both presenters get this activity as their callback, and the episode request goes
     * out at once; its answer arrives in getSeriesEpisodeInfo or seriesError.
     */
    private fun initializeSeriesSeasonsRequest() {
        searchTVShowsPresenter = SearchTVShowsPresenter(this, this)
        seriesPresenter = SeriesPresenter(context!!, this)
        seriesPresenter!!.getSeriesEpisode(userName, password, seriesID)

    }


    // This file is part 2 of 13 of SeriesInfoActivity. It sets up the activity's fields, preferences,
    // Firebase references and listeners, and provides static entry points to two popup and click helpers.
    // Used here, declared in other parts:
    //   private fun initializeSeriesFavoriteValueEventListener()
    //   fun initializeRecentlyWatchedSeriesEventListeners()

    private fun initializeVariables() {
        // Reads the credentials, loads the three animations and wires up Firebase. The order
        // matters: the reference and root node come first, the two listener objects are created
        // next, and only then are they attached, because the attach calls use !! on the listener
        // fields.
        liveStreamDBHandler = LiveStreamDBHandler(context)
        loginPreferencesSharedPref =
            getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        userName =
            loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
        password =
            loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "")!!

        fade_in = AnimationUtils.loadAnimation(
            context,
            R.anim.fade_in_fill_after
        )
        fade_out = AnimationUtils.loadAnimation(
            context,
            R.anim.fade_out_fill_after
        )
        trans_bottom_in = AnimationUtils.loadAnimation(
            context,
            R.anim.trans_bottom_in
        )
        // If Firebase is not set up, this throws and the reference stays null. Every later chain
        // through firebaseDBReference?. then does nothing, including favourite writes.
        try {
            firebaseDBReference = FirebaseDatabase.getInstance().reference
        } catch (ex: Exception) {
        }
        try {
            rootNode = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (ex: Exception) {
        }
        initializeSeriesFavoriteValueEventListener()
        initializeRecentlyWatchedSeriesEventListeners()
        // Child key used to order the recently watched series entries
        val sortChildKey = StringDecryptor.decrypt(
            "ScKit-43457156979151c6dce915e26d488c01",
            "ScKit-c6ea233efc358c31"
        )
        // Detaching before attaching stops a repeated call from adding the same listener a second
        // time on the ordered recent-series query.
        try {
            if (SeriesRecentlyWatchedValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                    ?.child(AppConst.CHILD_PATH_SERIES)?.orderByChild(sortChildKey)
                    ?.removeEventListener(
                        SeriesRecentlyWatchedValueEventListener!!
                    )
            }
            // Ordering by the child key makes the snapshot's children arrive sorted by that
            // child's value, and the recent-watch handler receives them in that order.
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                ?.child(AppConst.CHILD_PATH_SERIES)?.orderByChild(sortChildKey)
                ?.addValueEventListener(
                    SeriesRecentlyWatchedValueEventListener!!
                )
        } catch (ex: Exception) {
        }

        // The same detach-then-attach pattern for the favourites node. That node is read without
        // ordering because its handler sorts the timestamps itself.
        try {
            if (seriesFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_SERIES)?.removeEventListener(
                        seriesFavoriteValueEventListener!!
                    )
            }
        } catch (ex: Exception) {
        }

        try {
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                ?.child(AppConst.CHILD_PATH_SERIES)?.addValueEventListener(
                    seriesFavoriteValueEventListener!!
                )
        } catch (ex: Exception) {
        }
    }



    /**
     * Copies each extra only when its key is present, so missing extras keep the field defaults.
     * It also fills text views directly, so it must run after setContentView. An empty plot,
     * director, genre or release date hides its view as INVISIBLE, which keeps the view's space in
     * the layout.
     */
    private fun loadIntentsData() {
        if (intent != null) {
            val coverKey = StringDecryptor.decrypt("ScKit-244a109acc275e030afb0b1c08484f75", "ScKit-cdfdcadfc955a1e7")
            if (intent.hasExtra(coverKey)) {
                cover =
                    intent.getStringExtra(coverKey)
            }
            val numKey = StringDecryptor.decrypt("ScKit-43239f75ffb612827c3d3e0f2b4c1506", "ScKit-493083c728ce4c18")
            if (intent.hasExtra(numKey)) {
                num =
                    intent.getStringExtra(numKey)
            }
            val titleKey = StringDecryptor.decrypt("ScKit-a42dd76158999c80f7bb79308d0af239", "ScKit-493083c728ce4c18")
            if (intent.hasExtra(titleKey)) {
                title =
                    intent.getStringExtra(titleKey)
                binding?.tvMovieName?.text = title
            }
            val streamTypeKey = StringDecryptor.decrypt("ScKit-eddf3122558c6c263f08bf351eb04963", "ScKit-cdfdcadfc955a1e7")
            if (intent.hasExtra(streamTypeKey)) {
                streamType =
                    intent.getStringExtra(streamTypeKey)
            }
            val seriesIdKey = StringDecryptor.decrypt("ScKit-0c1c955888604b21dd358a8ad3e3fb7f", "ScKit-cdfdcadfc955a1e7")
            if (intent.hasExtra(seriesIdKey)) {
                seriesID =
                    intent.getStringExtra(seriesIdKey)
            }
            val lastModifiedKey = StringDecryptor.decrypt("ScKit-8a012d3728b81a6347bbccca1e6493f8", "ScKit-b0bfd559a7b2c44c")
            if (intent.hasExtra(lastModifiedKey)) {
                lastModified =
                    intent.getStringExtra(lastModifiedKey)
            }
            val categoryIdKey = StringDecryptor.decrypt("ScKit-68da32751885cfd3adcb071569ad2f4f", "ScKit-b0bfd559a7b2c44c")
            if (intent.hasExtra(categoryIdKey)) {
                categoryID =
                    intent.getStringExtra(categoryIdKey)
            }
            val indexPositionKey = StringDecryptor.decrypt("ScKit-843d7a78c77cce3f60c237bd7293c37b", "ScKit-8bb8e8d31f6cf40c")
            if (intent.hasExtra(indexPositionKey)) {
                indexPosition =
                    intent.getStringExtra(indexPositionKey)
            }
            val plotKey = StringDecryptor.decrypt("ScKit-ac424843ef2e167a5b30c50dc25ff1f1", "ScKit-cdfdcadfc955a1e7")
            if (intent.hasExtra(plotKey)) {
                plot =
                    intent.getStringExtra(plotKey)
                if (plot?.isEmpty() == true) {
                    plot = ""
                    binding?.tvMovieDesc?.text = ""
                    binding?.tvMovieDesc?.visibility = View.INVISIBLE
                } else {
                    binding?.tvMovieDesc?.text = plot
                }
            }
            val directorKey = StringDecryptor.decrypt("ScKit-140349314de59a3768d155869ee32798", "ScKit-cdfdcadfc955a1e7")
            if (intent.hasExtra(directorKey)) {
                director =
                    intent.getStringExtra(directorKey)
                // An empty director or genre hides its whole container, while an empty release
                // date or plot hides only the text view itself.
                if (director?.isEmpty() == true) {
                    director = ""
                    binding?.tvDirectedBy?.text = ""
                    binding?.clDirectedBy?.visibility = View.INVISIBLE
                } else {
                    binding?.tvDirectedBy?.text = director
                    binding?.clDirectedBy?.visibility = View.VISIBLE
                }
            }
            val genreKey = StringDecryptor.decrypt("ScKit-c66f602d2da3ab4025b3c5d7d7f3ecf0", "ScKit-b0bfd559a7b2c44c")
            if (intent.hasExtra(genreKey)) {
                genre =
                    intent.getStringExtra(genreKey)
                if (genre?.isEmpty() == true) {
                    genre = ""
                    binding?.tvGenre?.text = ""
                    binding?.clGenre?.visibility = View.INVISIBLE
                } else {
                    binding?.tvGenre?.text = genre.toString()
                    binding?.clGenre?.visibility = View.VISIBLE
                }
            }
            val releaseDateKey = StringDecryptor.decrypt("ScKit-ebf652a066cb76d14c8ca7d5a1876a62", "ScKit-b0bfd559a7b2c44c")
            if (intent.hasExtra(releaseDateKey)) {
                releaseDate =
                    intent.getStringExtra(releaseDateKey)
                if (releaseDate?.isEmpty() == true) {
                    releaseDate = ""
                    binding?.tvReleaseDate?.text = ""
                    binding?.tvReleaseDate?.visibility = View.INVISIBLE
                } else {
                    binding?.tvReleaseDate?.text = releaseDate.toString()
                    binding?.tvReleaseDate?.visibility = View.VISIBLE
                }
            }
            val seriesRatingKey = StringDecryptor.decrypt("ScKit-8685baa7f6606d1c291bcdc57c463b60", "ScKit-b0bfd559a7b2c44c")
            if (intent.hasExtra(seriesRatingKey)) {
                seriesRating =
                    intent.getStringExtra(seriesRatingKey)
                try {
                    // The rating bar shows half of the series rating
                    binding?.ratingBar?.rating = seriesRating!!.toFloat() / 2
                } catch (e1: Exception) {
                    // Reached when seriesRating is null or not a number, which leaves the bar
                    // empty; a value such as "7.6" would show 3.8.
                    binding?.ratingBar?.rating = 0f
                }
            }
            val backdropKey = StringDecryptor.decrypt("ScKit-83a3553f3e709cb5636a74397eb1b408", "ScKit-8bb8e8d31f6cf40c")
            if (intent.hasExtra(backdropKey)) {
                backdrop =
                    intent.getStringExtra(backdropKey)
                try {
                    if (null != binding) {
                        if (binding?.ivDashboardSlider != null) {
                            // Coil draws the backdrop into the slider. Placeholder, error and
                            // fallback all use the same theme shape, so a null or failing URL
                            // shows the plain background. The crossfade runs 750 ms, and hardware
                            // bitmaps are turned off so the loaded bitmap stays a software bitmap
                            // that can be read.
                            val imgLoader12 = Coil.imageLoader(
                                binding!!.ivDashboardSlider.context
                            )

                            val builder = ImageRequest.Builder(binding!!.ivDashboardSlider.context).data(backdrop)
                                .target(binding!!.ivDashboardSlider)
                            builder.placeholder(R.drawable.shape_default_theme_color_bg)
                            builder.error(R.drawable.shape_default_theme_color_bg)
                            builder.fallback(R.drawable.shape_default_theme_color_bg)
                            builder.scale(Scale.FILL)
                            builder.crossfade(750)
                            builder.allowHardware(false)
                            builder.allowConversionToBitmap(true)
                            builder.listener(LoadIntentsDataListener())
                            imgLoader12.enqueue(builder.build())
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            val youtubeTrailerKey = StringDecryptor.decrypt("ScKit-e1010e379dd1bccea98be3c77244779a", "ScKit-b0bfd559a7b2c44c")
            // A non-empty trailer shows the play icon and wires it to SeriesInfoClickListener.
            // Otherwise the icon keeps its layout state and youtubeTrailer is set to empty.
            if (intent.hasExtra(youtubeTrailerKey)) {
                try {
                    youtubeTrailer =
                        intent.getStringExtra(youtubeTrailerKey).toString()
                    if (youtubeTrailer.length > 0) {
                        binding?.ivPlayIcon?.animation = fade_in
                        binding?.ivPlayIcon?.visibility = View.VISIBLE
                        binding?.ivPlayIcon?.setOnClickListener(SeriesInfoClickListener(this))
                    } else {
                        youtubeTrailer = ""
                    }
                } catch (e: Exception) {
                    youtubeTrailer = ""
                }
            }
        }
    }

    /**
     * An empty listener: ImageRequest.Listener gives all its callbacks default bodies, so this
     * reacts to no load event.
     */
    private class LoadIntentsDataListener : ImageRequest.Listener

    /**
     * Launches YoutubePlayerActivity with the trailer and title extras. It reads youtubeTrailer at
     * click time, so a trailer that getSeriesEpisodeInfo fills later is the one played, and an
     * empty trailer makes the click do nothing.
     */
    private class SeriesInfoClickListener (var activity: SeriesInfoActivity?) :
        View.OnClickListener {
        override fun onClick(v: View) {
            try {
                if (null != activity) {
                    if (activity!!.youtubeTrailer.isNotEmpty()) {
                        val intent = Intent(activity, YoutubePlayerActivity::class.java)
                        intent.putExtra(
                            StringDecryptor.decrypt("ScKit-83d87f892fd2cb479f0aa34b7c803bc1","ScKit-b3cd554dcfe91099"),
                            activity!!.youtubeTrailer
                        )
                        intent.putExtra(
                            StringDecryptor.decrypt("ScKit-d9def3c8d045e6fa84f769648241e6ae","ScKit-b3cd554dcfe91099"),
                            activity!!.title
                        )
                        activity!!.startActivity(intent)
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }



    // Hides the poster images and shows the YouTube player in their place
    private fun showYouTubePlayer(view: View) {
        // Does the same swap as showSeriesTrailer, but the player view only gains an empty
        // listener, so nothing here tells the player what to load.
        if (binding?.ivSeriesName?.visibility == View.VISIBLE) {
            binding?.ivSeriesName?.setAnimation(fade_out)
            binding?.ivSeriesName?.visibility = View.GONE
        }

        binding?.ivPlayIcon?.setAnimation(fade_out)
        binding?.ivPlayIcon?.visibility = View.GONE

        binding?.ivDashboardSlider?.setAnimation(fade_out)
        binding?.ivDashboardSlider?.visibility = View.GONE

        binding?.youtubePlayerViewSeries?.setAnimation(fade_in)
        binding?.youtubePlayerViewSeries?.visibility = View.VISIBLE

        binding?.youtubePlayerViewSeries?.addYouTubePlayerListener(
            object : AbstractYouTubePlayerListener() {
            }
        )
    }

    /**
     * Runs on the main thread except for loadRelatedSeries, which moves to Dispatchers.IO. The
     * poster adapter is built only after that call returns, and any exception while building or
     * attaching it is swallowed.
     */
    private fun relatedSeriesAdapterSet() {
        lifecycleScope.launch(Dispatchers.Main) {
            var categoryFlag = false
            // A null or empty categoryID leaves the flag false.
            if (categoryID?.isNotEmpty() == true) {
                // With no category, the More Like This section is hidden, but loadRelatedSeries
                // still runs with the flag false.
                categoryFlag = true
            } else {

                binding?.clMoreLikeThis?.visibility = View.GONE

            }
            //code to compute related movies list asynchronously in Dispatchers.IO context
            withContext(Dispatchers.IO) {
                loadRelatedSeries(categoryFlag)
            }
            try {
                // This adapter receives the Firebase reference and root node. It is also the
                // adapter that the favourites listener notifies after each change.
                relatedSeriesAdapter = MoviesSeriesPosterAdapter(
                    this@SeriesInfoActivity, ArrayList(),
                    relatedSeriesList,
                    StringDecryptor.decrypt("ScKit-ed1f6d95ac81af8683cb890bfdba2a1d", "ScKit-b897b36a3fc28a06"),
                    StringDecryptor.decrypt("ScKit-3019bfd8eeb547995f3235c512a35e8d", "ScKit-b897b36a3fc28a06"),
                    null,
                    lifecycleScope, firebaseDBReference, rootNode, 0
                )
                if (binding?.rvMoreLikeThis != null) {
                    binding?.rvMoreLikeThis?.setLayoutManager(
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL, false
                        )
                    )
                    binding?.rvMoreLikeThis?.adapter = relatedSeriesAdapter
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Parses one season from the array form of the seasons payload. org.json getString and getInt
     * throw when a key is missing, so a season without the keyAirDate, keyEpisodeCount, keyId,
     * keyName, keyOverview or keySeasonNumber entry is dropped by the outer catch. A missing cover
     * or big cover only becomes empty. A season number of 0 or -1 is stored as -1, and 3 is stored
     * as 3.
     */
    private fun seasonSetFromJson1(jsonObject: JSONObject) {
        val keyCoverBig = StringDecryptor.decrypt("ScKit-a7d162e2e8e7d89102a2fb238ee45e1f", "ScKit-bd670b1b97613687")
        val keyCover = StringDecryptor.decrypt("ScKit-571eb52858a8c7964ebaff9d7a8d191d", "ScKit-bd670b1b97613687")
        val keySeasonNumber = StringDecryptor.decrypt("ScKit-765fca5c18a148b5e33ccd94328f46a3", "ScKit-bd670b1b97613687")
        val keyOverview = StringDecryptor.decrypt("ScKit-15326c2eff5af68bbf42a1d662cce55a", "ScKit-bd670b1b97613687")
        val keyName = StringDecryptor.decrypt("ScKit-d31c00d40e674e917037329c0c014d99", "ScKit-bd670b1b97613687")
        val keyId = StringDecryptor.decrypt("ScKit-07b276ce48864f233d35b107aafd79bf", "ScKit-4424dde476b56a37")
        val keyAirDate = StringDecryptor.decrypt("ScKit-f32ca7a723d3b2dfcd5bda74bbf3a713", "ScKit-4424dde476b56a37")
        val keyEpisodeCount = StringDecryptor.decrypt("ScKit-574ee071ffda985741e38e86be75cf8f", "ScKit-4424dde476b56a37")

        try {
            val seasonDetails = SeasonsDetailCallback()
            if (jsonObject.getString(keyAirDate) != null) {
                if (jsonObject.getString(keyAirDate).isNotEmpty()) {
                    seasonDetails.airDate = jsonObject.getString(keyAirDate)
                } else seasonDetails.airDate = ""
            } else seasonDetails.airDate = ""

            // A count of 0 or -1 is stored as -1, and any other count is kept; a count of 10 stays
            // 10.
            if (jsonObject.getString(keyEpisodeCount) != null && jsonObject.getInt(keyEpisodeCount) != -1 && jsonObject.getInt(keyEpisodeCount) != 0)
                seasonDetails.episodeCount = jsonObject.getInt(keyEpisodeCount) else seasonDetails.episodeCount = -1

            seasonDetails.id = if (jsonObject.getInt(keyId) != -1 && jsonObject.getInt(keyId) != 0) jsonObject.getInt(keyId) else -1

            if (jsonObject.getString(keyName) != null) {
                if (jsonObject.getString(keyName).isNotEmpty()) {
                    seasonDetails.name = jsonObject.getString(keyName)
                } else seasonDetails.name = ""
            } else seasonDetails.name = ""

            if (jsonObject.getString(keyOverview) != null) {
                if (jsonObject.getString(keyOverview).isNotEmpty()) {
                    seasonDetails.overview = jsonObject.getString(keyOverview)
                } else seasonDetails.overview = ""
            } else seasonDetails.overview = ""

            seasonDetails.seasonNumber =
                if (jsonObject.getInt(keySeasonNumber) != -1 && jsonObject.getInt(keySeasonNumber) != 0) jsonObject.getInt(keySeasonNumber) else -1

            try {
                if (jsonObject.getString(keyCover) != null) {
                    if (jsonObject.getString(keyCover).isNotEmpty()) {
                        // Besides filling the season, a non-empty cover also overwrites the shared
                        // episodeCover field.
                        episodeCover = jsonObject.getString(keyCover)
                        seasonDetails.cover = episodeCover
                    } else seasonDetails.cover = ""
                } else seasonDetails.cover = ""
            } catch (_: Exception) {
                seasonDetails.cover = ""
            }

            try {
                if (jsonObject.getString(keyCoverBig) != null) {
                    if (jsonObject.getString(keyCoverBig).isNotEmpty()) {
                        episodeCover = jsonObject.getString(keyCoverBig)
                        seasonDetails.coverBig = episodeCover
                    } else seasonDetails.coverBig = ""
                } else seasonDetails.coverBig = ""
            } catch (_: Exception) {
                seasonDetails.coverBig = ""
            }

            seasonsDetailCallbacks1.add(seasonDetails)
        } catch (_: Exception) {
        }
    }



    // Reads one season entry (obj[key]) and adds it to seasonsDetailCallbacks1;
    // empty strings and 0 / -1 numbers fall back to "" and -1.
    private fun seasonSetFromJson2(obj: JSONObject, key: String) {
        val keyCoverBig =
            StringDecryptor.decrypt("ScKit-6ade69d08d694e4ffba9072cce08c0c6", "ScKit-fe693e4aa6eccd20")
        val keyCover =
            StringDecryptor.decrypt("ScKit-241042c150cde1c03057a48036aa82c8", "ScKit-fe693e4aa6eccd20")
        val keyOverview =
            StringDecryptor.decrypt("ScKit-6812e53c454fdada0f736853c8896603", "ScKit-c48e00040f3bd000")
        val keyName =
            StringDecryptor.decrypt("ScKit-9588254ec39d3237c641ba5f1c621ad4", "ScKit-c48e00040f3bd000")
        val keyAirDate =
            StringDecryptor.decrypt("ScKit-d13bd30fd1ed86b9aa535db4b14a5cbd", "ScKit-c48e00040f3bd000")
        val keySeasonNumber =
            StringDecryptor.decrypt("ScKit-6d81339600d8de6efbf6dcd1f462c036", "ScKit-c48e00040f3bd000")
        val keyId =
            StringDecryptor.decrypt("ScKit-139b2448d7dbbde1c8852115aecd2015", "ScKit-c48e00040f3bd000")
        val keyEpisodeCount =
            StringDecryptor.decrypt("ScKit-0495c30c632e1b4b7cb0571d2b468fe8", "ScKit-c48e00040f3bd000")

        // Each field reads obj.get(key) again and casts it to JSONObject. The caller passes only
        // keys whose value is a JSONObject, so the cast holds. A missing required entry still
        // throws and drops the whole season, because the bare reads before the setters throw too.
        try {
            val callback = SeasonsDetailCallback()

            val airDate = (obj.get(key) as JSONObject).getString(keyAirDate)

            if (airDate != null) {

                if ((obj.get(key) as JSONObject).getString(keyAirDate).length > 0) {
                    callback.setAirDate((obj.get(key) as JSONObject).getString(keyAirDate))
                } else {
                    callback.setAirDate("")
                }
            } else {
                callback.setAirDate("")
            }
            // Episode counts of 0 and -1 both become -1, as in seasonSetFromJson1.
            callback.setEpisodeCount(
                if ((obj.get(key) as JSONObject).getString(keyEpisodeCount) != null) {
                    if ((obj.get(key) as JSONObject).getInt(keyEpisodeCount) != -1) {
                        if ((obj.get(key) as JSONObject).getInt(keyEpisodeCount) != 0) {
                            (obj.get(key) as JSONObject).getInt(keyEpisodeCount)
                        } else -1
                    } else -1
                } else -1
            )
            (obj.get(key) as JSONObject).getInt(keyId)

            // Ids and season numbers also map 0 and -1 to -1, so a season numbered 0 ends up as -1
            // in seasonsDetailCallbacks1.
            callback.setId(
                if (((obj.get(key) as JSONObject).getInt(keyId)) == -1) -1 else if (((obj.get(key) as JSONObject).getInt(
                        keyId
                    )) == 0
                ) -1 else (obj.get(key) as JSONObject).getInt(keyId)
            )
            (obj.get(key) as JSONObject).getString(keyName)
            val seasonName = if ((obj.get(key) as JSONObject).getString(keyName).length > 0) {
                (obj.get(key) as JSONObject).getString(keyName)
            } else {
                ""
            }
            callback.setName(seasonName)
            (obj.get(key) as JSONObject).getString(keyOverview)
            val overview = if ((obj.get(key) as JSONObject).getString(keyOverview).length > 0) {
                (obj.get(key) as JSONObject).getString(keyOverview)
            } else {
                ""
            }
            callback.setOverview(overview)
            (obj.get(key) as JSONObject).getInt(keySeasonNumber)
            callback.setSeasonNumber(
                if ((obj.get(key) as JSONObject).getInt(keySeasonNumber)
                    == -1
                ) -1 else if ((obj.get(key) as JSONObject).getInt(keySeasonNumber)
                    == 0
                ) -1 else (obj.get(key) as JSONObject).getInt(keySeasonNumber)
            )

            try {

                (obj.get(key) as JSONObject).getString(keyCover)

                val episodeCover1 = if ((obj.get(key) as JSONObject).getString(keyCover).length > 0) {
                    (obj.get(key) as JSONObject).getString(keyCover).also { episodeCover = it }
                } else {
                    ""
                }

                callback.setCover(episodeCover1)

            } catch (e: Exception) {
                callback.setCover("")
            }

            try {

                (obj.get(key) as JSONObject).getString(keyCoverBig)

                val episodeCover2 = if ((obj.get(key) as JSONObject).getString(keyCoverBig).length > 0) {
                    (obj.get(key) as JSONObject).getString(keyCoverBig).also { episodeCover = it }
                } else {
                    ""
                }

                callback.setCoverBig(episodeCover2)

            } catch (e: Exception) {
                callback.setCoverBig("")
            }

            seasonsDetailCallbacks1.add(callback)
        } catch (e: Exception) {
        }
    }


    /**
     * Sets a 400 ms fade as both the enter and the exit window transition. onCreate calls it
     * before setContentView.
     */
    private fun setAnimation() {
        val fade: Transition = Fade()
        fade.duration = 400
        window.exitTransition = fade
        window.enterTransition = fade
    }


    /**
     * The adapter is built over Common.currentSeasonEpisodeList, which set_episode_data assigns
     * just before this call. The let block makes a vertical LinearLayoutManager, or null if the
     * list view is gone, and also installs it on the list.
     */
    private fun setEpisodesAdapter(fromOnResume: Boolean) {
        episodesAdapter = SeriesEpisodesAdapter(
            this,
            Common.currentSeasonEpisodeList
        )
        try {
            if (binding?.rvEpisodes != null) {
                binding?.rvEpisodes?.let {
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                }.also {
                    binding?.rvEpisodes?.layoutManager = it
                }
                if (binding?.rvEpisodes != null) {
                    binding?.rvEpisodes?.adapter = episodesAdapter
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the full-screen season picker. Width and height -1 are MATCH_PARENT. Focusable
     * together with outside-touchable lets Back or a tap outside dismiss it. The status bar is set
     * from R.color.black while it shows, and the dismiss listener restores the theme colour.
     */
    private fun showSeasonsListPopup() {
        val popUpView: View = LayoutInflater.from(context).inflate(R.layout.show_seasons_list_popup, null)
        popupWindow = PopupWindow(context)
        val fade: Transition = Fade()
        fade.duration = 400

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow?.let { PopupEnterTransitionHelper.applyEnterTransition(it, fade) }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow?.let {
                PopupExitTransitionHelper.applyExitTransition(it, fade)
            }
        }
        popupWindow?.contentView = popUpView
        popupWindow?.width =-1
        popupWindow?.height =-1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                window?.statusBarColor =
                    ColorHelper.resolveColor(this, R.color.black)
            } catch (e: Exception) {
            }
        }
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.showAtLocation(popUpView, Gravity.CENTER, 0, 0)

        popupWindow?.setOnDismissListener { applyStatusBarColor(this) }
        // Finds where the shown season sits in seasonsArray: for [1, 2, 5] with FirstSeasonNumber
        // 5 the index becomes 2. If the season is not there, the previous index stays.
        if (seasonsArray.isNotEmpty()) {
            for ((index, season) in seasonsArray.withIndex()) {
                if (season != null) {
                    if ((season) == FirstSeasonNumber) {
                        currentlySelectedSeasonIndex = index
                        break
                    }
                }
            }
        }
        rvSeasons = popUpView.findViewById(R.id.rv_seasons)
        ivBack = popUpView.findViewById(R.id.iv_back)
        ivBack?.setOnClickListener { view -> dismissPopup(this, view) }
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        // The adapter gets the season list and the popup itself. dismissPopupWindow is the
        // activity method that accepts a chosen season and index.
        val seasonsListAdapter =
            SeasonsListAdapter(this, seasonsArray, popupWindow!!)
        if (rvSeasons != null) {
            val linearLayoutManager = LinearLayoutManager(context)
            rvSeasons?.layoutManager = linearLayoutManager
            rvSeasons?.adapter = seasonsListAdapter
            rvSeasons?.layoutAnimation = controller
        }
    }


    /**
     * Used when no cast can be shown. It stops the shimmer, hides the whole cast section and gives
     * More Like This the bottom-in animation.
     */
    private fun stopCastShimmer() {
        try {
            binding?.rvCastAndCrewShimmer?.stopShimmer()
            binding?.rvCastAndCrewShimmer?.setAnimation(fade_out)
            binding?.rvCastAndCrewShimmer?.visibility = View.GONE
            binding?.clCastAndCrew?.setAnimation(fade_out)
            binding?.clCastAndCrew?.visibility = View.GONE
            binding?.clMoreLikeThis?.setAnimation(trans_bottom_in)
        } catch (ignore: Exception) {

        }
    }

    /**
     * Called first by both getSeriesEpisodeInfo and seriesError, so the three placeholders
     * disappear whatever the outcome.
     */
    private fun stopSeriesInfoShimmer() {
        try {
            binding?.shimmer1?.stopShimmer()
            binding?.shimmer2?.stopShimmer()
            binding?.shimmer3?.stopShimmer()
            binding?.shimmer1?.setAnimation(fade_out)
            binding?.shimmer2?.setAnimation(fade_out)
            binding?.shimmer3?.setAnimation(fade_out)
            binding?.shimmer1?.visibility = View.GONE
            binding?.shimmer2?.visibility = View.GONE
            binding?.shimmer3?.visibility = View.GONE
        } catch (ignore: Exception) {

        }
    }

    /**
     * Delays the refresh by 250 ms on the main looper. The companion lambda may switch
     * FirstSeasonNumber to the saved currently-playing season before it calls
     * updateRecentWatchedProgressBar.
     */
    internal fun updateRecentlyPlayedSeriesEpisodeInfo() {
        Handler(Looper.getMainLooper()).postDelayed(
            { updateRecentlyPlayedSeriesEpisodeInfoLambda6(this) },
            250
        )
    }

    /**
     * Writes streamId mapped to the current time in whole seconds; for example, 12,345,678 ms
     * stores 12,345. updateChildren merges, so other favourites stay intact. These Long values are
     * what the favourites listener sorts newest first.
     */
    fun addFavoriteIntoFirebaseRealtimeDatabase(streamId: String) {
        try {
            firebaseDBReference?.child(rootNode)
                ?.child(AppConst.PARENT_PATH_FAV)
                ?.child(AppConst.CHILD_PATH_SERIES)
                ?.updateChildren(mapOf(streamId to System.currentTimeMillis() / 1000),
                    object : DatabaseReference.CompletionListener {
                        override fun onComplete(
                            error: DatabaseError?,
                            ref: DatabaseReference
                        ) {
                            // Once the write completes, the heart turns filled if the id belongs
                            // to this series.
                            if (seriesID.toString() == streamId) {
                                binding?.ivFav?.setImageResource(R.drawable.add_to_fav_heart)
                            }

                            // The series is added to the local list, looked up through
                            // Common.liveStreamDBHandler, only when the list is non-empty and does
                            // not hold the id yet. An empty list is left for the favourites
                            // listener, which fires on the same node after the write.
                            if (!AppConst.seriesFavouritesList.isNullOrEmpty()) {
                                var favIDAvailable = ""
                                for (seriesDBModel in AppConst.seriesFavouritesList!!) {
                                    if (seriesDBModel.seriesID.toString() == streamId) {
                                        favIDAvailable = StringDecryptor.decrypt(
                                            "ScKit-614ff50de3d998ff541a54bfca60b8db9a0c654509bcef72b675eb3398d92985",
                                            "ScKit-9a0d7107b6752234"
                                        )
                                        break
                                    }
                                }
                                if (favIDAvailable.isEmpty()) {
                                    AppConst.seriesFavouritesList?.add(
                                        Common.liveStreamDBHandler?.getSeriesStreamsWithSeriesId(
                                            streamId
                                        )!!
                                    )
                                }
                            }
                        }
                    })
        } catch (ignore: Exception) {
        }
    }

    /**
     * Only sets AppConst.shouldCheckFavoriteStatusInSeries; the id parameter is not read.
     */
    fun addRemoveFavoriteButtonClicked(streamId: String) {
        AppConst.shouldCheckFavoriteStatusInSeries = true
    }

    override fun atStart() {
    }

    /**
     * Deletes the favourite child. On completion it shows the empty heart if the id belongs to
     * this series and removes the first matching entry from the shared list. It stops after that
     * removal, so the loop never reads an index that has shifted.
     */
    fun deleteFavoriteFromFirebaseRealtimeDatabase(streamId: String) {
        try {
            this.firebaseDBReference?.child(this.rootNode)
                ?.child(AppConst.PARENT_PATH_FAV)
                ?.child(AppConst.CHILD_PATH_SERIES)
                ?.child(streamId)
                ?.removeValue(object : DatabaseReference.CompletionListener {
                    override fun onComplete(
                        databaseError: DatabaseError?,
                        databaseReference: DatabaseReference
                    ) {
                        if (seriesID.toString() == streamId) {
                            binding?.ivFav?.setImageResource(R.drawable.remove_from_fav)
                        }

                        if (!AppConst.seriesFavouritesList.isNullOrEmpty()) {
                            for (i in AppConst.seriesFavouritesList!!.indices) {
                                if (AppConst.seriesFavouritesList?.get(i)?.seriesID.toString() == streamId) {
                                    AppConst.seriesFavouritesList?.removeAt(i)
                                    break
                                }
                            }
                        }
                    }
                })
        } catch (ignore: Exception) {

        }
    }

    /**
     * Records the picked index, closes the popup if it is open and loads the picked season. A null
     * season number throws at !! inside the try, so the popup still closes but the episode list
     * stays on the old season.
     */
    fun dismissPopupWindow(
        seasonSelected: Boolean,
        selectedSeasonNum: Int?,
        seasonNumIndexPosition: Int
    ) {
        currentlySelectedSeasonIndex = seasonNumIndexPosition
        try {
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
            updateSeason(selectedSeasonNum!!)
        } catch (ignore: Exception) {

        }
    }



    // Reads the first seasonLen entries of the array into episode callbacks; a missing or
    // unreadable field falls back to an empty value, any other failure ends the loop.
    fun episodeSetFromJson(obj1: JSONArray, seasonLen: Int) {
        val descKey = StringDecoder.decode("ScKit-bf4d95bd0b615d4829dc3b1a97ad9624",
                "ScKit-ee0144258d388693")
        val durationSecKey = StringDecoder.decode("ScKit-01d5c8c870fdcfc7c4cb6d5a1dd97a61",
                "ScKit-ee0144258d388693")
        val audioChannelKey = StringDecoder.decode("ScKit-2e5ba07c7fb9f7086af85c960eaf69f1",
                "ScKit-ee0144258d388693")
        val durationKey = StringDecoder.decode("ScKit-192421740f4a03f614a3f97723fcd88b",
                "ScKit-ee0144258d388693")
        val widthKey = StringDecoder.decode("ScKit-c7f8b536a3314a0bb77c5bf4c5a34f8d",
                "ScKit-ee0144258d388693")
        val ratingKey = StringDecoder.decode("ScKit-5616db83273c7da1107be25d26d3c78c",
                "ScKit-ee0144258d388693")
        val movieImageKey = StringDecoder.decode("ScKit-97f06ab71af60e47a43418fe9ee64bf3",
                "ScKit-493747cbbd16505e")
        val seasonNumberKey = StringDecoder.decode("ScKit-fc8c091d7079cb3ac49533c7a7f77a9a",
                "ScKit-493747cbbd16505e")
        val audioDetailsKey = StringDecoder.decode("ScKit-43f935fe13371e0b51601f80daab92f4",
                "ScKit-493747cbbd16505e")
        val videoDetailsKey = StringDecoder.decode("ScKit-081918d6ea46731c2435455ff45ef544",
                "ScKit-493747cbbd16505e")
        val episodeNumberKey = StringDecoder.decode("ScKit-138ad2fd2a57798cccf55c405ee793e3",
                "ScKit-493747cbbd16505e")
        val containerExtensionKey = StringDecoder.decode("ScKit-42b2010280987e25540b9dec917fd31ff0084eb7b100733e03acc5fd8ffcebe0",
                "ScKit-493747cbbd16505e")
        val customSidKey = StringDecoder.decode("ScKit-1d549ef6dd909a9a41b2b7dba32255cf",
                "ScKit-1dbfa8b3ee6d4c83")
        val addedKey = StringDecoder.decode("ScKit-77af72d27548e09b44726726e8036e0e",
                "ScKit-1dbfa8b3ee6d4c83")
        val directSourceKey = StringDecoder.decode("ScKit-78f7ee0132e3165953cd2b619a31d690",
                "ScKit-1dbfa8b3ee6d4c83")
        val titleKey = StringDecoder.decode("ScKit-50654ae75aa03e484ef412d6f0532e20",
                "ScKit-1dbfa8b3ee6d4c83")
        val idKey = StringDecoder.decode("ScKit-1ada1698a744afb6d1aceabe1d0ac712",
                "ScKit-1dbfa8b3ee6d4c83")
        val episodeDetailsKey = StringDecoder.decode("ScKit-1d083410de3f13421332e81824611c74",
                "ScKit-1dbfa8b3ee6d4c83")
        // Each episode also takes series-level values from this activity: image and
        // mainSeriesImage from cover, plus categoryId, seriesId, series_num and series_name. A
        // season number of 0 is kept and only -1 stays -1, while episode numbers 0 and -1 both
        // become -1. So episode 0 is stored as -1, but season 0 stays 0.
        for (i in 0 until seasonLen) {
            try {
                val objEpisode = obj1.getJSONObject(i)
                val callback = GetEpisdoeDetailsCallback()
                try {
                    if (objEpisode.getString(idKey) != null && objEpisode.getString(idKey).isNotEmpty()) {
                        callback.id = objEpisode.getString(idKey)
                    } else {
                        callback.id = ""
                    }
                } catch (e: Exception) {
                    callback.id = ""
                }
                try {
                    if (objEpisode.getInt(seasonNumberKey) != -1) {
                        callback.seasonNumber = objEpisode.getInt(seasonNumberKey)
                    } else {
                        callback.seasonNumber = -1
                    }
                } catch (e: Exception) {
                    callback.seasonNumber = -1
                }
                callback.image = cover
                try {
                    if (objEpisode.getString(titleKey) != null && objEpisode.getString(titleKey).length > 0) {
                        callback.title = objEpisode.getString(titleKey)
                    } else {
                        callback.title = ""
                    }
                } catch (e: Exception) {
                    callback.title = ""
                }
                try {
                    if (objEpisode.getString(directSourceKey) != null && objEpisode.getString(directSourceKey).length > 0) {
                        callback.directSource = objEpisode.getString(directSourceKey)
                    } else {
                        callback.directSource = ""
                    }
                } catch (e: Exception) {
                    callback.directSource = ""
                }
                try {
                    if (objEpisode.getString(addedKey) != null && objEpisode.getString(addedKey).length > 0) {
                        callback.setAdded(objEpisode.getString(addedKey))
                    } else {
                        callback.setAdded("")
                    }
                } catch (e: Exception) {
                    callback.setAdded("")
                }
                try {
                    if (objEpisode.getString(customSidKey) != null && objEpisode.getString(customSidKey).length > 0) {
                        callback.customSid = objEpisode.getString(customSidKey)
                    } else {
                        callback.customSid = ""
                    }
                } catch (e: Exception) {
                    callback.customSid = ""
                }
                try {
                    if (objEpisode.getString(containerExtensionKey) != null && objEpisode.getString(containerExtensionKey).isNotEmpty()) {
                        callback.containerExtension = objEpisode.getString(containerExtensionKey)
                    } else {
                        callback.containerExtension = ""
                    }
                } catch (e: Exception) {
                    callback.containerExtension = ""
                }
                try {
                    if (objEpisode.getInt(episodeNumberKey) != -1 && objEpisode.getInt(episodeNumberKey) != 0) {
                        callback.episodeNumber = objEpisode.getInt(episodeNumberKey)
                    } else {
                        callback.episodeNumber = -1
                    }
                } catch (e: Exception) {
                    callback.episodeNumber = -1
                }
                categoryID?.let { callback.categoryId = it }
                try {
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getString(movieImageKey) != null) {
                        callback.movieImage = objEpisode.getJSONObject(episodeDetailsKey).getString(movieImageKey)
                    } else {
                        callback.movieImage = ""
                    }
                } catch (e: Exception) {
                    callback.movieImage = ""
                }
                // Width and audio channel values are also appended to videoQualityList and
                // audioChannelList. A failure while reading them is swallowed without assigning
                // anything, so those two fields keep the value GetEpisdoeDetailsCallback starts
                // with.
                try {
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(videoDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(videoDetailsKey).getString(
                            widthKey) != null) {
                        callback.width = objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(videoDetailsKey)
                            .getString(widthKey)
                        videoQualityList.add(objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(videoDetailsKey)
                                .getString(widthKey))
                    } else {
                        callback.width = ""
                    }
                } catch (e: java.lang.Exception) {
                }
                try {
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(audioDetailsKey) != null) {
                        if (objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(audioDetailsKey).getString(
                                audioChannelKey) != null) {
                            callback.audioChannel = objEpisode.getJSONObject(episodeDetailsKey)
                                .getJSONObject(audioDetailsKey).getString(audioChannelKey)
                            audioChannelList.add(objEpisode.getJSONObject(episodeDetailsKey)
                                    .getJSONObject(audioDetailsKey).getString(audioChannelKey))
                        } else {
                            callback.audioChannel = ""
                        }
                    } else {
                        callback.audioChannel = ""
                    }
                } catch (e: java.lang.Exception) {
                }
                try {
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getString(ratingKey) != null) {
                        callback.rating = objEpisode.getJSONObject(episodeDetailsKey).getString(ratingKey)
                    } else {
                        callback.rating = ""
                    }
                } catch (e: Exception) {
                    callback.rating = ""
                }
                try {
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getString(durationKey) != null) {
                        callback.duration = objEpisode.getJSONObject(episodeDetailsKey).getString(durationKey)
                    } else {
                        callback.duration = ""
                    }
                } catch (e: Exception) {
                    callback.duration = ""
                }
                try {
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getString(durationSecKey) != null) {
                        callback.duration_sec = objEpisode.getJSONObject(episodeDetailsKey)
                                .getString(durationSecKey)
                    } else {
                        callback.duration_sec = ""
                    }
                } catch (e: Exception) {
                    callback.duration_sec = ""
                }
                try {
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getString(descKey) != null) {
                        callback.desc = objEpisode.getJSONObject(episodeDetailsKey).getString(descKey)
                    } else {
                        callback.desc = ""
                    }
                } catch (e: Exception) {
                    callback.desc = ""
                }
                callback.seriesId = seriesID
                callback.mainSeriesImg = cover
                callback.series_num = num
                callback.series_name = title

                episdoeDetailsCallbacksList.add(callback)

            } catch (e: java.lang.Exception) {
                break
            }
        }
    }

    // Handles the series-info response: parses the payload, fills the trailer, release date,
    // director, season and episode data, then updates the views and asks the presenter for
    // TMDB images and cast, or searches by title when no TMDB id is known.
    override fun getSeriesEpisodeInfo(response: JsonElement?) {
        var jSONObject: JSONObject
        var jSONObject3: JSONObject? = null
        val ignoredValue = StringDecryptor.decrypt("ScKit-666ca1b894d50e87647b22829f1d2861", "ScKit-ce5818913b897d1b")

        try {
            stopSeriesInfoShimmer()
            // A null response, or one whose text equals ignoredValue, skips all parsing. The code
            // after the outer try still runs set_episode_data, the season count and the TMDB
            // request on whatever the lists already hold.
            if (response != null && response.toString() != ignoredValue) {
                try {
                    jSONObject3 = JSONObject(response.toString())
                } catch (e: Exception) {
                }
                val seasonsKey = StringDecryptor.decrypt("ScKit-f950ca3c7958e55c70120d319404e115", "ScKit-ce5818913b897d1b")
                // These two strings only record whether the seasons and episodes keys exist; the
                // parsing below reads the same keys again as an array or an object.
                val string = try {
                    jSONObject3!!.getString(seasonsKey)
                } catch (e: Exception) {
                    null
                }
                val episodesKey = StringDecryptor.decrypt("ScKit-02af33e201d0f590f60ee27b6a423c24", "ScKit-ce5818913b897d1b")
                val string2 = try {
                    jSONObject3!!.getString(episodesKey)
                } catch (e: Exception) {
                    null
                }

                try {
                    jSONObject = jSONObject3!!.getJSONObject(StringDecryptor.decrypt("ScKit-f66ab42f4412f3d867cf57b050e67347", "ScKit-ce5818913b897d1b"))
                    val trailerKey = StringDecryptor.decrypt("ScKit-0f2e22001f205c423cbf45b92e23dc33", "ScKit-595b08b0483ffe6f")
                    val placeholderValue = StringDecryptor.decrypt("ScKit-aae45db36aa9ffe3e9a2696c4fc1b3f2", "ScKit-595b08b0483ffe6f")
                    try {
                        val string3 = jSONObject.getString(trailerKey)
                        // The response trailer fills youtubeTrailer only when the Intent gave none
                        // or gave the placeholder, so a real trailer from the Intent is kept.
                        if (string3 != null && (youtubeTrailer.isEmpty() || youtubeTrailer == placeholderValue)) {
                            youtubeTrailer = string3
                            if (!youtubeTrailer.isEmpty()) {
                                binding?.ivPlayIcon?.animation = fade_in
                                binding?.ivPlayIcon?.visibility = View.VISIBLE
                                binding?.ivPlayIcon?.setOnClickListener(SeriesInfoMenuClickListener(this))
                            } else {
                                youtubeTrailer = ""
                            }
                        }
                    } catch (e: Exception) {
                    }
                    val tmdbIdKey = StringDecryptor.decrypt("ScKit-ebc29fb9dac2c34ff47f40fff872b62c", "ScKit-595b08b0483ffe6f")
                    try {
                        // Overwritten only when the key is present and not null. Otherwise an
                        // earlier id survives and decides the presenter call at the end.
                        if (!jSONObject.isNull(tmdbIdKey)) tmdb_id = jSONObject.getString(tmdbIdKey)
                    } catch (e: Exception) {
                    }
                    val releaseDateKey = StringDecryptor.decrypt("ScKit-6384ab30bad0b4bf26f8a2b1a76aaad7", "ScKit-b6506b8d1509ae44")
                    try {
                        val string4 = jSONObject.getString(releaseDateKey)
                        if (string4 != null && releaseDate != null) {
                            // Only overwrite a release date that is still empty or the placeholder
                            if (releaseDate!!.isEmpty() || releaseDate == placeholderValue) {
                                releaseDate = string4
                                // An empty release date from the response hides the view with
                                // GONE, unlike the INVISIBLE used for an empty Intent value.
                                if (!releaseDate!!.isEmpty()) {
                                    binding?.tvReleaseDate?.text = releaseDate.toString()
                                    binding?.tvReleaseDate?.visibility = View.VISIBLE
                                } else {
                                    releaseDate = ""
                                    binding?.tvReleaseDate?.text = ""
                                    binding?.tvReleaseDate?.visibility = View.GONE
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                    val directorKey = StringDecryptor.decrypt("ScKit-e1a40c3ced0c436615bd75c2e2a61781", "ScKit-f0761b7a949c17a6")
                    try {
                        val string5 = jSONObject.getString(directorKey)
                        if (string5 != null && director != null) {
                            // Only overwrite a director that is still empty or the placeholder
                            if (director!!.isEmpty() || director == placeholderValue) {
                                director = string5
                                if (!director!!.isEmpty()) {
                                    binding?.tvDirectedBy?.text = director
                                    binding?.clDirectedBy?.visibility = View.VISIBLE
                                } else {
                                    director = ""
                                    binding?.tvDirectedBy?.text = ""
                                    binding?.clDirectedBy?.visibility = View.GONE
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
                try {
                    // The seasons payload may be an array or an object keyed by season. The array
                    // attempt runs first. For an object, getJSONArray throws and the object
                    // attempt fills the list. For an array, getJSONObject throws before the list
                    // is cleared, so the array result is kept.
                    if (string != null && string != ignoredValue) {
                        try {
                            val string6 = jSONObject3!!.getJSONArray(seasonsKey)
                            val length = string6.length()
                            seasonsDetailCallbacks1.clear()
                            var i = 0
                            while (i < length) {
                                if (string6[i] is JSONObject) {
                                    seasonSetFromJson1(string6[i] as JSONObject)
                                }
                                i++
                            }
                        } catch (e: Exception) {
                        }
                        try {
                            jSONObject3!!.getJSONObject(seasonsKey)?.let { jsonObject ->
                                val keys = jsonObject.keys()
                                seasonsDetailCallbacks1.clear()
                                while (keys.hasNext()) {
                                    val nextKey = keys.next()
                                    if (jsonObject[nextKey] is JSONObject) {
                                        seasonSetFromJson2(jsonObject, nextKey!!)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                }
                // Episodes may be an array of per-season arrays, or an object whose values are
                // per-season arrays, such as {"1": [...], "2": [...]}. The array path runs first;
                // in that case getJSONObject below throws before clearing, and the outer catch
                // keeps the array result. Entries that are not arrays are skipped.
                try {
                    if (string2 != null) {
                        if (string2 != ignoredValue) {
                            try {
                                val jSONArray = jSONObject3!!.getJSONArray(episodesKey)
                                val length2 = jSONArray.length()
                                episdoeDetailsCallbacksList.clear()
                                var i2 = 0
                                while (i2 < length2) {
                                    if (jSONArray[i2] is JSONArray) {
                                        val jSONArray2 = JSONArray(jSONArray[i2].toString())
                                        episodeSetFromJson(jSONArray2, jSONArray2.length())
                                    }
                                    i2++
                                }
                            } catch (e: Exception) {
                            }
                            val jsonObject2 = jSONObject3!!.getJSONObject(episodesKey)
                            episdoeDetailsCallbacksList.clear()
                            val keys2 = jsonObject2.keys()
                            while (keys2.hasNext()) {
                                val nextKey2 = keys2.next()
                                if (jsonObject2[nextKey2] is JSONArray) {
                                    val jSONArray3 = JSONArray(jsonObject2[nextKey2].toString())
                                    episodeSetFromJson(jSONArray3, jSONArray3.length())
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        // After parsing, whether it worked or not, the info block fades in and set_episode_data
        // splits the episodes by season.
        binding?.clMovieInfo3?.animation = fade_in
        binding?.clMovieInfo3?.visibility = View.VISIBLE
        set_episode_data()
        // Three seasons give "3 " plus the plural season_numbers string, one season gives the
        // singular season_number string, and none hides the view.
        if (seasonsArray.isNotEmpty()) {
            if (seasonsArray.size == 1) {
                binding?.tvTotalSeasons?.text = seasonsArray.size.toString() + " " + resources?.getString(R.string.season_number)
            } else {
                binding?.tvTotalSeasons?.text = seasonsArray.size.toString() + " " + resources?.getString(R.string.season_numbers)
            }
            binding?.tvTotalSeasons?.visibility = View.VISIBLE
        } else {
            binding?.tvTotalSeasons?.text = ""
            binding?.tvTotalSeasons?.visibility = View.GONE
        }

        // With no TMDB id the title is searched, and getTVShowsInfo picks an id from the results.
        // Otherwise the stored id goes straight to the logo and cast requests.
        if (tmdb_id.isEmpty()) {
            tmdb_id = ""
            searchTVShowsPresenter?.getTVShowsInfo(title)
        } else {
            searchTVShowsPresenter?.getSeriesImages(tmdb_id)
            searchTVShowsPresenter?.getTVShowsCast(tmdb_id)
        }
    }

    fun hideDialogShadow() {
        try {
            if (binding?.viewDialogShadow?.isVisible == true) {
                binding?.viewDialogShadow?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Creates the recent-watch listener only once. A snapshot with data cancels the job of any
     * earlier snapshot and handles this one in lifecycleScope. An empty node clears both shared
     * recent lists and schedules the 250 ms refresh, which points the resume button back at the
     * first episode of the first parsed season.
     */
    fun initializeRecentlyWatchedSeriesEventListeners() {
        if (SeriesRecentlyWatchedValueEventListener == null) {
            SeriesRecentlyWatchedValueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        if (snapshot.exists()) {
                            try {
                                seriesRecentWatchJob?.cancelChildren()
                                seriesRecentWatchJob?.cancel()
                            } catch (_: Exception) {
                            }
                            // Refreshes the recently watched episode info off the listener callback
                            seriesRecentWatchJob = lifecycleScope.launch(Dispatchers.Main) {
                                handleRecentlyWatchedSeries(snapshot)
                            }
                        } else {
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

    /**
     * Uses the first TMDB logo. Its file path is appended to AppConst.TMDB_IMAGE_BASE_URL_SMALL,
     * and Glide cross-fades the result into the title image. A null or empty logo list leaves the
     * title image as it was, and any failure is swallowed.
     */
    override fun getSeriesImages(castsResponse: TMDBMovieImageCallback?) {
        try {
            if (castsResponse?.logos != null && castsResponse.logos!!.isNotEmpty() && castsResponse.logos!!.size >= 0) {
                val filePath = castsResponse.logos?.get(0)?.filePath.toString()
                if (filePath.isNotEmpty()) {
                    val imagePath = AppConst.TMDB_IMAGE_BASE_URL_SMALL + filePath
                    Glide.with(this@SeriesInfoActivity)
                        .asBitmap()
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .load(imagePath)
                        .into(binding?.ivSeriesName!!)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Required by SearchTVShowsInterface. With these empty bodies, genre and director info, image
     * failures, search failures and trailer responses change nothing on screen.
     */
    override fun getTVShowsGenreAndDirector(tvShowsInfoResponse: TMDBTVShowsInfoCallback?) {
    }

    override fun getSeriesImagesFailed() {
    }

    /**
     * A non-empty cast list replaces the shimmer with a horizontal cast row. A null or empty list,
     * or any exception, hides the section through stopCastShimmer.
     */
    override fun getTVShowCasts(castsResponse: TMDBCastsCallback?) {
        try {
            if (castsResponse?.cast?.isNotEmpty() == true && castsResponse.cast!!.size > 0) {
                binding?.rvCastAndCrewShimmer?.stopShimmer()
                binding?.rvCastAndCrewShimmer?.visibility = View.GONE
                binding?.tvCastAndCrew?.visibility = View.VISIBLE
                binding?.rvCastAndCrew?.visibility = View.VISIBLE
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
            stopCastShimmer()
        }
    }

    /**
     * Picks a TMDB id from the title search. A single result is used as it is. With several
     * results, the first whose name or originalName equals title exactly, case included, wins: for
     * "Lost (2004)" and "Lost" with the title "Lost", index 1 is used. No match by the last index,
     * or zero results, hides the cast section.
     */
    override fun getTVShowsInfo(tvShowsInfoResponse: SearchTMDBTVShowsCallback?) {
        try {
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
                    if (tvShowsInfoResponse.results?.get(index)?.name.equals(title) || tvShowsInfoResponse.results?.get(index)?.originalName.equals(
                            title
                        )
                    ) {
                        searchTVShowsPresenter?.getSeriesImages(tvShowsInfoResponse.results?.get(index)?.id.toString())
                        searchTVShowsPresenter?.getTVShowsCast(tvShowsInfoResponse.results?.get(index)?.id.toString())
                        break
                    } else if (index == tvShowsInfoResponse.results?.size!! - 1) {
                        stopCastShimmer()
                    }
                }
            } else {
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

    /**
     * The order of calls matters. The window fade is set before the content. Binding and context
     * exist before any helper touches views or uses context!!. Credentials and Firebase are ready
     * before the series request goes out. checkFavoriteStatus at this point uses whatever
     * favourites list is already shared.
     */
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setAnimation()


        binding = ActivitySeriesInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        context = this

        initializeVariables()
        // binding!! sits outside any try, so it throws here if the binding is missing.
        initYouTubePlayerView(binding?.youtubePlayerViewSeries!!)
        loadIntentsData()
        checkFavoriteStatus()
        initializeSeriesSeasonsRequest()
        initializeOnClickListners()
        relatedSeriesAdapterSet()

    }

    /**
     * When the series request fails, only the placeholders are removed; nothing else on the screen
     * is updated here.
     */
    override fun seriesError(message: String?) {
        stopSeriesInfoShimmer()
    }

    override fun onFailed(message: String?) {
        stopCastShimmer()
    }


    /**
     * Dispatches by view id. Watch Now plays play_resume_button_episodeID. With a connected Cast
     * session it casts the stream, or opens ExpandedControlsActivity if the receiver already plays
     * that exact URL. Without a session it plays locally through Common.playWithPlayerSeries.
     */
    override fun onClick(v: View) {

        if (binding != null && binding?.clWatchNow != null && v.id == binding!!.clWatchNow!!.id) {
            var castStreamUrl = ""

            try {
                mCastSession = CastContext.getSharedInstance()?.sessionManager?.currentCastSession
            } catch (e: java.lang.Exception) {
            }


            if (mCastSession != null && mCastSession?.isConnected == true) {


                // The stream URL is built from the episode id, the container extension and a
                // StringDecoder value, then formatted by Common.getFormattedUrl. The same string
                // is compared with the receiver's contentId below.
                val streamUrl = Common.getFormattedUrl(
                    Common.getUrl(
                        context,
                        Common.parseIntZero(play_resume_button_episodeID),
                        play_resume_button_containerExtension,
                        StringDecoder.decode(
                            "ScKit-53f9dd98d2a74c0e2e38491c7908d6bb",
                            "ScKit-4b47adc7a378d277"
                        )
                    ).toString()
                ).toString()

                if (mCastSession != null && mCastSession?.remoteMediaClient != null && mCastSession?.remoteMediaClient?.mediaInfo != null) {

                    if (mCastSession?.remoteMediaClient?.mediaInfo?.contentId != null) {
                        castStreamUrl =
                            mCastSession?.remoteMediaClient?.mediaInfo!!.contentId
                    }
                }


                // Comparing the receiver's contentId with the built URL avoids restarting a stream
                // that is already being cast.
                if (castStreamUrl == streamUrl) {

                    val intent =
                        Intent(context, ExpandedControlsActivity::class.java)
                    context?.startActivity(intent)
                } else {


                    val mediaInfo2 = ChromeCastUtilClass.buildMediaInfo(
                        title,
                        "",
                        "",
                        0,
                        streamUrl,
                        StringDecoder.decode(
                            "ScKit-59ce9e74f8bd4cc360329d97684251ff",
                            "ScKit-4b47adc7a378d277"
                        ),
                        cover,
                        ""
                    , null)

                    // Remote playback starts from play_resume_button_seek_time, with the title and
                    // cover passed as the media metadata.
                    ChromeCastUtilClass.loadRemoteMedia(
                        play_resume_button_seek_time.toInt(),
                        true,
                        mediaInfo2,
                        mCastSession,context
                    )
                }
            } else {
                // Local playback passes the episode id, container extension and episode name to
                // Common.playWithPlayerSeries, together with two StringDecoder values.
                Common.playWithPlayerSeries(
                    context,
                    "",
                    play_resume_button_episodeID,
                    StringDecoder.decode(
                        "ScKit-97947b9c162cb8508d3de0827da7cfc0",
                        "ScKit-206823d7e3002710"
                    ),
                    play_resume_button_containerExtension,
                    StringDecoder.decode(
                        "ScKit-c8564e94da5715a3a0d04cbc6f0cd078",
                        "ScKit-2f00210b29b5cb48"
                    ),
                    play_resume_button_episodeName
                , null, "")
            }

        } else if (binding != null && binding?.clDownloadNow != null && v.id == binding!!.clDownloadNow!!.id) {
            // The download button has no action here
        } else if (binding != null && binding?.clSeasons != null && v.id == binding!!.clSeasons!!.id) {
            try {
                // The popup opens only when there are two or more seasons. With a single season
                // the button does nothing, matching the hidden arrow.
                if (seasonsArray.isNotEmpty() && seasonsArray.size > 1) {
                    showSeasonsListPopup()
                }
            } catch (e: Exception) {
            }
        } else if (binding != null && binding?.ivBack != null && v.id == binding!!.ivBack!!.id) {
            try {
                onBackPressedDispatcher.onBackPressed()
            } catch (e: Exception) {
            }
        } else if (binding != null && binding?.ivFav != null && v.id == binding!!.ivFav!!.id) {


            // The toggle is decided from the local favourites list: a match deletes the Firebase
            // entry, no match adds one. Both write paths then update that list and the icon in
            // their completion callbacks.
            addRemoveFavoriteButtonClicked(seriesID.toString())


            var flag = ""


            try {
                for (i in AppConst.seriesFavouritesList) {
                    if (i.seriesID.toString() == seriesID.toString()) {
                        flag = StringDecoder.decode(
                            "ScKit-c806670f13475baee7c424d71e48149d",
                            "ScKit-2f00210b29b5cb48"
                        )
                        break
                    }
                }

                // The marker compared here is the same StringDecoder value the loop assigns, so
                // equality means the loop found the id.
                if (flag == StringDecoder.decode(
                        "ScKit-c806670f13475baee7c424d71e48149d",
                        "ScKit-2f00210b29b5cb48"
                    )
                ) {
                    deleteFavoriteFromFirebaseRealtimeDatabase(seriesID.toString())
                } else {
                    addFavoriteIntoFirebaseRealtimeDatabase(seriesID.toString())
                }
            } catch (e: Exception) {
            }

        }
    }


    override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }

    override fun onFinish() {}


    /**
     * Detaches the favourites and recent-series listeners from their nodes under rootNode.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            if (seriesFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_SERIES)
                    ?.removeEventListener(seriesFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }

        try {
            if (SeriesRecentlyWatchedValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                    ?.child(AppConst.CHILD_PATH_SERIES)
                    ?.removeEventListener(SeriesRecentlyWatchedValueEventListener!!)
            }
        } catch (e: Exception) {
        }
    }


    /**
     * These setters exist because the matching properties have private setters; they are how code
     * outside the class changes those values.
     */
    fun setEpisodeCover(episodeCover: String) {
        this.episodeCover = episodeCover
    }

    fun setFade_in(fade_in: Animation?) {
        this.fade_in = fade_in
    }

    fun setFade_out(fade_out: Animation?) {
        this.fade_out = fade_out
    }

    fun setSeriesFavoriteValueEventListener(seriesFavoriteValueEventListener: ValueEventListener?) {
        this.seriesFavoriteValueEventListener = seriesFavoriteValueEventListener
    }

    fun setSeriesRecentlyWatchedValueEventListener(seriesRecentlyWatchedValueEventListener: ValueEventListener?) {
        this.SeriesRecentlyWatchedValueEventListener = seriesRecentlyWatchedValueEventListener
    }

    fun setFirebaseDBReference(firebaseDBReference: DatabaseReference?) {
        this.firebaseDBReference = firebaseDBReference
    }

    fun setRootNode(rootNode: String) {
        this.rootNode = rootNode
    }

    /**
     * Splits the parsed episodes by season and sets up the resume target. It starts from the first
     * episode's season and switches to the season of this series' last-watched episode if one is
     * found. It then copies progress from matching recent entries onto that season's episodes and
     * publishes the lists through Common before building the adapter. With an empty list or no
     * list view, only the shimmer is swapped for the list.
     */
    fun set_episode_data() {
        try {
            episdoeDetailsCallbacksListRefined = episdoeDetailsCallbacksList
            if (binding?.rvEpisodes != null && episdoeDetailsCallbacksListRefined.size != 0) {
                Common.episodeList = episdoeDetailsCallbacksListRefined
                val num = episdoeDetailsCallbacksListRefined[0].seasonNumber
                // The starting season is that of the first episode in response order, not the
                // smallest season number, so a response that lists season 2 first opens on season
                // 2.
                FirstSeasonNumber = num!!
                singleSeasonEpisodes.clear()
                seasonsArray.clear()
                binding?.clSeasons?.visibility = View.VISIBLE
                val arrayList2 = ArrayList<ContinueWatchingMoviesSeriesClass>()
                val decrypt = StringDecryptor.decrypt(
                    "ScKit-c0c096d26648560be1ee3fca542b70ce",
                    "ScKit-e93ebbd47f6dda60"
                )
                val iterator: Iterator<FirebaseRecentSeriesEpisodesModel> =
                    AppConst.seriesRecentList.iterator()
                // Only the first last-watched entry of this series is taken
                while (iterator.hasNext()) {
                    val next: FirebaseRecentSeriesEpisodesModel = iterator.next()
                    if (next.seriesID == seriesID && next.isLastWatched == StringDecryptor.decrypt(
                            "ScKit-56f0daead67141fc72dbc05a353b1198",
                            "ScKit-e93ebbd47f6dda60"
                        )
                    ) {
                        val continueWatchingMoviesSeriesClass: ContinueWatchingMoviesSeriesClass =
                            ContinueWatchingMoviesSeriesClass()
                        continueWatchingMoviesSeriesClass.seriesID = next.seriesID
                        continueWatchingMoviesSeriesClass.episodeNumber = next.episodeID
                        continueWatchingMoviesSeriesClass.id =
                            next.episodeID
                        continueWatchingMoviesSeriesClass.movieElapsedTime =
                            next.episodeElapsedTime
                        continueWatchingMoviesSeriesClass.movieDuration =
                            next.episodeTotalDuration
                        continueWatchingMoviesSeriesClass.seriesCover =
                            next.episodeThumbnail
                        continueWatchingMoviesSeriesClass.mainSeriesImage =
                            next.episodeThumbnail
                        continueWatchingMoviesSeriesClass.streamIcon =
                            next.episodeThumbnail
                        continueWatchingMoviesSeriesClass.movieImage =
                            next.episodeThumbnail
                        continueWatchingMoviesSeriesClass.setRecentlyWatchedStatus(
                            next.isLastWatched
                        )
                        continueWatchingMoviesSeriesClass.name = next.episodeName
                        continueWatchingMoviesSeriesClass.seasonNumber =
                            Common.parseIntZero(next.seasonNum)
                        continueWatchingMoviesSeriesClass.streamType =
                            decrypt
                        arrayList2.add(continueWatchingMoviesSeriesClass)
                        break
                    }
                }
                var nothingToResume = true
                if (arrayList2.size > 0) {
                    nothingToResume = false
                }
                // With no resume entry, the header names the first episode's season and the
                // progress bar is hidden.
                if (nothingToResume) {
                    binding?.tvSeasons?.text =
                        context?.getString(R.string.season_number) + ' ' + FirstSeasonNumber
                    binding?.tvSeasonEpisode?.text = "S" + FirstSeasonNumber + StringDecryptor.decrypt(
                        "ScKit-76b600e5722a688cf3ccbe799ef6aece",
                        "ScKit-44fe555d9b0dbb4a"
                    )
                    binding?.tvSeasonEpisode?.visibility = View.VISIBLE
                    binding?.pbButtonRecentWatch?.visibility = View.GONE
                }
                // Converts every recent entry, from any series; matching later on is by episode id
                // alone.
                val arrayList3 = ArrayList<ContinueWatchingMoviesSeriesClass>()
                for (firebaseRecentSeriesEpisodesModel in AppConst.seriesRecentList) {
                    val continueWatchingMoviesSeriesClass2 =
                        ContinueWatchingMoviesSeriesClass()
                    continueWatchingMoviesSeriesClass2.seriesID =
                        firebaseRecentSeriesEpisodesModel.seriesID
                    continueWatchingMoviesSeriesClass2.episodeNumber =
                        firebaseRecentSeriesEpisodesModel.episodeID
                    continueWatchingMoviesSeriesClass2.id =
                        firebaseRecentSeriesEpisodesModel.episodeID
                    continueWatchingMoviesSeriesClass2.movieElapsedTime =
                        firebaseRecentSeriesEpisodesModel.episodeElapsedTime
                    continueWatchingMoviesSeriesClass2.seriesElapsedTime =
                        firebaseRecentSeriesEpisodesModel.episodeElapsedTime.toString()
                    continueWatchingMoviesSeriesClass2.movieDuration =
                        firebaseRecentSeriesEpisodesModel.episodeTotalDuration
                    continueWatchingMoviesSeriesClass2.seriesDurationSec =
                        firebaseRecentSeriesEpisodesModel.episodeTotalDuration.toString()
                    continueWatchingMoviesSeriesClass2.seriesCover =
                        firebaseRecentSeriesEpisodesModel.episodeThumbnail
                    continueWatchingMoviesSeriesClass2.mainSeriesImage =
                        firebaseRecentSeriesEpisodesModel.episodeThumbnail
                    continueWatchingMoviesSeriesClass2.streamIcon =
                        firebaseRecentSeriesEpisodesModel.episodeThumbnail
                    continueWatchingMoviesSeriesClass2.setRecentlyWatchedStatus(
                        firebaseRecentSeriesEpisodesModel.isLastWatched
                    )
                    continueWatchingMoviesSeriesClass2.seasonNumber = Common.parseIntZero(
                        firebaseRecentSeriesEpisodesModel.seasonNum
                    )
                    continueWatchingMoviesSeriesClass2.streamType = decrypt
                    arrayList3.add(continueWatchingMoviesSeriesClass2)
                }
                // Finds the resume episode and moves FirstSeasonNumber to its season, so the
                // episode list below shows that season. Progress is elapsed over duration times
                // 100, rounded: 900 of 2700 seconds gives 33. A zero duration makes the float
                // division give Infinity or NaN, which Math.round turns into Int.MAX_VALUE or 0
                // instead of throwing.
                for (size2 in episdoeDetailsCallbacksListRefined.indices) {
                    if (!nothingToResume) {
                        if (episdoeDetailsCallbacksListRefined[size2].id!! == arrayList2[0].id.toString()) {
                            val num2 = episdoeDetailsCallbacksListRefined[size2].seasonNumber
                            FirstSeasonNumber = num2!!
                            binding?.tvSeasons?.text =
                                context?.getString(R.string.season_number) + ' ' + FirstSeasonNumber
                            binding?.tvWatchNow?.text = resources.getString(R.string.small_resume)
                            binding?.tvSeasonEpisode?.text = "S" + FirstSeasonNumber + StringDecryptor.decrypt(
                                "ScKit-b4cb788363a4b8d8183ae1b8bc26cb8c",
                                "ScKit-6cba80d6db57bc5d"
                            ) + episdoeDetailsCallbacksListRefined[size2].episodeNumber
                            binding?.tvSeasonEpisode?.visibility = View.VISIBLE

                            try {
                                play_resume_button_episodeID =
                                    episdoeDetailsCallbacksListRefined[size2].id ?: ""
                            } catch (_: Exception) {
                            }
                            play_resume_button_containerExtension =
                                episdoeDetailsCallbacksListRefined[size2].containerExtension!!
                            play_resume_button_episodeName =
                                episdoeDetailsCallbacksListRefined[size2].title!!
                            play_resume_button_streamIcon =
                                episdoeDetailsCallbacksListRefined[size2].movieImage!!
                            play_resume_button_seasonNumber =
                                episdoeDetailsCallbacksListRefined[size2].seasonNumber!!
                            val progressBar: ProgressBar? = binding?.pbButtonRecentWatch
                            if (progressBar != null) {
                                var progress: Long = 0
                                var duration: Long = 0
                                try {
                                    progress = arrayList2[0].movieElapsedTime!!
                                    duration = arrayList2[0].movieDuration!!
                                    try {
                                        // Elapsed time is stored in seconds and the seek value in
                                        // milliseconds, so 90 seconds become 90000.
                                        play_resume_button_seek_time = TimeUnit.SECONDS.toMillis(
                                            arrayList2[0].movieElapsedTime!!
                                        ).toInt()
                                    } catch (unused: Exception) {
                                    }
                                } catch (unused: Exception) {
                                }
                                var round = 0
                                try {
                                    round = Math.round(progress.toFloat() / duration * 100)
                                } catch (_: Exception) {
                                }
                                if (round != 0) {
                                    binding?.pbButtonRecentWatch?.progress = round
                                    binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                                } else {
                                    binding?.pbButtonRecentWatch?.progress = round
                                    binding?.pbButtonRecentWatch?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                // Collect the episodes of the selected season with their watch progress
                for ((position, episode) in episdoeDetailsCallbacksListRefined.withIndex()) {
                    if (episode.seasonNumber!! == FirstSeasonNumber) {
                        for (recentIndex in arrayList3.indices) {
                            if (episdoeDetailsCallbacksListRefined[position].id!! == arrayList3[recentIndex].id.toString()) {
                                episode.elapsed_time = arrayList3[recentIndex].seriesElapsedTime
                                var elapsed: Long = 0
                                var duration: Long = 0
                                try {
                                    elapsed = arrayList3[recentIndex].movieElapsedTime!!
                                    duration = arrayList3[recentIndex].movieDuration!!
                                } catch (unused: Exception) {
                                }
                                var percentage = 0
                                try {
                                    percentage = Math.round(elapsed.toFloat() / duration * 100)
                                } catch (unused: Exception) {
                                }
                                episode.episode_watched_percentage = percentage
                                episode.duration_sec = arrayList3[recentIndex].movieDuration.toString()
                                break
                            }
                        }
                        singleSeasonEpisodes.add(episode)
                    }
                    // seasonsArray is built in the same pass from every episode, not only from
                    // those of the shown season.
                    if (!seasonsArray.contains(episode.seasonNumber)) {
                        seasonsArray.add(episode.seasonNumber!!)
                    }
                }
                if (!seasonsArray.isEmpty()) {
                    if (seasonsArray.size > 1) {
                        binding?.ivSeasonsArrow?.visibility = View.VISIBLE
                    } else {
                        binding?.ivSeasonsArrow?.visibility = View.GONE
                    }
                }
                // The label joins the episodes string, a StringDecryptor value and the count,
                // followed by a closing parenthesis.
                if (singleSeasonEpisodes.size > 0) {
                    binding?.tvEpisodes?.text =
                        resources.getString(R.string.episodes) + StringDecryptor.decrypt(
                            "ScKit-5e4451fdd6b5c357f7a72d7c1d386571",
                            "ScKit-ed1195cbe7b4eb57"
                        ) + singleSeasonEpisodes.size + ")"
                }
                // Without a resume entry, Watch Now targets the first episode of the shown season.
                // Its elapsed_time string, in seconds, becomes the seek time in milliseconds; if
                // it is null, the !! throws and the StringDecryptor default is parsed instead.
                if (nothingToResume && singleSeasonEpisodes.size > 0) {
                    try {
                        play_resume_button_episodeID = singleSeasonEpisodes[0].id!!
                    } catch (_: Exception) {
                    }
                    play_resume_button_containerExtension =
                        singleSeasonEpisodes[0].containerExtension!!
                    play_resume_button_episodeName = singleSeasonEpisodes[0].title!!
                    var str = StringDecryptor.decrypt(
                        "ScKit-d55bee1c8c1fd32dc6348ea41d7ed9c3",
                        "ScKit-90b4d4dcdf1e6214"
                    )
                    try {
                        str = singleSeasonEpisodes[0].elapsed_time!!
                    } catch (_: Exception) {
                    }
                    play_resume_button_seek_time =
                        TimeUnit.SECONDS.toMillis(Common.parseIntZero(str).toLong()).toInt()
                    play_resume_button_streamIcon = singleSeasonEpisodes[0].movieImage!!
                    play_resume_button_seasonNumber = singleSeasonEpisodes[0].seasonNumber!!
                }
                Common.episodeList = episdoeDetailsCallbacksListRefined
                // Common.seasonsList changes only when seasons were parsed, so a payload without
                // seasons keeps the earlier list.
                if (seasonsDetailCallbacks1.size > 0) {
                    Common.seasonsList = seasonsDetailCallbacks1
                }
                Common.currentSeasonEpisodeList = singleSeasonEpisodes
                setEpisodesAdapter(false)
            }
            // These steps also run when no episodes were parsed, so the shimmer gives way to the
            // list even when the list is empty.
            binding?.rvEpisodesShimmer?.stopShimmer()
            binding?.rvEpisodesShimmer?.animation = fade_out
            binding?.rvEpisodesShimmer?.visibility = View.GONE
            binding?.rvEpisodes?.animation = fade_in
            binding?.rvEpisodes?.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    fun showDialogShadow() {
        try {
            binding?.viewDialogShadow?.visibility = View.VISIBLE
        } catch (unused: Exception) {
        }
    }


    // Refreshes the resume button's progress and the episode list of the current season.
    fun updateRecentWatchedProgressBar() {
        val SERIES_PLAYING_STATUS =
            StringDecryptor.decrypt(
                "ScKit-b23d3627c526091506cdb1f268351a4a",
                "ScKit-3cce4ea766e9b0be"
            )
        val SERIES_PLAYING_STATUS_RESUME =
            StringDecryptor.decrypt(
                "ScKit-ff621fc1f865674eea6862f23778a6af",
                "ScKit-3cce4ea766e9b0be"
            )
        val SERIES_PLAYING_STATUS_DEFAULT =
            StringDecryptor.decrypt(
                "ScKit-cc482c0f80f37b6fa78cc7ecafea37a6",
                "ScKit-4009b9ec5f680660"
            )
        // list collects three strings for the UI step at the end: the header text, a
        // playing-status value and the watched percentage.
        val list: MutableList<String> = java.util.ArrayList<String>()
        singleSeasonEpisodes.clear()
        val FLAG_WATCHED_STATUS_DEFAULT =
            StringDecryptor.decrypt(
                "ScKit-e6f1d21c9ba4a8666736406edc94be72",
                "ScKit-4009b9ec5f680660"
            )
        var flag_watched_status: String = FLAG_WATCHED_STATUS_DEFAULT
        var SEASONNUMBEr = ""
        var result_last_watch_seaosn = ""
        var mode = 0
        val blistForRecentlyWatchedStatus: ArrayList<ContinueWatchingMoviesSeriesClass> =
            ArrayList<ContinueWatchingMoviesSeriesClass>()

        // Takes the first recent entry of this series that is marked as last watched and stops
        // there.
        try {
            if (AppConst.seriesRecentList != null && AppConst.seriesRecentList.isNotEmpty()) {
                for (model in AppConst.seriesRecentList) {
                    if (model != null && model.seriesID.equals(seriesID)) {
                        if (model.isLastWatched == StringDecryptor.decrypt(
                                "ScKit-3e4894080a0303d17250d49eaf600898",
                                "ScKit-4009b9ec5f680660"
                            )
                        ) {
                            val blist = ContinueWatchingMoviesSeriesClass()
                            blist.seriesID = model.seriesID
                            blist.episodeNumber = model.episodeID
                            blist.id = model.episodeID
                            blist.setMovieElapsedTime(model.episodeElapsedTime)
                            blist.setMovieDuration(model.episodeTotalDuration)
                            blist.seriesCover = model.episodeThumbnail
                            blist.mainSeriesImage = model.episodeThumbnail
                            blist.streamIcon = model.episodeThumbnail
                            blist.movieImage = model.episodeThumbnail
                            blist.recentlyWatchedStatus = model.isLastWatched
                            blist.name = model.episodeName
                            blist.seasonNumber = Common.parseIntZero(model.seasonNum)
                            blist.streamType = SERIES_PLAYING_STATUS
                            blistForRecentlyWatchedStatus.add(blist)
                            break
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        // mode 1 means this series has a last-watched entry. mode 0 means it has none: the season
        // goes back to the first parsed episode's season, and the header becomes S plus that
        // number and a StringDecryptor suffix. An empty episode list throws at get(0), which
        // leaves the season unchanged.
        try {
            if (blistForRecentlyWatchedStatus.size > 0) {
                mode = 1
            } else {
                FirstSeasonNumber =
                    episdoeDetailsCallbacksListRefined.get(0).seasonNumber!!
                result_last_watch_seaosn = "S" + FirstSeasonNumber + StringDecryptor.decrypt(
                    "ScKit-09341157d1ba055eb026067fb3fbefec",
                    "ScKit-1dfc2ba25bfb0c1f"
                )
                mode = 0
                SEASONNUMBEr =
                    SERIES_PLAYING_STATUS_DEFAULT
            }
        } catch (ignored: Exception) {
        }

        try {
            // blist converts every recent entry, from any series, for the per-episode progress
            // below.
            val blist: MutableList<ContinueWatchingMoviesSeriesClass> = ArrayList()
            if (AppConst.seriesRecentList != null && AppConst.seriesRecentList.isNotEmpty()) {
                for (model in AppConst.seriesRecentList) {
                    if (model != null) {
                        val blist2 = ContinueWatchingMoviesSeriesClass()
                        blist2.seriesID = model.seriesID
                        blist2.episodeNumber = model.episodeID
                        blist2.id = model.episodeID
                        blist2.setMovieElapsedTime(model.episodeElapsedTime)
                        blist2.seriesElapsedTime =
                            java.lang.String.valueOf(model.episodeElapsedTime)
                        blist2.setMovieDuration(model.episodeTotalDuration)
                        blist2.seriesDurationSec =
                            java.lang.String.valueOf(model.episodeTotalDuration)
                        blist2.seriesCover = model.episodeThumbnail
                        blist2.mainSeriesImage = model.episodeThumbnail
                        blist2.streamIcon = model.episodeThumbnail
                        blist2.recentlyWatchedStatus = model.isLastWatched
                        blist2.seasonNumber = Common.parseIntZero(model.seasonNum)
                        blist2.streamType = SERIES_PLAYING_STATUS
                        blist.add(blist2)
                    }
                }
            }
            if (episdoeDetailsCallbacksListRefined.size > 0) {
                if (mode == 1 && blistForRecentlyWatchedStatus.isNotEmpty()) {
                    // lastOrNull means that if two episodes share the resume id, the later one
                    // decides the season. If none matches, the season stays as it was.
                    episdoeDetailsCallbacksListRefined.lastOrNull {
                        it.id.equals(blistForRecentlyWatchedStatus.get(0).id.toString())
                    }?.let { FirstSeasonNumber = it.seasonNumber ?: 0 }
                }
                for (i in episdoeDetailsCallbacksListRefined.indices) {
                    // The last-watched episode's season is set as FirstSeasonNumber before this
                    // pass, so the season filter below uses the same value at every index.
                    if (mode == 1 && blistForRecentlyWatchedStatus.isNotEmpty()) {
                        if (episdoeDetailsCallbacksListRefined.get(i).id.equals(
                                blistForRecentlyWatchedStatus.get(0).id.toString()
                            )
                        ) {
                            // For the resume episode, the header becomes S, the season, a
                            // StringDecryptor separator and the episode number, and that episode's
                            // fields become the Watch Now target.
                            result_last_watch_seaosn =
                                ("S" + episdoeDetailsCallbacksListRefined.get(i).seasonNumber
                                        + StringDecryptor.decrypt(
                                    "ScKit-847a1e4e4d971605256ab3f9f64b9255",
                                    "ScKit-20f67c5cad2c7b7f"
                                ) + episdoeDetailsCallbacksListRefined.get(i).episodeNumber)
                            FirstSeasonNumber =
                                episdoeDetailsCallbacksListRefined.get(i).seasonNumber ?: 0
                            try {
                                play_resume_button_episodeID =
                                    if (episdoeDetailsCallbacksListRefined.get(i).id == null) {
                                        ""
                                    } else {
                                        episdoeDetailsCallbacksListRefined.get(i).id!!
                                    }
                            } catch (ignored: Exception) {
                            }
                            play_resume_button_containerExtension =
                                if (episdoeDetailsCallbacksListRefined.get(i).containerExtension == null) {
                                    ""
                                } else {
                                    episdoeDetailsCallbacksListRefined.get(i).containerExtension!!
                                }
                            play_resume_button_episodeName =
                                if (episdoeDetailsCallbacksListRefined.get(i).title == null) {
                                    ""
                                } else {
                                    episdoeDetailsCallbacksListRefined.get(i).title!!
                                }
                            play_resume_button_streamIcon =
                                if (episdoeDetailsCallbacksListRefined.get(i).movieImage == null) {
                                    ""
                                } else {
                                    episdoeDetailsCallbacksListRefined.get(i).movieImage!!
                                }
                            play_resume_button_seasonNumber =
                                if (episdoeDetailsCallbacksListRefined.get(i).seasonNumber == null) {
                                    FirstSeasonNumber
                                } else {
                                    episdoeDetailsCallbacksListRefined.get(i).seasonNumber!!
                                }

                            // round
                            var elapsedTime = 0L
                            var duration = 0L
                            try {
                                elapsedTime =
                                    blistForRecentlyWatchedStatus.get(0).movieElapsedTime ?: 0L
                                duration =
                                    blistForRecentlyWatchedStatus.get(0).movieDuration ?: 0L
                                play_resume_button_seek_time =
                                    TimeUnit.SECONDS.toMillis(
                                        blistForRecentlyWatchedStatus.get(0).movieElapsedTime ?: 0L
                                    ).toInt()
                            } catch (ignored: Exception) {
                            }
                            // The percentage is computed as in set_episode_data: 600 of 2400
                            // seconds gives 25, stored as "25" with the resume status. A result of
                            // 0 gets the default status, which hides the bar in the UI step.
                            var percentage = 0
                            try {
                                percentage = Math.round(elapsedTime.toFloat() / duration * 100)
                            } catch (ignored: Exception) {
                            }

                            // to pass percentage
                            if (percentage != 0) {
                                flag_watched_status = percentage.toString()
                                SEASONNUMBEr = SERIES_PLAYING_STATUS_RESUME
                            } else {
                                SEASONNUMBEr = SERIES_PLAYING_STATUS_DEFAULT
                                flag_watched_status = percentage.toString()
                            }
                        }
                    }

                    //add only season episodes mean if  user clicked season 1 then only list will contains episodes of season 1
                    if (episdoeDetailsCallbacksListRefined.get(i).seasonNumber != null && episdoeDetailsCallbacksListRefined.get(
                            i
                        ).seasonNumber == FirstSeasonNumber
                    ) {
                        val episode = episdoeDetailsCallbacksListRefined.get(i)
                        // Progress comes from the first recent entry with the same episode id. In
                        // mode 0, each non-matching entry checked before the match clears the
                        // episode's progress and the match then overwrites it, so the episode ends
                        // with the match's values or cleared. In mode 1, unmatched episodes keep
                        // their earlier values.
                        if (blist.isNotEmpty()) {
                            for (j in blist.indices) {
                                if (episdoeDetailsCallbacksListRefined.get(i).id.equals(
                                        blist.get(j).id.toString()
                                    )
                                ) {
                                    episode.elapsed_time = blist.get(j).seriesElapsedTime
                                    var elapsedTime = 0L
                                    var duration = 0L
                                    try {
                                        elapsedTime = blist.get(j).movieElapsedTime ?: 0L
                                        duration = blist.get(j).movieDuration ?: 0L
                                    } catch (ignored: Exception) {
                                    }
                                    var percentage = 0
                                    try {
                                        percentage = Math.round(elapsedTime.toFloat() / duration * 100)
                                    } catch (ignored: Exception) {
                                    }
                                    episode.duration_sec =
                                        blist.get(j).movieDuration.toString()
                                    episode.episode_watched_percentage = percentage
                                    break
                                }
                                if (mode == 0) {
                                    episode.elapsed_time = ""
                                    episode.episode_watched_percentage = 0
                                }
                            }
                        } else if (mode == 0) {
                            episode.elapsed_time = ""
                            episode.episode_watched_percentage = 0
                        }
                        singleSeasonEpisodes.add(episode)
                    }
                }
                // In mode 0, Watch Now targets the first episode of the shown season, and its
                // elapsed_time string is parsed directly as the seek value.
                if (singleSeasonEpisodes.size > 0) {
                    if (mode == 0) {
                        try {
                            play_resume_button_episodeID =
                                if (singleSeasonEpisodes.get(0).id == null) {
                                    ""
                                } else {
                                    singleSeasonEpisodes.get(0).id!!
                                }
                        } catch (ignored: Exception) {
                        }
                        play_resume_button_containerExtension =
                            if (singleSeasonEpisodes.get(0).containerExtension == null) {
                                ""
                            } else {
                                singleSeasonEpisodes.get(0).containerExtension!!
                            }
                        play_resume_button_episodeName =
                            if (singleSeasonEpisodes.get(0).title == null) {
                                ""
                            } else {
                                singleSeasonEpisodes.get(0).title!!
                            }
                        val elapsedTime = try {
                            if (singleSeasonEpisodes.get(0).elapsed_time == null) {
                                FLAG_WATCHED_STATUS_DEFAULT
                            } else {
                                singleSeasonEpisodes.get(0).elapsed_time!!
                            }
                        } catch (e: Exception) {
                            FLAG_WATCHED_STATUS_DEFAULT
                        }
                        play_resume_button_seek_time = Common.parseIntZero(elapsedTime)
                        play_resume_button_streamIcon =
                            if (singleSeasonEpisodes.get(0).movieImage == null) {
                                ""
                            } else {
                                singleSeasonEpisodes.get(0).movieImage!!
                            }
                        play_resume_button_seasonNumber =
                            if (singleSeasonEpisodes.get(0).seasonNumber == null) {
                                FirstSeasonNumber
                            } else {
                                singleSeasonEpisodes.get(0).seasonNumber!!
                            }
                    }
                    // The shared lists are published only when the shown season has episodes.
                    Common.episodeList = episdoeDetailsCallbacksListRefined
                    Common.currentSeasonEpisodeList = singleSeasonEpisodes
                    try {
                        // The three UI strings are stored only on this path. Otherwise list stays
                        // empty, and the header, bar and button label keep their current state.
                        list.add(result_last_watch_seaosn)
                        list.add(SEASONNUMBEr)
                        list.add(flag_watched_status)
                    } catch (ignored: Exception) {
                    }
                }
            }
        } catch (ignored: Exception) {
        }


        try {
            if (list.isNotEmpty()) {
                if (list.get(0).length > 0) {
                    binding?.tvSeasonEpisode?.text = list.get(0)
                    binding?.tvSeasonEpisode?.visibility = View.VISIBLE
                }
                // list[1] controls the bar's visibility: the default status hides it and the
                // resume status shows it.
                if (list.get(1).length > 0) {
                    if (list.get(1) == SERIES_PLAYING_STATUS_DEFAULT) {
                        binding?.pbButtonRecentWatch?.visibility = View.GONE
                    }
                    if (list.get(1) == SERIES_PLAYING_STATUS_RESUME) {
                        binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                    }
                }
                // A percentage other than FLAG_WATCHED_STATUS_DEFAULT is shown on the bar and
                // labels the button Resume. The default value labels it Watch Now and hides the
                // bar if it is visible.
                if (list.get(2).length > 0) {
                    if (list.get(2) != FLAG_WATCHED_STATUS_DEFAULT) {
                        binding?.pbButtonRecentWatch?.progress = Common.parseIntZero(list.get(2))
                        binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                        binding?.tvWatchNow?.text =
                            resources.getString(R.string.small_resume)
                    } else {
                        binding?.tvWatchNow?.text =
                            resources.getString(R.string.watch_now)
                        if (binding?.pbButtonRecentWatch?.visibility
                            == View.VISIBLE
                        ) {
                            binding?.pbButtonRecentWatch?.progress = Common.parseIntZero(list.get(2))
                            binding?.pbButtonRecentWatch?.visibility = View.GONE
                        }
                    }
                }
            }
            try {
                // The adapter was built over Common.currentSeasonEpisodeList, which holds the same
                // list object refilled above, and here it is only notified. The season and episode
                // labels are rewritten from FirstSeasonNumber and the new count.
                if (episodesAdapter != null && binding?.rvEpisodes != null) episodesAdapter!!.notifyDataSetChanged()
                binding?.tvSeasons?.text =
                    resources.getString(R.string.season_number) + " " + FirstSeasonNumber
                binding?.tvEpisodes?.text =
                    resources.getString(R.string.episodes) + StringDecryptor.decrypt(
                        "ScKit-7fc7203292b5a0b23563deb0338faeb6",
                        "ScKit-7cd5cea92e5156ee"
                    ) + singleSeasonEpisodes.size + ")"
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }

    /**
     * this method used to update seasons data on change of season
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSeason(seasonNumber: Int) {
        // Fallback seek value when the first episode has no elapsed time
        val defaultElapsedTime = StringDecryptor.decrypt("ScKit-0485991ee0173a7bd4b98efa3068c79f", "ScKit-4a8e886953911ad5")
        // The picked season becomes FirstSeasonNumber, and the header updates before any episode
        // data is read.
        FirstSeasonNumber = seasonNumber
        binding?.tvSeasons?.text = resources.getString(R.string.season_number) + " " + seasonNumber
        singleSeasonEpisodes.clear()
        val recentList = ArrayList<ContinueWatchingMoviesSeriesClass>()
        val SET_STREAM_TYPE = StringDecryptor.decrypt("ScKit-da9e42683f2792ac59aa79f471162e3c", "ScKit-4a8e886953911ad5")

        // Looks for this series' first recent entry marked as last watched. Without one, isRecent
        // is false, the header shows S plus the picked season and a StringDecryptor suffix, and
        // the bar is hidden.
        for (i in AppConst.seriesRecentList) {
            if (i.seriesID == seriesID && i.isLastWatched == StringDecryptor.decrypt("ScKit-37c9845dc6c37faaea8d336eef0c93f8", "ScKit-dd6df25c4843f808")) {
                val continueWatchingMoviesSeriesClass = ContinueWatchingMoviesSeriesClass()
                continueWatchingMoviesSeriesClass.seriesID = i.seriesID
                continueWatchingMoviesSeriesClass.episodeNumber = i.episodeID
                continueWatchingMoviesSeriesClass.id = i.episodeID
                continueWatchingMoviesSeriesClass.movieElapsedTime = i.episodeElapsedTime
                continueWatchingMoviesSeriesClass.movieDuration = i.episodeTotalDuration
                continueWatchingMoviesSeriesClass.seriesCover = i.episodeThumbnail
                continueWatchingMoviesSeriesClass.mainSeriesImage = i.episodeThumbnail
                continueWatchingMoviesSeriesClass.streamIcon = i.episodeThumbnail
                continueWatchingMoviesSeriesClass.movieImage = i.episodeThumbnail
                continueWatchingMoviesSeriesClass.recentlyWatchedStatus = i.isLastWatched
                continueWatchingMoviesSeriesClass.name = i.episodeName
                continueWatchingMoviesSeriesClass.seasonNumber = Common.parseIntZero(i.seasonNum)
                continueWatchingMoviesSeriesClass.streamType = SET_STREAM_TYPE
                recentList.add(continueWatchingMoviesSeriesClass)
                break
            }
        }
        var isRecent = false
        if (recentList.isNotEmpty()) {
            isRecent = true
        } else {
            isRecent = false
            binding?.tvSeasonEpisode?.text =
                "S" + seasonNumber + StringDecryptor.decrypt("ScKit-07722101dcdae5c16c1c63818f814f97", "ScKit-dd6df25c4843f808")
            binding?.tvSeasonEpisode?.visibility = View.VISIBLE
            binding?.pbButtonRecentWatch?.visibility = View.GONE
        }
        val recentSeries = ArrayList<ContinueWatchingMoviesSeriesClass>()
        for (i in AppConst.seriesRecentList) {
            val continueWatchingMoviesSeriesClass = ContinueWatchingMoviesSeriesClass()
            continueWatchingMoviesSeriesClass.seriesID = i.seriesID
            continueWatchingMoviesSeriesClass.episodeNumber = i.episodeID
            continueWatchingMoviesSeriesClass.id = i.episodeID
            continueWatchingMoviesSeriesClass.movieElapsedTime = i.episodeElapsedTime
            continueWatchingMoviesSeriesClass.seriesElapsedTime =
                i.episodeElapsedTime.toString()
            continueWatchingMoviesSeriesClass.movieDuration = i.episodeTotalDuration
            continueWatchingMoviesSeriesClass.seriesDurationSec =
                i.episodeTotalDuration.toString()
            continueWatchingMoviesSeriesClass.seriesCover = i.episodeThumbnail
            continueWatchingMoviesSeriesClass.mainSeriesImage = i.episodeThumbnail
            continueWatchingMoviesSeriesClass.streamIcon = i.episodeThumbnail
            continueWatchingMoviesSeriesClass.recentlyWatchedStatus = i.isLastWatched
            continueWatchingMoviesSeriesClass.seasonNumber = Common.parseIntZero(i.seasonNum)
            continueWatchingMoviesSeriesClass.streamType = SET_STREAM_TYPE
            recentSeries.add(continueWatchingMoviesSeriesClass)
        }
        // The resume entry applies whatever season was picked. If the last-watched episode is in
        // season 1 and season 2 is picked, the header and Watch Now still point at that season 1
        // episode.
        for (i in episdoeDetailsCallbacksListRefined.indices) {
            if (isRecent && episdoeDetailsCallbacksListRefined[i].id == recentList[0].id.toString()) {
                binding?.tvWatchNow?.text = resources.getString(R.string.small_resume)
                binding?.tvSeasonEpisode?.text =
                    "S" + episdoeDetailsCallbacksListRefined[i].seasonNumber + StringDecryptor.decrypt(
                        "ScKit-d5ee0689a324be64de935161104c565c", "ScKit-65fc3b0b1ddfc941"
                    ) +
                            episdoeDetailsCallbacksListRefined[i].episodeNumber
                binding?.tvSeasonEpisode?.visibility = View.VISIBLE
                try {
                    play_resume_button_episodeID =
                        episdoeDetailsCallbacksListRefined[i].id!!
                } catch (e: java.lang.Exception) {
                }
                play_resume_button_containerExtension =
                    episdoeDetailsCallbacksListRefined[i].containerExtension!!
                play_resume_button_episodeName = episdoeDetailsCallbacksListRefined[i].title!!
                play_resume_button_streamIcon = episdoeDetailsCallbacksListRefined[i].movieImage!!
                play_resume_button_seasonNumber =
                    episdoeDetailsCallbacksListRefined[i].seasonNumber!!
                var oldPersentageSeasons = 0
                var elapseTime: Long = 0
                var durationTime: Long = 0
                try {
                    elapseTime = recentList[0].movieElapsedTime!!
                    durationTime = recentList[0].movieDuration!!
                    try {
                        play_resume_button_seek_time = TimeUnit.SECONDS.toMillis(
                            recentList[0].movieElapsedTime!!
                        ).toInt()
                    } catch (e: java.lang.Exception) {
                    }
                } catch (ex: java.lang.Exception) {
                    durationTime = 0
                }
                // A failed read sets durationTime to 0. With elapsed also 0, 0f/0 is NaN and
                // Math.round gives 0, which hides a visible bar.
                try {
                    oldPersentageSeasons = Math.round(elapseTime.toFloat() / durationTime * 100)
                } catch (e: java.lang.Exception) {
                }
                if (oldPersentageSeasons != 0) {
                    binding?.pbButtonRecentWatch?.progress = oldPersentageSeasons
                    binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                } else if (binding?.pbButtonRecentWatch?.visibility == View.VISIBLE) {
                    binding?.pbButtonRecentWatch?.progress = oldPersentageSeasons
                    binding?.pbButtonRecentWatch?.visibility = View.GONE
                }
            }
            // Episodes of the picked season take their progress from the first recent entry with
            // the same id: 300 of 1200 seconds gives 25. When there is no resume entry,
            // non-matching entries checked before a match clear the progress. When there is one,
            // unmatched episodes keep their old values.
            if (episdoeDetailsCallbacksListRefined[i].seasonNumber == seasonNumber) {
                singleSeasonEpisodes.add(episdoeDetailsCallbacksListRefined[i])
                if (recentSeries.isNotEmpty()) {
                    val recentSeriesSize = recentSeries.size
                    for (pos in 0 until recentSeriesSize) {
                        if (episdoeDetailsCallbacksListRefined[i].id == recentSeries[pos].id) {
                            var newPersentageSeasons = 0
                            episdoeDetailsCallbacksListRefined[i].elapsed_time = recentSeries[pos].seriesElapsedTime
                            try {
                                val newRound = Math.round(
                                    try {
                                        (recentSeries[pos].movieElapsedTime?.toFloat()?.div(
                                            recentSeries[pos].movieDuration ?: 0)?.times(100) ?: 0f)
                                    } catch (ex: java.lang.Exception) {
                                        0f
                                    }
                                )
                                newPersentageSeasons = newRound
                            } catch (e: java.lang.Exception) {
                            }
                            episdoeDetailsCallbacksListRefined[i].duration_sec =
                                recentSeries[pos].movieDuration.toString()
                            episdoeDetailsCallbacksListRefined[i].episode_watched_percentage =
                                newPersentageSeasons
                            break
                        } else if (!isRecent) {
                            episdoeDetailsCallbacksListRefined[i].elapsed_time = ""
                            episdoeDetailsCallbacksListRefined[i]
                                .episode_watched_percentage = 0
                        }
                    }
                } else if (!isRecent) {
                    episdoeDetailsCallbacksListRefined[i].elapsed_time = ""
                    episdoeDetailsCallbacksListRefined[i]
                        .episode_watched_percentage = 0
                }
            }
        }
        if (singleSeasonEpisodes.size > 0) {
            binding?.tvEpisodes?.text = resources.getString(R.string.episodes) + StringDecryptor.decrypt(
                "ScKit-9544963cad1a9124cacb495dad832642", "ScKit-06a3d53a51ce8137"
            ) + singleSeasonEpisodes.size + ")"
        }
        // Without a resume entry, Watch Now targets the first episode of the picked season. A null
        // elapsed_time falls back to defaultElapsedTime, and Common.parseIntZero turns the result
        // into the seek value.
        if (!isRecent && singleSeasonEpisodes.size > 0) {
            try {
                play_resume_button_episodeID =
                    singleSeasonEpisodes[0].id.orEmpty()
            } catch (e: java.lang.Exception) {
            }
            play_resume_button_containerExtension =
                singleSeasonEpisodes[0].containerExtension.orEmpty()
            play_resume_button_episodeName = singleSeasonEpisodes[0].title.orEmpty()
            play_resume_button_seek_time = Common.parseIntZero(
                try {
                    singleSeasonEpisodes[0].elapsed_time ?: defaultElapsedTime
                } catch (e: java.lang.Exception) {
                    defaultElapsedTime
                }
            )
            play_resume_button_streamIcon = singleSeasonEpisodes[0].movieImage.orEmpty()
            play_resume_button_seasonNumber = singleSeasonEpisodes[0].seasonNumber
                ?: FirstSeasonNumber
        }
        Common.episodeList = episdoeDetailsCallbacksListRefined
        Common.currentSeasonEpisodeList = singleSeasonEpisodes
        // After the lists are published, the adapter redraws and SeriesInfoRunnable is posted to
        // the list. 500 ms later isEpisodeFocus is cleared and the list takes focus.
        episodesAdapter?.notifyDataSetChanged()
        binding?.rvEpisodes?.post(SeriesInfoRunnable(this))
        binding?.rvEpisodes?.postDelayed(Runnable {
            isEpisodeFocus = false
            binding?.rvEpisodes?.requestFocus()
        }, 500)
    }


    /**
     * Static wrappers callable from Java or other classes. Each forwards to a private helper or
     * member for the given activity: the status bar restore, the trailer click, showSeriesTrailer
     * and the scroll back to the first episode.
     */
    companion object {
        @JvmStatic
        fun showSeasonsListPopup2(seriesInfoActivity: SeriesInfoActivity) {
            applyStatusBarColor(seriesInfoActivity)
        }

        @JvmStatic
        fun loadIntentsData2(seriesInfoActivity: SeriesInfoActivity, view: View) {
            SeriesInfoClickListener(seriesInfoActivity).onClick(view)
        }

        @JvmStatic
        fun onSeriesEpisodeInfoClick(seriesInfoActivity: SeriesInfoActivity, view: View) {
            seriesInfoActivity.showSeriesTrailer(view)
        }

        @JvmStatic
        fun updateSeason2(seriesInfoActivity: SeriesInfoActivity) {
            updateSeasonLambda5(seriesInfoActivity)
        }


        // Restores the status bar colour from the theme's
        // `android.R.attr.colorBackground` when the seasons popup is dismissed.
        private fun applyStatusBarColor(activity: SeriesInfoActivity) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val typedValue = TypedValue()
                    val theme = activity.theme
                    theme?.resolveAttribute(android.R.attr.colorBackground, typedValue, true)
                    // With resolveRefs true, a theme attribute that points at a resource leaves
                    // resourceId non-zero, while a literal colour leaves it 0 and puts the value
                    // in data. Each case therefore passes a different argument to
                    // ColorHelper.resolveColor.
                    if (typedValue.resourceId != 0) {
                        activity.window?.statusBarColor = ColorHelper.resolveColor(activity, typedValue.resourceId)
                    } else {
                        activity.window?.statusBarColor = ColorHelper.resolveColor(activity, typedValue.data)
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Click handler for the popup's back icon; the view argument is not read.
         */
        private fun dismissPopup(activity: SeriesInfoActivity, view: View) {
            try {
                activity.popupWindow?.dismiss()
            } catch (e: Exception) {
            }
        }

        /**
         * Runs 250 ms after updateRecentlyPlayedSeriesEpisodeInfo. When
         * AppConst.shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds is set, a saved
         * currently-playing season such as "3" makes FirstSeasonNumber 3, and an empty value
         * leaves it unchanged. The resume button and the episode list are then refreshed.
         */
        private fun updateRecentlyPlayedSeriesEpisodeInfoLambda6(activity: SeriesInfoActivity) {
            if (AppConst.shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds) {
                val season =
                    activity.loginPreferencesSharedPref?.getString(
                        AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_SEASON,
                        ""
                    )

                if (season?.length!! > 0) {
                    activity.FirstSeasonNumber = Common.parseIntZero(season)
                }
            }

            activity.updateRecentWatchedProgressBar()
        }

        /**
         * Scrolls the episode list back to the first item.
         */
        private fun updateSeasonLambda5(activity: SeriesInfoActivity) {
            activity.binding?.rvEpisodes?.scrollToPosition(0)
        }
    }
}
