/*
 * Searches the local database for live, movie and series records as the user types or speaks, and
 * shows each category in its own grid behind a tab. A text watcher on the search field leads to
 * getSearchRecordsFromDB, which launches one coroutine on the lifecycle scope. That coroutine runs
 * the live and movie search and then the series search on the IO dispatcher, fills the three
 * result lists, builds an adapter for each category that has results and selects the first visible
 * tab. The job handle and the interruptSearch flag are shared with cancelJobIfRunningAlready and
 * clearMasterSearchResults, so a clear or a new query can stop a running search between stages.
 * Three Firebase value listeners, attached in onStart and removed in onStop, rebuild the
 * favourites lists and refresh the adapters, while speech input first asks for a permission and
 * then writes recognised text into the search field.
 */
package com.bravovik.smarterspro.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.adapter.MasterSearchAdapter
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.ActivityMasterSearchBinding
import com.bravovik.smarterspro.model.SearchMoviesSeriesModelClass
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.SpeechOrbViewCustom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Implements View.OnClickListener so the three tabs and the back arrow all route to the single
 * onClick below; the search orb uses its own lambda instead.
 */
class MasterSearchActivity : BaseActivity(), View.OnClickListener {
    /**
     * Every access goes through ?., so a call made before onCreate inflates the layout does
     * nothing instead of throwing.
     */
    var binding: ActivityMasterSearchBinding? = null

    var fadeIn: Animation? = null

    /**
     * Set to this in onCreate; being lateinit, any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var contextt: Context? = null

    private var DPADLastPressTimeVOD: Long = 0
    private val DpadPauseTime = 300
    private val DpadPauseTimeLeftRight = 150

    /**
     * Read by the tab selection methods to choose between a fade-in and a plain visibility switch;
     * all four start false and are changed together by pauseRecyclerviewAnimation.
     */
    private var shouldAnimateLiveRecyclerview: Boolean = false
    private var shouldAnimateMoviesRecyclerview: Boolean = false
    private var shouldAnimateSeriesRecyclerview: Boolean = false
    private var shouldAnimateProgramsRecyclerview: Boolean = false

    private val constraintSetHeadertitles = ConstraintSet()
    private val constraintSetSearchedResults = ConstraintSet()

    // exact record holder arraylists
    internal var liveSearchResults = ArrayList<SearchMoviesSeriesModelClass>()
    /**
     * Together with liveSearchResults, these lists are cleared at the start of every search,
     * filled from the IO dispatcher, read on the main thread after withContext returns and then
     * passed to a new MasterSearchAdapter.
     */
    internal var movieSearchResults = ArrayList<SearchMoviesSeriesModelClass>()
    internal var seriesSearchResults = ArrayList<SearchMoviesSeriesModelClass>()

    /**
     * Bound to the main looper; a full clear removes everything still queued on it, so no delayed
     * work posted here runs after the results were wiped.
     */
    internal var handlerSearch = Handler(Looper.getMainLooper())

    /**
     * Set true only by cancelJobIfRunningAlready and reset to false when a new search coroutine
     * starts; checked between search stages and in each result setter so a stopped search no
     * longer touches the views.
     */
    internal var interruptSearch = false
    /**
     * Holds the string that the tab selection methods take from StringDecryptor for the chosen
     * tab, and is reset to empty when results are cleared.
     */
    internal var currentlySelectedTab = ""
    private var isTabSelectedAlready = ""

    // region Quick Search Variables
    private var REQUEST_RECORD_PERMISSION = 100
    /**
     * Keeps the first phrase from the final recognition results before it is copied into the
     * search field.
     */
    private var mSearchQuery: String? = null

    private var mSearchTextEditor: EditText? = null
    /**
     * Assigned only in initializeSpeechRecognizer; the recognition listener and startRecognizer
     * read it, so reaching them before that call throws, which the try in startRecognizer
     * swallows.
     */
    private lateinit var mSpeechOrbView: SpeechOrbViewCustom
    /**
     * Created in onCreate and again in onStart if null, destroyed and set to null in onStop, so it
     * exists only while the activity is started.
     */
    private var mSpeechRecognizer: SpeechRecognizer? = null
    /**
     * Built once in onCreate with an action string from StringDecryptor; startRecognizer adds its
     * extras on every call, which overwrites the same keys.
     */
    private var recognizerIntent: Intent? = null
    // endregion

    private var firebaseDBReference: DatabaseReference? = null
    /**
     * Each listener object is created once and kept, because removeEventListener in onStart and
     * onStop only detaches the exact instance that addValueEventListener attached.
     */
    var liveFavoriteValueEventListener: ValueEventListener? = null
    var movieFavoriteValueEventListener: ValueEventListener? = null
    var seriesFavoriteValueEventListener: ValueEventListener? = null
    /**
     * Filled from Common.getFirebaseRootNodeAddress in onCreate and used as the first child of
     * every favourites path; it stays empty if that call throws.
     */
    private var rootNode: String = ""

    private var loginSharedPreferences: SharedPreferences? = null

    var layoutManagerSearchedRecords: RecyclerView.LayoutManager? = null
    /**
     * Recreated on every search that finds records in that category; onResume and the favourite
     * listeners call notifyDataSetChanged on whichever instance is current.
     */
    var adapterSearchedRecordsLive: MasterSearchAdapter? = null
    var adapterSearchedRecordsMovies: MasterSearchAdapter? = null
    var adapterSearchedRecordsSeries: MasterSearchAdapter? = null
    /**
     * Created in onCreate and handed to every adapter built by the three result setters.
     */
    var liveStreamDBHandler: LiveStreamDBHandler? = null

    /**
     * Handle of the latest search coroutine; each call to getSearchRecordsFromDB overwrites it
     * without cancelling the previous one.
     */
    private var job: Job? = null
    /**
     * Acts only while the job is active. interruptSearch is set before cancelling because
     * cancellation only takes effect where the coroutine suspends, while the flag is also checked
     * by the result setters, which do not suspend. Any exception during cancellation is ignored.
     */
    internal fun cancelJobIfRunningAlready() {
        try {
            if (job?.isActive == true) {
                interruptSearch = true
                job?.cancel()
                job?.cancelChildren()
            }

        } catch (e: Exception) {
        }
    }

    var screenNumber: Int = 0
    /**
     * Creates the favourite listeners before onStart runs, since onStart attaches them with !! and
     * would otherwise throw inside its try blocks. Layout managers are set before the text watcher
     * is added, so no search result can reach a grid without one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMasterSearchBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        context = this
        try {
            // If this throws, firebaseDBReference stays null, every attach and detach in onStart
            // and onStop then fails inside its own try, and favourites are simply not updated.
            firebaseDBReference = FirebaseDatabase.getInstance().reference
            rootNode = Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
        } catch (e: Exception) {
        }

        // region Movie Favorite Database Event Listener
        this.initializeMovieFavoriteValueEventListener()
        // endregion

        // region Series Favorite Database Event Listener
        this.initializeSeriesFavoriteValueEventListener()
        // endregion

        // region Live Favorite Database Event Listener
        this.initializeLiveFavoriteValueEventListener()
        // endregion

        liveStreamDBHandler = LiveStreamDBHandler(context)
        // region Initializing Speech Recognizer
        try {
            // The recognizer is created here once, and onStart recreates it after onStop has
            // destroyed it.
            recognizerIntent =
                Intent(StringDecryptor.decrypt("ScKit-563d5a1b913f613b5487b2f9c09c15c1a2dc4033858ced5bda929219cf4a09dc7ba82246930964e88ac3b83cb5fcd8de", "ScKit-e0ecb6310853bef8"))
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        } catch (e: Exception) {
        }
        // endregion

        loginSharedPreferences = contextt?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)

        // Grid layout managers must be in place before the result setters attach adapters to these
        // recyclerviews.
        setLiveRecyclerviewInitialProperties()
        setMoviesRecyclerviewInitialProperties()
        setSeriesRecyclerviewInitialProperties()

        // region Master Search
        binding?.etSearch?.addTextChangedListener(MasterSearchTextWatcher(this))
        // endregion

        setupClickListeners()
    }

    /**
     * With clearAll true, it also drops queued handler work, stops a running search, empties the
     * search field, the three result lists and the adapters, and hides the shimmer. With false it
     * only resets tab state and hides containers, which is how each new search starts. Nested try
     * blocks mean a failure in one step silently skips the rest.
     */
    fun clearMasterSearchResults(clearAll: Boolean) {
        try {
            // resetting currently selected tab
            isTabSelectedAlready = ""
            currentlySelectedTab = ""

            try {
                if (clearAll) {

                    try {
                        // Passing null removes every pending callback and message on this handler,
                        // not just one token.
                        handlerSearch.removeCallbacksAndMessages(null)
                    } catch (e: Exception) {
                    }

                    // interrupting database search if it is already running in the background
                    cancelJobIfRunningAlready()

                    // removing text from search bar
                    binding?.etSearch?.text?.clear()

                    // The lists are emptied in the activity as well as through clearDataSet on
                    // each adapter below.
                    seriesSearchResults.clear()
                    movieSearchResults.clear()
                    liveSearchResults.clear()

                    adapterSearchedRecordsLive?.clearDataSet()
                    adapterSearchedRecordsMovies?.clearDataSet()
                    adapterSearchedRecordsSeries?.clearDataSet()

                    // No search is pending after a full clear, so the loading placeholder is
                    // stopped.
                    hideShimmer()
                }

                // 1. Removing all tab's focus
                clearAllTabsFocus()

                // 2. Removing right-to-left description box values
                clearDescriptionBoxValues()

                // clearing tabs container
                binding?.containerTabs?.visibility = View.GONE

                // 3. clearing programs recycler-view container
                binding?.containerPrograms?.visibility = View.GONE

                // 4. hiding no content layout
                binding?.containerNoContent?.visibility = View.GONE

                // 5. hiding all searched results recyclerviews
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE

            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Results are shown per category as each stage ends. For example, with 0 live, 5 movie and 2
     * series records, the live tab and grid are hidden, the movie adapter is built after stage one
     * and the series adapter after stage two, and then the movie tab is selected as the first
     * visible one. The method is internal so code outside this class can start a search.
     */
    internal fun getSearchRecordsFromDB(searchQuery: String) {
        // Only resets the tab area; it does not cancel a job that is already running, which is
        // left to cancelJobIfRunningAlready.
        clearMasterSearchResults(false)

        // The coroutine runs on Main so the result setters can touch views; only the two database
        // calls switch to the IO dispatcher.
        job = lifecycleScope.launch(Dispatchers.Main) {
            // Reset first, so a flag left true by an earlier cancel does not stop this new search.
            interruptSearch = false
            liveSearchResults.clear()
            movieSearchResults.clear()
            seriesSearchResults.clear()

            if (interruptSearch) {
                cancelJobIfRunningAlready()
                clearMasterSearchResults(false)
                return@launch
            }

            // This stage feeds the live and movie lists read right after it; the series list is
            // filled only by the next stage.
            withContext(Dispatchers.IO) {
                searchDatabase(this@MasterSearchActivity, searchQuery)
            }

            // The shimmer is hidden as soon as any category has records, and again for each later
            // non-empty category, which has no extra effect.
            if (liveSearchResults.isNotEmpty()) {
                hideShimmer()
                setLiveSearchResults()
            } else {
                // Hiding the tab matters because an earlier search may have left it visible, and
                // the tab choice at the end of this coroutine depends on tab visibility.
                binding?.tabbLive?.visibility = View.GONE
                binding?.rvSearchedRecordsLive?.visibility = View.GONE
            }

            if (movieSearchResults.isNotEmpty()) {
                hideShimmer()
                setMoviesSearchResults()
            } else {
                binding?.tabbMovies?.visibility = View.GONE
                binding?.rvSearchedRecordsMovies?.visibility = View.GONE
            }

            // Checked after stage one so that a cancel arriving during the first database call
            // skips the series search and the tab selection.
            if (interruptSearch) {
                return@launch
            }

            withContext(Dispatchers.IO) {
                searchDatabaseSeries(this@MasterSearchActivity, searchQuery)
            }

            if (seriesSearchResults.isNotEmpty()) {
                hideShimmer()
                setSeriesSearchResults()
            } else {
                binding?.tabbSeries?.visibility = View.GONE
                binding?.rvSearchedRecordsSeries?.visibility = View.GONE
            }

            // Checked again so that a search stopped during the series stage does not select a tab
            // over newer state.
            if (interruptSearch) {
                return@launch
            }

            // Tabs are tried in the fixed order live, movies, series. If none is visible, every
            // category was empty, so the tab bar is hidden and the no-content container is shown
            // instead.
            if (binding?.tabbLive?.visibility == View.VISIBLE) {
                liveTabSelected()
            } else if (binding?.tabbMovies?.visibility == View.VISIBLE) {
                movieTabSelected()
            } else if (binding?.tabbSeries?.visibility == View.VISIBLE) {
                seriesTabSelected()
            } else {
                binding?.containerTabs?.visibility = View.GONE
                hideShimmer()
                binding?.containerNoContent?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the program views as well as the three result grids, so a result setter can then
     * reveal just its own grid.
     */
    internal fun hideAllRecycleviews() {
        binding?.rvPrograms?.visibility = View.GONE
        binding?.rvProgramChannel?.visibility = View.GONE
        binding?.rvSearchedRecordsLive?.visibility = View.GONE
        binding?.rvSearchedRecordsMovies?.visibility = View.GONE
        binding?.rvSearchedRecordsSeries?.visibility = View.GONE
    }

    /**
     * Resets every tab to the unfocused shape; the tab selection methods then set the focused
     * shape on one of them.
     */
    private fun clearAllTabsFocus() {
        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
    }

    /**
     * Empties the program name, start, stop and description fields, resets the progress bar to 0
     * and hides it.
     */
    private fun clearDescriptionBoxValues() {
        binding?.tvProgramNameRightSide?.text = ""
        binding?.tvProgramStartDateRight?.text = ""
        binding?.tvProgramStopDateRight?.text = ""
        binding?.tvDescription?.text = ""
        binding?.pbRecentWatch?.progress = 0
        binding?.pbRecentWatch?.visibility = View.GONE
    }

    /**
     * The shimmer is stopped before being hidden so its animation does not keep running on a gone
     * view.
     */
    private fun hideShimmer() {
        binding?.shimmerLayout?.stopShimmer()
        binding?.shimmerLayout?.visibility = View.GONE
    }


    /**
     * Column count depends on the smallest screen width: 600dp or more gives 5 columns, anything
     * smaller gives 3. For example, a device whose smallest width is 720dp gets 5, and one at
     * 360dp gets 3. If reading the configuration throws, 3 columns are used.
     */
    private fun setLiveRecyclerviewInitialProperties() {
        if (binding?.rvSearchedRecordsLive != null) {
            binding?.rvSearchedRecordsLive?.setHasFixedSize(true)
            val mLayoutManager: GridLayoutManager? = try {
                val smallestScreenWidth = resources.configuration.smallestScreenWidthDp
                if (smallestScreenWidth >= 600) {
                    GridLayoutManager(this@MasterSearchActivity, 5)
                } else {
                    GridLayoutManager(this@MasterSearchActivity, 3)
                }
            } catch (e: Exception) {
                GridLayoutManager(this@MasterSearchActivity, 3)
            }
            binding?.rvSearchedRecordsLive?.layoutManager = mLayoutManager
        }
    }

    /**
     * Same rule as the live grid but with 4 columns on screens whose smallest width is 600dp or
     * more, and 3 otherwise or on error.
     */
    private fun setMoviesRecyclerviewInitialProperties() {
        if (binding?.rvSearchedRecordsMovies != null) {
            binding?.rvSearchedRecordsMovies?.setHasFixedSize(true)

            val mLayoutManager: GridLayoutManager? = try {
                val smallestScreenWidth = resources.configuration.smallestScreenWidthDp
                if (smallestScreenWidth >= 600) {
                    GridLayoutManager(this@MasterSearchActivity, 4)
                } else {
                    GridLayoutManager(this@MasterSearchActivity, 3)
                }
            } catch (e: Exception) {
                GridLayoutManager(this@MasterSearchActivity, 3)
            }
            binding?.rvSearchedRecordsMovies?.layoutManager = mLayoutManager
        }
    }

    /**
     * Same column rule as the movie grid: 4 columns at a smallest width of 600dp or more, 3
     * otherwise or on error.
     */
    private fun setSeriesRecyclerviewInitialProperties() {
        if (binding?.rvSearchedRecordsSeries != null) {
            binding?.rvSearchedRecordsSeries?.setHasFixedSize(true)
            val mLayoutManager: GridLayoutManager? = try {
                val smallestScreenWidth = resources.configuration.smallestScreenWidthDp
                if (smallestScreenWidth >= 600) {
                    GridLayoutManager(this@MasterSearchActivity, 4)
                } else {
                    GridLayoutManager(this@MasterSearchActivity, 3)
                }
            } catch (e: Exception) {
                GridLayoutManager(this@MasterSearchActivity, 3)
            }
            binding?.rvSearchedRecordsSeries?.layoutManager = mLayoutManager
        }
    }


    /**
     * All tabs and the back arrow share onClick on this activity. The search orb is handled
     * separately: when Build.MODEL matches a string from StringDecryptor, ignoring case, only a
     * toast is shown and speech input is not started.
     */
    private fun setupClickListeners() {
        binding?.tabbLive?.setOnClickListener(this)
        binding?.tabbMovies?.setOnClickListener(this)
        binding?.tabbSeries?.setOnClickListener(this)

        binding?.ivBack?.setOnClickListener(this)

        binding?.searchOrb?.setOnClickListener {
            if (Build.MODEL.equals(
                    StringDecryptor.decrypt("ScKit-a0d8646fbefdb86becac4f6f8b1456e8", "ScKit-2a8320e2a350680d")
                    , ignoreCase = true)) {
                Toast.makeText(
                    context, StringDecryptor.decrypt(
                        "ScKit-3b0676fb990afd47fce34cf041ed6682de67ba96b383c8821663e643bb06a230",
                        "ScKit-2a8320e2a350680d"
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The !! on the binding views throws when the binding is missing; the try swallows
                // that, so the tap does nothing.
                try {
                    initializeSpeechRecognizer(
                        binding?.etSearch!!,
                        binding?.searchOrb!!
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Favourite flags in AppConst are consumed here and reset to false before refreshing. Because
     * of the else-if, only one is handled per resume: if both are true, the series flag waits for
     * the next onResume.
     */
    override fun onResume() {
        // Logs an analytics event whose two arguments come from StringDecryptor.
        Common.logFirebaseAnalytics(StringDecryptor.decrypt("ScKit-e2eeb5b0b3705e7ed9665c9292f04fd1bf87993cd3e1046258fef685e9f01521", "ScKit-e0ecb6310853bef8"), StringDecryptor.decrypt("ScKit-717f731cb886b96e45d1af85682d0d81c7e9cbd32c089a69734d20284a74eeaa", "ScKit-e0ecb6310853bef8"))

        if (AppConst.shouldCheckFavoriteStatusInMovies) {
            AppConst.shouldCheckFavoriteStatusInMovies = false
            try {
                if (adapterSearchedRecordsMovies != null) {
                    adapterSearchedRecordsMovies!!.notifyDataSetChanged()
                }
            } catch (e: Exception) {
            }

        } else if (AppConst.shouldCheckFavoriteStatusInSeries) {
            AppConst.shouldCheckFavoriteStatusInSeries = false
            if (adapterSearchedRecordsSeries != null) {
                adapterSearchedRecordsSeries!!.notifyDataSetChanged()
            }
        }
        super.onResume()
    }

    /**
     * Each favourites listener is first removed and then added to the same path, so even if onStop
     * did not detach it, the listener is never registered twice. Each step has its own try, so a
     * failure on one path does not stop the others.
     */
    override fun onStart() {
        super.onStart()

        try {
            // onStop destroys and nulls the recognizer, so it is rebuilt here when the activity
            // becomes visible again.
            if (mSpeechRecognizer == null) {
                mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
            }
        } catch (e: Exception) {
        }

        // removing firebase database listener if it is already set
        // region Movies
        try {
            if (movieFavoriteValueEventListener != null) {
                firebaseDBReference!!.child(rootNode)
                    .child(AppConst.PARENT_PATH_FAV)
                    .child(AppConst.CHILD_PATH_MOVIES)
                    .removeEventListener(movieFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }
        // assigning database change event listener for every time launch
        try {
            // If the listener were null, the !! would throw and the try would leave this path
            // without a listener.
            firebaseDBReference!!.child(rootNode)
                .child(AppConst.PARENT_PATH_FAV)
                .child(AppConst.CHILD_PATH_MOVIES)
                .addValueEventListener(movieFavoriteValueEventListener!!)
        } catch (e: Exception) {
        }
        // endregion

        // region Series
        try {
            if (seriesFavoriteValueEventListener != null) {
                firebaseDBReference!!.child(rootNode)
                    .child(AppConst.PARENT_PATH_FAV)
                    .child(AppConst.CHILD_PATH_SERIES)
                    .removeEventListener(seriesFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }
        // assigning database change event listener for every time launch
        try {
            firebaseDBReference!!.child(rootNode)
                .child(AppConst.PARENT_PATH_FAV)
                .child(AppConst.CHILD_PATH_SERIES)
                .addValueEventListener(seriesFavoriteValueEventListener!!)
        } catch (e: Exception) {
        }
        // endregion

        // region Live
        try {
            if (liveFavoriteValueEventListener != null) {
                firebaseDBReference!!.child(rootNode)
                    .child(AppConst.PARENT_PATH_FAV)
                    .child(AppConst.CHILD_PATH_LIVE)
                    .removeEventListener(liveFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }
        // assigning database change event listener for every time launch
        try {
            firebaseDBReference!!.child(rootNode)
                .child(AppConst.PARENT_PATH_FAV)
                .child(AppConst.CHILD_PATH_LIVE)
                .addValueEventListener(liveFavoriteValueEventListener!!)
        } catch (e: Exception) {
        }
        // endregion
    }

    /**
     * Mirrors onStart: destroys the speech recognizer and detaches all three favourites listeners
     * so no Firebase callback updates adapters while the activity is stopped.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer?.destroy()
                mSpeechRecognizer = null
            }

            if (movieFavoriteValueEventListener != null) {
                firebaseDBReference!!.child(rootNode)
                    .child(AppConst.PARENT_PATH_FAV)
                    .child(AppConst.CHILD_PATH_MOVIES)
                    .removeEventListener(movieFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }

        try {
            if (seriesFavoriteValueEventListener != null) {
                firebaseDBReference!!.child(rootNode)
                    .child(AppConst.PARENT_PATH_FAV)
                    .child(AppConst.CHILD_PATH_SERIES)
                    .removeEventListener(seriesFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }

        try {
            if (liveFavoriteValueEventListener != null) {
                firebaseDBReference!!.child(rootNode)
                    .child(AppConst.PARENT_PATH_FAV)
                    .child(AppConst.CHILD_PATH_LIVE)
                    .removeEventListener(liveFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }
    }

    //region Click Listener
    override fun onClick(v: View?) {
        // Matches the clicked view's id against each tab and the back arrow. A tab click re-runs
        // its selection logic and then sets the tab text to white, which the automatic selection
        // after a search does not do.
        when (v?.id) {
            binding?.tabbLive?.id -> {
                liveTabSelected()
                binding?.tabbLive?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            }
            binding?.tabbMovies?.id -> {
                movieTabSelected()
                binding?.tabbMovies?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            }
            binding?.tabbSeries?.id -> {
                seriesTabSelected()
                binding?.tabbSeries?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))

            }
            // back button
            binding?.ivBack?.id -> {
                try {
                    // Going through the dispatcher lets any registered back callbacks run before
                    // the default back handling.
                    onBackPressedDispatcher.onBackPressed()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Builds the ordered list of favourite movie keys. Children whose value is a Long are treated
     * as timestamps; all others are added first, once each, in snapshot order. Timestamped keys
     * are sorted oldest first, appended and then the whole list is reversed. For example, a=true,
     * b=300, c=100 gives [a], then [a, c, b], then [b, c, a]: newest first, untimestamped last.
     * Without any timestamps the list is not reversed.
     */
    private fun initializeMovieFavoriteValueEventListener() {
        if (movieFavoriteValueEventListener == null) {
            movieFavoriteValueEventListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        if (dataSnapshot.exists()) {
                            val favoriteStringIdList = ArrayList<String?>()

                            val firebaseFavoritesDatabaseHashMap = HashMap<String?, Long>()
                            for (favoriteDataSnapshot in dataSnapshot.children) {
                                // Firebase returns whole numbers as Long, so this type check is
                                // what separates timestamp entries from any other value.
                                if (favoriteDataSnapshot.value != null && favoriteDataSnapshot.value is Long) {
                                    // adding into hashmap when timestamp is available, for sorting
                                    firebaseFavoritesDatabaseHashMap[favoriteDataSnapshot.key] =
                                        favoriteDataSnapshot.value as Long
                                } else {
                                    // adding into list when no timestamp is available
                                    if (!favoriteStringIdList.contains(favoriteDataSnapshot.key)) {
                                        favoriteStringIdList.add(favoriteDataSnapshot.key)
                                    }
                                }
                            }

                            // sorting hashmap by timestamp, so that only adding them after others without timestamp
                            // at top we have the entry with the oldest timestamp, appending them will do the magic
                            // of adding the stuff from left to right
                            // after addition we will have latest favorite added on the first position,
                            // meaning latest entry from right will be getting displayed on the left
                            if (firebaseFavoritesDatabaseHashMap.isNotEmpty()) {
                                // sorting and converting back to hashmap at the same time
                                val sortedFirebaseFavoritesDatabaseHashMap = firebaseFavoritesDatabaseHashMap.toList()
                                    .sortedBy { entry -> entry.second }.toMap()

                                // adding hashmap entry keys in the string list, in their sorted order
                                for (entry in sortedFirebaseFavoritesDatabaseHashMap) {
                                    favoriteStringIdList.add(entry.key)
                                }

                                // reversing list so that newest favorite entry is on top
                                favoriteStringIdList.reverse()
                            }

                            // clearing arraylist before re-adding
                            lifecycleScope.launch(Dispatchers.Main) {
                                // Launched on the lifecycle scope, so the update is dropped once
                                // the activity is destroyed.
                                applyMovieFavourites(this@MasterSearchActivity, favoriteStringIdList)
                            }

                        } else {
                            // A missing snapshot means no favourites exist at this path, so the
                            // shared list is emptied and the movie grid is redrawn to drop any
                            // favourite marks.
                            AppConst.movieFavouritesList.clear()
                            if (adapterSearchedRecordsMovies != null) {
                                adapterSearchedRecordsMovies!!.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                // Cancellation is ignored; the favourites list keeps its last values.
                override fun onCancelled(databaseError: DatabaseError) {
                }
            }
        }
    }

    /**
     * Same ordering as the movie listener, applied to the series path: untimestamped keys first in
     * snapshot order, then timestamped keys oldest first, then the list is reversed when any
     * timestamp exists, and the result goes to applySeriesFavourites.
     */
    private fun initializeSeriesFavoriteValueEventListener() {
        if (seriesFavoriteValueEventListener == null) {
            seriesFavoriteValueEventListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        if (dataSnapshot.exists()) {
                            val obj = dataSnapshot.value
                            val favoriteStringIdList = ArrayList<String?>()

                            val firebaseFavoritesDatabaseHashMap = HashMap<String?, Long>()
                            for (favoriteDataSnapshot in dataSnapshot.children) {
                                if (favoriteDataSnapshot.value != null && favoriteDataSnapshot.value is Long) {
                                    // adding into hashmap when timestamp is available, for sorting
                                    firebaseFavoritesDatabaseHashMap[favoriteDataSnapshot.key] =
                                        favoriteDataSnapshot.value as Long
                                } else {
                                    // adding into list when no timestamp is available
                                    if (!favoriteStringIdList.contains(favoriteDataSnapshot.key)) {
                                        favoriteStringIdList.add(favoriteDataSnapshot.key)
                                    }
                                }
                            }

                            // sorting hashmap by timestamp, so that only adding them after others without timestamp
                            // at top we have the entry with the oldest timestamp, appending them will do the magic
                            // of adding the stuff from left to right
                            // after addition we will have latest favorite added on the first position,
                            // meaning latest entry from right will be getting displayed on the left
                            if (firebaseFavoritesDatabaseHashMap.isNotEmpty()) {
                                // sorting and converting back to hashmap at the same time
                                val sortedFirebaseFavoritesDatabaseHashMap = firebaseFavoritesDatabaseHashMap.toList()
                                    .sortedBy { entry -> entry.second }.toMap()

                                // adding hashmap entry keys in the string list, in their sorted order
                                for (entry in sortedFirebaseFavoritesDatabaseHashMap) {
                                    favoriteStringIdList.add(entry.key)
                                }

                                // reversing list so that newest favorite entry is on top
                                favoriteStringIdList.reverse()
                            }

                            // clearing arraylist before re-adding
                            lifecycleScope.launch(Dispatchers.Main) {
                                applySeriesFavourites(this@MasterSearchActivity, favoriteStringIdList)
                            }

                        } else {
                            // With no series favourites at this path, the shared list is emptied
                            // and the series grid is redrawn.
                            AppConst.seriesFavouritesList.clear()
                            if (adapterSearchedRecordsSeries != null) {
                                adapterSearchedRecordsSeries!!.notifyDataSetChanged()
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                }
            }
        }
    }

    /**
     * Same ordering as the movie listener, applied to the live path, with the result passed to
     * applyLiveFavourites; a missing snapshot clears AppConst.liveFavouritesList.
     */
    private fun initializeLiveFavoriteValueEventListener() {
        if (liveFavoriteValueEventListener == null) {
            liveFavoriteValueEventListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        if (dataSnapshot.exists()) {
                            val favoriteStringIdList = ArrayList<String?>()

                            val firebaseFavoritesDatabaseHashMap = HashMap<String?, Long>()
                            for (favoriteDataSnapshot in dataSnapshot.children) {
                                if (favoriteDataSnapshot.value != null && favoriteDataSnapshot.value is Long) {
                                    // adding into hashmap when timestamp is available, for sorting
                                    firebaseFavoritesDatabaseHashMap[favoriteDataSnapshot.key] =
                                        favoriteDataSnapshot.value as Long
                                } else {
                                    // adding into list when no timestamp is available
                                    if (!favoriteStringIdList.contains(favoriteDataSnapshot.key)) {
                                        favoriteStringIdList.add(favoriteDataSnapshot.key)
                                    }
                                }
                            }

                            // sorting hashmap by timestamp, so that only adding them after others without timestamp
                            // at top we have the entry with the oldest timestamp, appending them will do the magic
                            // of adding the stuff from left to right
                            // after addition we will have latest favorite added on the first position,
                            // meaning latest entry from right will be getting displayed on the left
                            if (firebaseFavoritesDatabaseHashMap.isNotEmpty()) {
                                // sorting and converting back to hashmap at the same time
                                val sortedFirebaseFavoritesDatabaseHashMap = firebaseFavoritesDatabaseHashMap.toList()
                                    .sortedBy { entry -> entry.second }.toMap()

                                // adding hashmap entry keys in the string list, in their sorted order
                                for (entry in sortedFirebaseFavoritesDatabaseHashMap) {
                                    favoriteStringIdList.add(entry.key)
                                }

                                // reversing list so that newest favorite entry is on top
                                favoriteStringIdList.reverse()
                            }

                            // clearing arraylist before re-adding
                            lifecycleScope.launch(Dispatchers.Main) {
                                applyLiveFavourites(this@MasterSearchActivity, favoriteStringIdList)
                            }

                        } else {
                            AppConst.liveFavouritesList.clear()
                            if (adapterSearchedRecordsLive != null) {
                                adapterSearchedRecordsLive!!.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                }
            }
        }
    }
    //endregion

    //region Show Recyclerviews Related Work
    private fun liveTabSelected() {
        // Marks only the live tab as selected, gives it the focused shape and hides the other
        // grids and the programs container before deciding what to show.
        isTabSelectedAlready = ""
        binding?.tabbLive?.isSelected = true
        binding?.tabbMovies?.isSelected = false
        binding?.tabbSeries?.isSelected = false

        // The tab name comes from StringDecryptor and is stored so other code can tell which tab
        // is open.
        currentlySelectedTab =
            StringDecryptor.decrypt("ScKit-19cf74036a33fa7fee48f9a34d5b1b5d", "ScKit-ad90f84de7811cee")

        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_focused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)

        // hide other recycleviews
        binding?.rvSearchedRecordsMovies?.visibility = View.GONE
        binding?.rvSearchedRecordsSeries?.visibility = View.GONE
        binding?.containerPrograms?.visibility = View.GONE

        // A missing adapter counts as 0 items. With items, the grid fades in only if the animation
        // flag is on; with none, the empty title shows the no-channel message.
        if ((binding?.rvSearchedRecordsLive?.adapter?.itemCount ?: 0) > 0) {
            if (shouldAnimateLiveRecyclerview) {
                showRecyclerviewWithAnimation(binding?.rvSearchedRecordsLive)
            } else {
                binding?.rvSearchedRecordsLive?.visibility = View.VISIBLE
            }
        } else {
            binding?.tvEmptyTitle?.visibility = View.VISIBLE
            binding?.tvEmptyTitle?.text = getString(R.string.no_channel_available)
        }
        // Turns all animation flags on, so the next tab switch fades its grid in. Flags start
        // false, so the first selection after onCreate only switches visibility.
        pauseRecyclerviewAnimation(false)
    }

    /**
     * Same steps as the live tab for the movie grid, with the no-movie message when the adapter
     * has no items.
     */
    private fun movieTabSelected() {
        isTabSelectedAlready = ""
        binding?.tabbLive?.isSelected = false
        binding?.tabbMovies?.isSelected = true
        binding?.tabbSeries?.isSelected = false

        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_focused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)

        currentlySelectedTab =
            StringDecryptor.decrypt("ScKit-dac8be7e838fe2df2d1b55ee10ce1a1a", "ScKit-85c2c51745f15598")

        // hide other recycleviews
        binding?.rvSearchedRecordsLive?.visibility = View.GONE
        binding?.rvSearchedRecordsSeries?.visibility = View.GONE
        binding?.containerPrograms?.visibility = View.GONE

        if ((binding?.rvSearchedRecordsMovies?.adapter?.itemCount ?: 0) > 0) {
            if (shouldAnimateMoviesRecyclerview) {
                showRecyclerviewWithAnimation(binding?.rvSearchedRecordsMovies)
            } else {
                binding?.rvSearchedRecordsMovies?.visibility = View.VISIBLE
            }
        } else {
            binding?.tvEmptyTitle?.visibility = View.VISIBLE
            binding?.tvEmptyTitle?.text = getString(R.string.no_movie_available)
        }
        pauseRecyclerviewAnimation(false)
    }

    /**
     * Same steps as the live tab for the series grid, with the no-series message when the adapter
     * has no items.
     */
    private fun seriesTabSelected() {
        isTabSelectedAlready = ""
        binding?.tabbLive?.isSelected = false
        binding?.tabbMovies?.isSelected = false
        binding?.tabbSeries?.isSelected = true

        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_focused)

        currentlySelectedTab =
            StringDecryptor.decrypt("ScKit-24a3fbf302eadbbb185a357f9e035a7d", "ScKit-85c2c51745f15598")

        // hide other recycleviews
        binding?.rvSearchedRecordsLive?.visibility = View.GONE
        binding?.rvSearchedRecordsMovies?.visibility = View.GONE
        binding?.containerPrograms?.visibility = View.GONE

        if ((binding?.rvSearchedRecordsSeries?.adapter?.itemCount ?: 0) > 0) {
            if (shouldAnimateSeriesRecyclerview) {
                showRecyclerviewWithAnimation(binding?.rvSearchedRecordsSeries)
            } else {
                binding?.rvSearchedRecordsSeries?.visibility = View.VISIBLE
            }
        } else {
            binding?.tvEmptyTitle?.visibility = View.VISIBLE
            binding?.tvEmptyTitle?.text = getString(R.string.no_series_available)
        }
        pauseRecyclerviewAnimation(false)
    }

    /**
     * Every flag is set to the inverse of the argument: true pauses all four fade-ins, false turns
     * all four on.
     */
    fun pauseRecyclerviewAnimation(flagToPauseAnimationUnveiling: Boolean) {
        shouldAnimateLiveRecyclerview = !flagToPauseAnimationUnveiling
        shouldAnimateMoviesRecyclerview = !flagToPauseAnimationUnveiling
        shouldAnimateSeriesRecyclerview = !flagToPauseAnimationUnveiling
        shouldAnimateProgramsRecyclerview = !flagToPauseAnimationUnveiling
    }

    // hiding dialog background shadow
    fun hideDialogShadow() {
        // Visibility is changed only when the shadow is currently visible.
        if (binding?.viewDialogShadow?.visibility == View.VISIBLE) {
            binding?.viewDialogShadow?.visibility = View.GONE
        }
    }

    /**
     * Shows the dim background view behind a dialog; hideDialogShadow undoes it.
     */
    fun showDialogShadow() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    /**
     * Skipped when the search was stopped. Otherwise it hides every grid, fades in the live grid,
     * builds a new adapter over liveSearchResults with a type string from StringDecryptor, the
     * Firebase reference and rootNode, and shows the live tab. Since each setter hides all grids
     * first, after all three run only the last non-empty category stays visible until a tab is
     * selected.
     */
    private fun setLiveSearchResults() {
        if (!interruptSearch) {

            hideAllRecycleviews()

            showRecyclerviewWithAnimation(binding?.rvSearchedRecordsLive)
            adapterSearchedRecordsLive = MasterSearchAdapter(
                context,
                liveSearchResults,
                lifecycleScope,
                liveStreamDBHandler,
                StringDecryptor.decrypt(
                    "ScKit-2bf6076971ac8c309bdcb6c0e11c930f",
                    "ScKit-ebc38148e4d69e01"
                ),
                firebaseDBReference,
                rootNode
            )
            binding?.rvSearchedRecordsLive?.adapter = adapterSearchedRecordsLive

            binding?.tabbLive?.visibility = View.VISIBLE
            binding?.containerTabs?.visibility = View.VISIBLE
        }
    }

    /**
     * Same steps as the live setter for movieSearchResults, showing the movie grid and tab.
     */
    private fun setMoviesSearchResults() {
        if (!interruptSearch) {

            hideAllRecycleviews()

            showRecyclerviewWithAnimation(binding?.rvSearchedRecordsMovies)
            adapterSearchedRecordsMovies = MasterSearchAdapter(
                context,
                movieSearchResults,
                lifecycleScope,
                liveStreamDBHandler,
                StringDecryptor.decrypt(
                    "ScKit-4e1f794f9e04b7c5fe3579a57514573b",
                    "ScKit-ebc38148e4d69e01"
                ),
                firebaseDBReference,
                rootNode
            )
            binding?.rvSearchedRecordsMovies?.adapter = adapterSearchedRecordsMovies

            binding?.tabbMovies?.visibility = View.VISIBLE
            binding?.containerTabs?.visibility = View.VISIBLE
        }
    }

    /**
     * Same steps as the live setter for seriesSearchResults, showing the series grid and tab.
     */
    private fun setSeriesSearchResults() {
        if (!interruptSearch) {

            hideAllRecycleviews()

            showRecyclerviewWithAnimation(binding?.rvSearchedRecordsSeries)
            adapterSearchedRecordsSeries = MasterSearchAdapter(
                context,
                seriesSearchResults,
                lifecycleScope,
                liveStreamDBHandler,
                StringDecryptor.decrypt(
                    "ScKit-ed98b532be0943e1653d4b912a769c20",
                    "ScKit-ebc38148e4d69e01"
                ),
                firebaseDBReference,
                rootNode
            )
            binding?.rvSearchedRecordsSeries?.adapter = adapterSearchedRecordsSeries

            binding?.tabbSeries?.visibility = View.VISIBLE
            binding?.containerTabs?.visibility = View.VISIBLE
        }
    }

    /**
     * Makes the view visible first, then animates the float property whose name comes from
     * StringDecryptor from 0 to 1 over 400 ms. A null view leaves the animator without a target.
     */
    private fun showRecyclerviewWithAnimation(recyclerView: RecyclerView?) {
        // first showing the recyclerview
        recyclerView?.visibility = View.VISIBLE

        // animating it, running the animation
        val animation = ObjectAnimator.ofFloat(
            recyclerView,
            StringDecryptor.decrypt("ScKit-813956b30d83f822b07fee6fd37970ac", "ScKit-2a8320e2a350680d"),
            0f,
            1f
        )
        animation.duration = 400
        animation.start()
    }
    //endregion

    internal fun showShimmer() {
        // The layout is made visible before its shimmer starts, the reverse of hideShimmer.
        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()
    }

    /**
     * Only answers the record permission request. An empty result array, such as a dismissed
     * dialog, counts as denied and shows a toast; a grant starts recognition at once.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_RECORD_PERMISSION) {
            return
        }
        if ((grantResults.size > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            startRecognizer()
        } else {
            Toast.makeText(
                this,
                StringDecryptor.decrypt(
                    "ScKit-f2027450796b58d6a329e9287f264b1acffff92e632f105e705a397a427c081a",
                    "ScKit-e0ecb6310853bef8"
                ), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Stores the field and orb that the recognition listener updates, then starts recognition if
     * the permission named by the StringDecryptor string is held. Below API 23 the permission is
     * granted at install, so the else branch only asks at runtime from Marshmallow on.
     */
    fun initializeSpeechRecognizer(mSearchTextEditor: EditText, mSpeechOrbView: SpeechOrbViewCustom) {
        this.mSpeechOrbView = mSpeechOrbView
        this.mSearchTextEditor = mSearchTextEditor
        val permission = StringDecryptor.decrypt("ScKit-dcb13432a233e4e9bcb3a41d877d2f2d3fad18829827eed6dca0607e72785567", "ScKit-6910261305bac037")
        if (checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            startRecognizer()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, arrayOf<String>(permission), REQUEST_RECORD_PERMISSION)
            }
        }
    }

    /**
     * Adds two extras to the intent, replaces the recognition listener, starts listening and plays
     * the orb. Any exception, including reading mSpeechOrbView before it is set, is swallowed and
     * nothing starts.
     */
    private fun startRecognizer() {
        try {
            recognizerIntent?.putExtra(
                StringDecryptor.decrypt("ScKit-89eac9d3724c7c20c8d550d1cae7d665dd5faea18d91f79d258cc18965d9a346949ff6e48c7e0cbe5b62cb802acd5a8b", "ScKit-2a8320e2a350680d"),
                StringDecryptor.decrypt("ScKit-bb9624ec76c3ec5593affc628656fb37", "ScKit-2a8320e2a350680d"))

            recognizerIntent?.putExtra(
                StringDecryptor.decrypt("ScKit-89eac9d3724c7c20c8d550d1cae7d665d648e51ccfa91e65e8075029c077ffd8040ed0762c9d04e03b8042333b20fd46", "ScKit-2a8320e2a350680d"),
                true)

            mSpeechRecognizer?.setRecognitionListener(object : RecognitionListener {
                override fun onReadyForSpeech(bundle: Bundle) {}
                override fun onBeginningOfSpeech() {}
                override fun onRmsChanged(v: Float) {}
                override fun onBufferReceived(bytes: ByteArray) {}
                override fun onEndOfSpeech() {
                    // The orb stops when speech ends; final results can still arrive after this.
                    mSpeechOrbView.stop()
                }

                // Maps the error code to a message, stops the orb only if it is playing and shows
                // the message as a short toast.
                override fun onError(i: Int) {
                    val errorMessage = getErrorText(i)
                    if (mSpeechOrbView.isPlaying) {
                        mSpeechOrbView.stop()
                    }
                    Toast.makeText(this@MasterSearchActivity, errorMessage, Toast.LENGTH_SHORT).show()
                }

                // Only the first match is used. setText fires the TextWatcher added in onCreate,
                // so recognised speech goes through the same path as typed text.
                override fun onResults(bundle: Bundle) {
                    val matches = bundle.getStringArrayList(
                        StringDecryptor.decrypt("ScKit-a49e9be7986e5cd18e0670270334cb8dbf5844df532eb69f09e99bda82480180", "ScKit-bdb29ebca75e2b09"))
                    if (matches != null) {
                        mSearchQuery = matches[0]
                        mSearchTextEditor?.setText(mSearchQuery)
                    }
                }

                // Partial results overwrite the field as the user speaks, so each one also passes
                // through the search field's TextWatcher; a null first entry becomes an empty
                // string.
                override fun onPartialResults(bundle: Bundle) {
                    val listRes = bundle.getStringArrayList(
                        StringDecryptor.decrypt("ScKit-9d5d1595145542953d3ace4a1c3dae5c14ba4714519af0f54c6a69543daed49d", "ScKit-14586f7783ff2463"))
                    listRes?.let {
                        if (it.isNotEmpty()) {
                            val string = it[0] ?: ""
                            mSearchTextEditor?.setText(string)
                        }
                    }
                }

                override fun onEvent(i: Int, bundle: Bundle) {}

                // Maps each SpeechRecognizer error constant to its own message from
                // StringDecryptor; any code not listed falls back to a default message.
                fun getErrorText(errorCode: Int): String {
                    return when (errorCode) {
                        SpeechRecognizer.ERROR_AUDIO -> StringDecryptor.decrypt("ScKit-d788b2cf82d2c5d6a6c760ae7656713e9ae1eaad68ec2eb35cc6780aac3eedcd", "ScKit-14586f7783ff2463")
                        SpeechRecognizer.ERROR_CLIENT -> StringDecryptor.decrypt("ScKit-1d579cbc638e934b778866f607d7e07ee7ba4a83d982a44667b316d2a3a72841", "ScKit-14586f7783ff2463")
                        SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> StringDecryptor.decrypt("ScKit-40042062f619173257b1da55b5aa89684914efced94d6e27031411bb8a110903", "ScKit-8489337b5363c364")
                        SpeechRecognizer.ERROR_NETWORK -> StringDecryptor.decrypt("ScKit-bf4e323fa70f3632833da2d6925d814b", "ScKit-14586f7783ff2463")
                        SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> StringDecryptor.decrypt("ScKit-94f61989fa6a43dc9f31cb361f45cd27", "ScKit-14586f7783ff2463")
                        SpeechRecognizer.ERROR_NO_MATCH -> StringDecryptor.decrypt("ScKit-8d6b155d56d76464776700ef9834d67f", "ScKit-14586f7783ff2463")
                        SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> StringDecryptor.decrypt("ScKit-2b76a5d989b7d9d4fe6228a293b060b8eda820d7d43c3217c62d21d3971a5003", "ScKit-14586f7783ff2463")
                        SpeechRecognizer.ERROR_SERVER -> StringDecryptor.decrypt("ScKit-6207520b0a154fbc197df559dc08907de7ba4a83d982a44667b316d2a3a72841", "ScKit-14586f7783ff2463")
                        SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> StringDecryptor.decrypt("ScKit-b75d2fca943471c2044593421c0125a1", "ScKit-14586f7783ff2463")
                        else -> StringDecryptor.decrypt("ScKit-4b907db1398fc033d81adf15e8de9fe31124dec94e1cc5879de36d081852b78c8c03d23b13adec542291b33b1fe8179a", "ScKit-8489337b5363c364")
                    }
                }
            })

            // Listening starts only after the listener is set, so no early callback is lost.
            mSpeechRecognizer?.startListening(recognizerIntent)
            // Play is skipped while the orb is already animating, so a repeated tap does not
            // restart it.
            if (!mSpeechOrbView.isPlaying) mSpeechOrbView.play()

        } catch (e: Exception) {
        }
    }

    companion object {
        private const val SPEECH_REQUEST_CODE = 0
    }
}
