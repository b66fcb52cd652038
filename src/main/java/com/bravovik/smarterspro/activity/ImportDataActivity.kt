/*
 * Runs a one-screen import that fetches live, then movie, then series categories and streams for
 * the stored account through the presenters, saves each list through LiveStreamDBHandler and
 * animates a circular seek bar between steps. Each presenter callback, success or failure, starts
 * a short CountDownTimer that moves the bar on from previousMax and posts the next request about
 * one second later, so control passes from one callback to the next rather than through a loop.
 * The movie and series info chains take queued titles one at a time, ask for details and a TMDB
 * logo, and record each title in the recent info table before asking for the next. The current*
 * fields, the temp callbacks and the max/previousMax pair carry state between these callbacks,
 * which relies on one request of each kind being in flight at a time. When the series step ends,
 * the activity opens the dashboard, or a retry-or-logout dialog if all three content types came
 * back empty.
 */
package com.bravovik.smarterspro.activity

import android.animation.TimeAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ClipDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.callback.GetSeriesStreamCallback
import com.bravovik.smarterspro.callback.GetSeriesStreamCategoriesCallback
import com.bravovik.smarterspro.callback.LiveStreamCategoriesCallback
import com.bravovik.smarterspro.callback.LiveStreamsCallback
import com.bravovik.smarterspro.callback.SearchTMDBMoviesCallback
import com.bravovik.smarterspro.callback.SearchTMDBTVShowsCallback
import com.bravovik.smarterspro.callback.TMDBCastsCallback
import com.bravovik.smarterspro.callback.TMDBGenreCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.TMDBPersonInfoCallback
import com.bravovik.smarterspro.callback.TMDBTVShowsInfoCallback
import com.bravovik.smarterspro.callback.TMDBTrailerCallback
import com.bravovik.smarterspro.callback.VodCategoriesCallback
import com.bravovik.smarterspro.callback.VodInfoCallback
import com.bravovik.smarterspro.callback.VodStreamsCallback
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.database.MultiUserDBHandler
import com.bravovik.smarterspro.databinding.ActivityImportDataBinding
import com.bravovik.smarterspro.interfaces.PlayerApiInterface
import com.bravovik.smarterspro.interfaces.SearchMoviesInterface
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.interfaces.VodInterface
import com.bravovik.smarterspro.model.ImportStatusModel
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.presenter.PlayerApiPresenter
import com.bravovik.smarterspro.presenter.SearchMoviesPresenter
import com.bravovik.smarterspro.presenter.SearchTVShowsPresenter
import com.bravovik.smarterspro.presenter.SeriesPresenter
import com.bravovik.smarterspro.presenter.VodPresenter
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonElement
import org.json.JSONArray
import org.json.JSONObject
import strings.protection.runtime.text.decoding.core.StringDecoder
import java.util.ArrayList

class ImportDataActivity : BaseActivity(), PlayerApiInterface, VodInterface, SeriesInterface,
    SearchMoviesInterface, SearchTVShowsInterface {
    var binding: ActivityImportDataBinding? = null
    /**
     * Loaded from the login preferences in initialize; every presenter request in this class is
     * skipped while username or password is blank.
     */
    internal var username = ""
    internal var password = ""
    /**
     * Stays -1 until initialize reads it; the logout button deletes the user row with this id.
     */
    internal var userID = -1
    lateinit var context: Context
    private var mClipDrawable: ClipDrawable? = null
    private var mClipDrawableSeries: ClipDrawable? = null
    private var loginSharedPreferences: SharedPreferences? = null
    private var settingsPreferencesSharedPref: SharedPreferences? = null
    /**
     * Holds the series info response while the TMDB image lookup runs, so the image and search
     * callbacks can hand it on to getSeriesEpisodeInfoResponse.
     */
    private var tempSeriesInfoCallback: JsonElement? = null
    /**
     * Holds the movie info response while the TMDB image lookup runs, so getMovieImages and
     * getMovieImagesFailed can hand it on to vodInfoResponse.
     */
    private var tempVodInfoCallback: VodInfoCallback? = null
    private var mAnimator: TimeAnimator? = null
    private var mCurrentLevel = 0
    /**
     * Length in milliseconds of the running progress animation and also the amount it adds to the
     * bar. onTick reads this shared field rather than a copy, so progress timers must not overlap.
     */
    private var max = 500
    /**
     * Bar position the next animation starts from; each timer's onFinish moves it to the next
     * phase boundary (500, 1000, 1500, or 0 after a stream insert).
     */
    private var previousMax = 0
    private val LEVEL_INCREMENT: Int = 400
    private val MAX_LEVEL = 10000
    /**
     * Queue of movies whose details are still to be fetched; getNextMoviesInfo always takes index
     * 0 and removes it once the request is sent.
     */
    internal var lastAddedMovies: ArrayList<LiveStreamsDBModel> = ArrayList()
    /**
     * Queue of series whose episode info is still to be fetched, consumed from the head like
     * lastAddedMovies.
     */
    internal var lastAddedSeries: ArrayList<SeriesDBModel> = ArrayList()
    var liveStreamDBHandler: LiveStreamDBHandler? = null
    var multiUserDBHandler: MultiUserDBHandler? = null
    private var playerApiPresenter: PlayerApiPresenter? = null
    private var vodPresenter: VodPresenter? = null
    private var seriesPresenter: SeriesPresenter? = null
    /**
     * Counts movie info errors; the count picks which progress chunk vodInfoError plays. Only the
     * dialog's retry button resets it.
     */
    internal var moviesRequestCountNumber = 0
    /**
     * Counts series info errors for seriesError, reset only by the retry button.
     */
    internal var seriesRequestCountNumber = 0
    private var currentlyCompletedMoviesOrSeries = ""
    internal var loginType = ""
    /**
     * Set when a content type's stream list is empty or failed; allSeriesInfoFetchedSuccessfully
     * shows the empty-playlist dialog only when all three are true.
     */
    var emptyLive = false
    var emptySeries = false
    var emptyMovies = false
    private var tmdbAPIPresenter: SearchMoviesPresenter? = null
    private var searchTVShowsPresenter: SearchTVShowsPresenter? = null
    /**
     * episodeSetFromJson appends to this list; nothing in this class clears it.
     */
    internal val episdoeDetailsCallbacksList: ArrayList<GetEpisdoeDetailsCallback> = ArrayList()
    /**
     * Cleared before each series response task starts, so season numbers from the previous series
     * do not carry over.
     */
    internal val seasonsArray: ArrayList<Int> = ArrayList()
    /**
     * Logo URL of the series currently being written, set just before its response task starts.
     */
    var episodeCover = ""

    // Movies Info Populate Variables
    internal var currentMovieInfoStreamID = 0
    /**
     * Copied from the head of lastAddedMovies before that entry is removed, so vodInfoError and
     * the info response can still build the record for that movie.
     */
    internal var currentMovieInfoName = ""
    internal var currentMovieURL = ""
    internal var currentMovieCover = ""
    internal var currentMovieInfoCategoryID = ""
    internal var currentMovieContainerExtension = ""
    internal var currentMovieNum = 0

    // Series Info Populate Variables
    internal var currentSeriesInfoSeriesID: Int? = null
    /**
     * Copied from the head of lastAddedSeries before that entry is removed, so seriesError and the
     * episode info response can build the record for that series.
     */
    internal var currentSeriesInfoName: String? = null
    internal var currentSeriesInfoCover: String? = null
    internal var currentSeriesInfoPlot: String? = null
    internal var currentSeriesInfoCast: String? = null
    internal var currentSeriesInfoDirector: String? = null
    internal var currentSeriesInfoGenre: String? = null
    internal var currentSeriesReleaseDate: String? = null
    internal var currentSeriesInfoRating: String? = null
    internal var currentSeriesInfoCategoryID: String? = null
    internal var currentSeriesInfoLastModified: String? = null
    internal var currentSeriesInfoBackdrop: String? = null
    internal var currentSeriesInfoTrailer: String? = null
    internal var currentSeriesNum = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportDataBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this
        loginType = Common.getCurrentAPPType(this) ?: ""
        // Must run first: it loads the credentials and creates the database handler and presenters
        // that every later line uses.
        initialize()
        mClipDrawable?.setLevel(0)
        mClipDrawableSeries?.setLevel(0)
        mAnimator = TimeAnimator()
        // The bar spans 0 to 2000 as four 500 ms phases per content type: categories fetched,
        // categories inserted, streams fetched, streams inserted.
        binding?.circularSeekBar?.max = 2000F
        binding?.circularSeekBar?.progress = previousMax.toFloat()
        // Seeds the import status rows only when the table has none for the API type.
        checkPlaylistDownloadedStatus()
        // Runs on the IO dispatcher without being awaited, so onCreate carries on at once.
        clearRecentInfoTable()
        val playlistName: String? = loginSharedPreferences?.getString(AppConst.LOGIN_PREF_PLAYLIST_NAME, "")
        val userID: Int = Common.getUserID(context)
        // The !! throws if the handler is null. A count of 0 means this user has no panel EPG
        // source yet, so one is added.
        val epgSoureCount: Int = liveStreamDBHandler?.getPanelEPGSource(userID)!!
        if (epgSoureCount == 0) {
            var epgUrl = ""
            // For the API app type the URL is the stored EPG URL joined with two decoded pieces,
            // the username and the password; other app types store an empty URL.
            if (Common.getCurrentAPPType(context).equals(AppConst.TYPE_API)) {
                epgUrl = Common.getUrlEPG(context)!!
                epgUrl = epgUrl + StringDecoder.decode(
                    "ScKit-962e6e090e430fa06156b8c488861451bb47f5790199b0b9b0523799f885be86",
                    "ScKit-513cd35e533ab058"
                ) + username + StringDecoder.decode(
                    "ScKit-d1c6fe358d547dc9c6df8869d943d1c1",
                    "ScKit-28c9869c343b571b"
                ) + password
            }
            liveStreamDBHandler?.addEPGSource(
                playlistName, AppConst.EPG_SOURCE_TYPE_PANEL, epgUrl,
                StringDecoder.decode("ScKit-f7e405599f876aa1730e273abd7b91b0", "ScKit-28c9869c343b571b")
            )
        }
        // Starts the import chain; every later step is driven by presenter callbacks.
        getLiveCategories()
        handleBackPress()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Consumes every touch event without passing it to any view, so the screen ignores touches for
     * as long as it is shown.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * On API 33 and above the back gesture goes through OnBackInvokedDispatcher, below that
     * through OnBackPressedDispatcher. Both only show a toast, so back cannot leave the screen
     * during the import.
     */
    private fun handleBackPress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                OnBackInvokedCallback { showBackPressMessage() }
            )
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showBackPressMessage()
                }
            })
        }
    }

    private fun showBackPressMessage() {
        // Any exception while showing the toast is swallowed, so a back press can never crash the
        // import.
        try {
            Common.showToast(context, getString(R.string.please_wait))
        } catch (_: Exception) {
        }
    }

    /**
     * Reads both preference files and the credentials, then builds the database handlers and
     * presenters. The presenters get this activity as their callback target, which is how their
     * results reach the overrides below.
     */
    private fun initialize() {
        loginSharedPreferences = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        settingsPreferencesSharedPref = getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        username = loginSharedPreferences?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
        password = loginSharedPreferences?.getString(AppConst.LOGIN_PREF_PASSWORD, "")!!
        userID = Common.getUserID(context)
        liveStreamDBHandler = LiveStreamDBHandler(context)
        multiUserDBHandler = MultiUserDBHandler(context)
        playerApiPresenter = PlayerApiPresenter(context, this)
        vodPresenter = VodPresenter(context, this)
        seriesPresenter = SeriesPresenter(context, this)
        tmdbAPIPresenter = SearchMoviesPresenter(this, this)
        searchTVShowsPresenter = SearchTVShowsPresenter(this, this)
    }

    /**
     * The clear runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
     */
    private fun clearRecentInfoTable() {
        lifecycleScope.launch(Dispatchers.IO) {
            liveStreamDBHandler?.clearRecentMoviesInfoTable()
        }
    }

    /**
     * Writes three NOT_DOWNLOADED rows with empty date and source, at indexes 0, 1 and 2. Their
     * type keys are the same decoded keys the failure handlers later pass to updateImportStatus.
     */
    private fun checkPlaylistDownloadedStatus() {
        if (liveStreamDBHandler?.getImportTableCount(AppConst.TYPE_API) == 0) {
            val listImporting = ArrayList<ImportStatusModel>()
            var importStatusModel = ImportStatusModel()
            importStatusModel.type =
                StringDecoder.decode("ScKit-f2537833d7315ac9191a9105f3f00ad3", "ScKit-66d69b4794b7c36e")
            importStatusModel.status = AppConst.NOT_DOWNLOADED_STATUS
            importStatusModel.date = ""
            importStatusModel.sourceRef = ""
            listImporting.add(0, importStatusModel)
            importStatusModel = ImportStatusModel()
            importStatusModel.type =
                StringDecoder.decode("ScKit-9b79e4269dc2eeae3b6929d7143dce44", "ScKit-86ad410e10fa5113")
            importStatusModel.status = AppConst.NOT_DOWNLOADED_STATUS
            importStatusModel.date = ""
            importStatusModel.sourceRef = ""
            listImporting.add(1, importStatusModel)
            importStatusModel = ImportStatusModel()
            importStatusModel.type =
                StringDecoder.decode("ScKit-655bdb0577ce65824ec946c580d1c84b", "ScKit-69cbd1743eedb7ec")
            importStatusModel.status = AppConst.NOT_DOWNLOADED_STATUS
            importStatusModel.date = ""
            importStatusModel.sourceRef = ""
            listImporting.add(2, importStatusModel)
            liveStreamDBHandler?.importDataStatusArrayList(listImporting, AppConst.TYPE_API)
        }
    }

    /**
     * First phase of each type. Progress is previousMax plus the elapsed time: from previousMax 0
     * with max 500, a tick at 300 ms remaining shows 0 + (500 - 300) = 200. onFinish then fixes
     * previousMax at 500 for the next phase.
     */
    private fun getLiveMoviesSeriesCategoriesProgress() {
        max = 500
        object : CountDownTimer(max.toLong(), 1) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.circularSeekBar?.progress =
                    (previousMax + (max - millisUntilFinished)).toFloat()
            }

            override fun onFinish() {
                previousMax = 500
            }
        }.start()
    }

    /**
     * Second phase, 500 to 1000. When it finishes, it requests the stream list for the type named
     * by requestType. A key that matches no branch sends no request, and the chain stops.
     */
    private fun insertLiveMoviesSeriesCategoriesProgress(requestType: String) {
        max = 500
        object : CountDownTimer(max.toLong(), 1) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.circularSeekBar?.progress =
                    (previousMax + (max - millisUntilFinished)).toFloat()
            }

            override fun onFinish() {
                previousMax = 1000
                // The three decoded keys are the ones the category callbacks pass, so each content
                // type requests its own stream list.
                when (requestType) {
                    StringDecoder.decode("ScKit-9b79e4269dc2eeae3b6929d7143dce44", "ScKit-86ad410e10fa5113") ->
                        playerApiPresenter?.getVODStreams(username, password)

                    StringDecoder.decode("ScKit-655bdb0577ce65824ec946c580d1c84b", "ScKit-69cbd1743eedb7ec") ->
                        playerApiPresenter?.getSeriesStream(username, password)

                    StringDecoder.decode("ScKit-f2537833d7315ac9191a9105f3f00ad3", "ScKit-66d69b4794b7c36e") ->
                        playerApiPresenter?.getLiveStreams(username, password)
                }
            }
        }.start()
    }

    /**
     * Third phase for live, taking the bar from 1000 to 1500.
     */
    private fun getLiveProgress() {
        max = 500
        object : CountDownTimer(max.toLong(), 1) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.circularSeekBar?.progress =
                    (previousMax + (max - millisUntilFinished)).toFloat()
            }

            override fun onFinish() {
                previousMax = 1500
            }
        }.start()
    }

    /**
     * Last phase, 1500 to 2000. It then moves to the next stage: live goes on to movie categories,
     * movies to allMoviesInfoFetchedSuccessfully, which starts series, and series to
     * allSeriesInfoFetchedSuccessfully.
     */
    internal fun insertLiveMoviesSeriesStreamsProgress(requestType: String) {
        max = 500
        object : CountDownTimer(max.toLong(), 1) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.circularSeekBar?.progress =
                    (previousMax + (max - millisUntilFinished)).toFloat()
            }

            override fun onFinish() {
                // Back to 0 because the next content type's bar starts empty.
                previousMax = 0
                when (requestType) {
                    StringDecoder.decode("ScKit-9b79e4269dc2eeae3b6929d7143dce44", "ScKit-86ad410e10fa5113") ->
                        allMoviesInfoFetchedSuccessfully()

                    StringDecoder.decode("ScKit-655bdb0577ce65824ec946c580d1c84b", "ScKit-69cbd1743eedb7ec") ->
                        allSeriesInfoFetchedSuccessfully()

                    // Resets the bar and switches the icon and label to movies before requesting
                    // movie categories, so the next phase animates from zero.
                    StringDecoder.decode("ScKit-f2537833d7315ac9191a9105f3f00ad3", "ScKit-66d69b4794b7c36e") -> {
                        binding?.circularSeekBar?.progress = 0F
                        binding?.ivMoviesSeriesIcon?.setImageResource(R.drawable.movies_icon)
                        binding?.tvMoviesSeries?.setText(R.string.movies)
                        getMoviesCategories()
                    }
                }
            }
        }.start()
    }

    /**
     * With blank credentials no request is sent and the import chain stops here.
     */
    private fun getMoviesCategories() {
        if (! (username.isEmpty() || password.isEmpty() || username == "" || password == ""))
            playerApiPresenter?.getVODStreamCat(username, password)
    }

    private fun getLiveCategories() {
        if (! (username.isEmpty() || password.isEmpty() || username == "" || password == ""))
            playerApiPresenter?.getLiveStreamCat(username, password)
    }

    /**
     * Third phase for movies and series, 1000 to 1500, the same as getLiveProgress.
     */
    private fun getMoviesProgress() {
        max = 500
        object : CountDownTimer(max.toLong(), 1) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.circularSeekBar?.progress =
                    (previousMax + (max - millisUntilFinished)).toFloat()
            }

            override fun onFinish() {
                previousMax = 1500
            }
        }.start()
    }

    private fun getSeriesCategories() {
        if (! (username.isEmpty() || password.isEmpty() || username == "" || password == ""))
            playerApiPresenter?.getSeriesStreamCat(username, password)
    }

    override fun atStart() {}

    override fun atProcess() {}

    override fun onFinish() {}

    /**
     * Handles a failed series info request. It plays the next progress chunk, then after one
     * second writes a fallback record from the current series fields and moves on to the next
     * queued series.
     */
    override fun seriesError(errorMessage: String?) {
        seriesRequestCountNumber += 1
        when (seriesRequestCountNumber) {
            // First error: the bar runs from previousMax to previousMax + 166, then previousMax
            // becomes 1666. The second adds 167 and ends at 1833. Later errors add 167 and reset
            // to 0. 1666 + 167 + 167 = 2000, the bar's max.
            1 -> updateProgressChunks(166, 1666)
            2 -> updateProgressChunks(167, 1833)
            else -> updateProgressChunks(167, 0)
        }
        // The one-second delay lets the chunk animation, at most 167 ms, finish and set
        // previousMax before the next request can start another timer.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                val recentMoviesInfoModel = RecentMoviesInfoModel()
                recentMoviesInfoModel.name = currentSeriesInfoName
                recentMoviesInfoModel.director = currentSeriesInfoDirector
                recentMoviesInfoModel.backdropPath = currentSeriesInfoBackdrop
                recentMoviesInfoModel.cast = currentSeriesInfoCast
                recentMoviesInfoModel.streamID = currentSeriesInfoSeriesID.toString()
                recentMoviesInfoModel.description = currentSeriesInfoPlot
                recentMoviesInfoModel.genre = currentSeriesInfoGenre
                recentMoviesInfoModel.categoryID = currentSeriesInfoCategoryID
                recentMoviesInfoModel.releaseDate = currentSeriesReleaseDate
                recentMoviesInfoModel.rating = currentSeriesInfoRating
                recentMoviesInfoModel.type =
                    StringDecoder.decode("ScKit-f2d238000f3bb1f0d65db0cbdd8522c8", "ScKit-7e6e34def4346242")
                recentMoviesInfoModel.url = ""
                // No season data is available on this path, so the record stores 0 seasons and an
                // empty URL.
                recentMoviesInfoModel.seasons = 0
                recentMoviesInfoModel.cover = currentSeriesInfoCover
                recentMoviesInfoModel.lastModified = currentSeriesInfoLastModified
                recentMoviesInfoModel.num = currentSeriesNum
                liveStreamDBHandler?.addToRecentMoviesSeriesInfoTable(recentMoviesInfoModel)
                // The head entry was already removed when the request was sent, so an empty queue
                // here means this was the last series.
                if (lastAddedSeries.size > 0) {
                    getNextSeriesInfo()
                } else {
                    allSeriesInfoFetchedSuccessfully()
                }
            } catch (_: Exception) {
            }
        }, 1000)
    }

    override fun onFailed(errMsg: String?) {}

    /**
     * Marks movies empty and plays the stream-fetch phase. The posted step then ends the movie
     * stage through the stream-insert phase. The FAILED status is written at once, before the
     * posted step runs.
     */
    override fun getVODStreamsFailed(source: String?) {
        emptyMovies = true
        try {
            getMoviesProgress()
            Handler(Looper.getMainLooper()).postDelayed({
                insertLiveMoviesSeriesStreamsProgress(
                    StringDecoder.decode("ScKit-9b79e4269dc2eeae3b6929d7143dce44", "ScKit-86ad410e10fa5113")
                )
            }, 1000)
            liveStreamDBHandler?.updateImportStatus(
                StringDecoder.decode("ScKit-9b79e4269dc2eeae3b6929d7143dce44", "ScKit-86ad410e10fa5113"),
                AppConst.FAILED_STATUS
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Same pattern for live: the flag, the 1000-to-1500 phase, then the stream-insert phase, which
     * moves on to movie categories.
     */
    override fun getLiveStreamFailed(source: String?) {
        try {
            emptyLive = true
            getLiveProgress()
            Handler(Looper.getMainLooper()).postDelayed({
                insertLiveMoviesSeriesStreamsProgress(
                    StringDecoder.decode("ScKit-f2537833d7315ac9191a9105f3f00ad3", "ScKit-66d69b4794b7c36e")
                )
            }, 1000)
            liveStreamDBHandler?.updateImportStatus(
                StringDecoder.decode("ScKit-f2537833d7315ac9191a9105f3f00ad3", "ScKit-66d69b4794b7c36e"),
                AppConst.FAILED_STATUS
            )
        } catch (_: Exception) {
        }
    }

    /**
     * A failed category request does not stop the import: the bar still plays both category
     * phases, and the movie stream list is requested anyway.
     */
    override fun getVODStreamCatFailed(source: String?) {
        try {
            getLiveMoviesSeriesCategoriesProgress()
            Handler(Looper.getMainLooper()).postDelayed({
                insertLiveMoviesSeriesCategoriesProgress(
                    StringDecoder.decode("ScKit-9b79e4269dc2eeae3b6929d7143dce44", "ScKit-86ad410e10fa5113")
                )
            }, 1000)
        } catch (_: Exception) {
        }
    }

    /**
     * Same pattern as getVODStreamsFailed for series; its stream-insert phase ends in
     * allSeriesInfoFetchedSuccessfully.
     */
    override fun getSeriesStreamsFailed(source: String?) {
        emptySeries = true
        try {
            getMoviesProgress()
            Handler(Looper.getMainLooper()).postDelayed({
                insertLiveMoviesSeriesStreamsProgress(
                    StringDecoder.decode("ScKit-655bdb0577ce65824ec946c580d1c84b", "ScKit-69cbd1743eedb7ec")
                )
            }, 1000)
            liveStreamDBHandler?.updateImportStatus(
                StringDecoder.decode("ScKit-655bdb0577ce65824ec946c580d1c84b", "ScKit-69cbd1743eedb7ec"),
                AppConst.FAILED_STATUS
            )
        } catch (_: Exception) {
        }
    }

    /**
     * A failed live category request still goes on to request live streams.
     */
    override fun getLiveStreamCatFailed(source: String?) {
        try {
            getLiveMoviesSeriesCategoriesProgress()
            Handler(Looper.getMainLooper()).postDelayed({
                insertLiveMoviesSeriesCategoriesProgress(
                    StringDecoder.decode("ScKit-f2537833d7315ac9191a9105f3f00ad3", "ScKit-66d69b4794b7c36e")
                )
            }, 1000)
        } catch (_: Exception) {
        }
    }

    /**
     * A failed series category request still goes on to request series streams.
     */
    override fun getSeriesStreamCatFailed(source: String?) {
        try {
            getLiveMoviesSeriesCategoriesProgress()
            Handler(Looper.getMainLooper()).postDelayed({
                insertLiveMoviesSeriesCategoriesProgress(
                    StringDecoder.decode("ScKit-655bdb0577ce65824ec946c580d1c84b", "ScKit-69cbd1743eedb7ec")
                )
            }, 1000)
        } catch (_: Exception) {
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun getVODStreamCategories(categoriesString: MutableList<VodCategoriesCallback>?) {
        // The categories phase animates for 500 ms, and the one-second post below starts the
        // insert phase only after it has finished.
        getLiveMoviesSeriesCategoriesProgress()
        Handler(Looper.getMainLooper()).postDelayed({
            if (!categoriesString.isNullOrEmpty()) {
                // The category write runs on IO inside a coroutine, but the insert phase below is
                // called without waiting for it, so the stream request can start while categories
                // are still being written.
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        liveStreamDBHandler?.addMovieCategories(categoriesString)
                    }
                }
            } else if (username.isNotEmpty() && password.isNotEmpty()) {
            }
            insertLiveMoviesSeriesCategoriesProgress(
                StringDecoder.decode("ScKit-9b79e4269dc2eeae3b6929d7143dce44", "ScKit-86ad410e10fa5113")
            )
        }, 1000)
    }

    /**
     * Same as the movie version: the live categories are written on IO and the insert phase starts
     * without waiting for the write.
     */
    override fun getLiveStreamCategories(categoriesString: MutableList<LiveStreamCategoriesCallback>?) {
        getLiveMoviesSeriesCategoriesProgress()
        Handler(Looper.getMainLooper()).postDelayed({
            if (!categoriesString.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        liveStreamDBHandler?.addLiveCategories(categoriesString)
                    }
                }
            }
            insertLiveMoviesSeriesCategoriesProgress(
                StringDecoder.decode("ScKit-f2537833d7315ac9191a9105f3f00ad3", "ScKit-66d69b4794b7c36e")
            )
        }, 1000)
    }

    override fun getSeriesCategories(categoriesString: MutableList<GetSeriesStreamCategoriesCallback>?) {
        getLiveMoviesSeriesCategoriesProgress()
        Handler(Looper.getMainLooper()).postDelayed({
            // Unlike the movie and live versions, the series insert phase is called inside the
            // coroutine after the IO write returns, so the stream request waits for the categories
            // to be saved.
            if (!categoriesString.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        liveStreamDBHandler?.addSeriesCategories(categoriesString)
                    }
                    insertLiveMoviesSeriesCategoriesProgress(
                        StringDecoder.decode("ScKit-655bdb0577ce65824ec946c580d1c84b", "ScKit-69cbd1743eedb7ec")
                    )
                }
            } else {
                insertLiveMoviesSeriesCategoriesProgress(
                    StringDecoder.decode("ScKit-655bdb0577ce65824ec946c580d1c84b", "ScKit-69cbd1743eedb7ec")
                )
            }
        }, 1000)
    }

    /**
     * A non-empty list is handed to VodStreamsTask on the main dispatcher. An empty or null list
     * marks movies empty and FAILED, replays the stream-fetch phase and ends the movie stage after
     * one second, skipping the stream-insert phase.
     */
    override fun getVODStreams(list: MutableList<VodStreamsCallback>?) {
        getMoviesProgress()
        Handler(Looper.getMainLooper()).postDelayed({
            if (!list.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    VodStreamsTask(this@ImportDataActivity, list).run()
                }
            } else {
                emptyMovies = true
                try {
                    getMoviesProgress()
                    Handler(Looper.getMainLooper()).postDelayed({
                        allMoviesInfoFetchedSuccessfully()
                    }, 1000)
                    liveStreamDBHandler?.updateImportStatus(
                        StringDecoder.decode("ScKit-9b79e4269dc2eeae3b6929d7143dce44", "ScKit-86ad410e10fa5113"),
                        AppConst.FAILED_STATUS
                    )
                } catch (_: Exception) {
                }
            }
        }, 1000)
    }

    /**
     * A non-empty list goes to saveLiveStreams. An empty or null list marks live empty and FAILED,
     * then runs the stream-insert phase directly, which moves on to movie categories.
     */
    override fun getLiveStreams(list: MutableList<LiveStreamsCallback>?) {
        getLiveProgress()
        Handler(Looper.getMainLooper()).postDelayed({
            if (!list.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    saveLiveStreams(list)
                }
            } else {
                emptyLive = true
                val importType =
                    StringDecoder.decode("ScKit-f2537833d7315ac9191a9105f3f00ad3", "ScKit-66d69b4794b7c36e")
                insertLiveMoviesSeriesStreamsProgress(importType)
                liveStreamDBHandler?.updateImportStatus(importType, AppConst.FAILED_STATUS)
            }
        }, 1000)
    }

    /**
     * Same shape as getVODStreams for series: SeriesStreamsTask for a non-empty list, otherwise
     * flag, FAILED status and allSeriesInfoFetchedSuccessfully after one second.
     */
    override fun getSeriesStreams(callback: MutableList<GetSeriesStreamCallback>?) {
        getMoviesProgress()
        Handler(Looper.getMainLooper()).postDelayed({
            if (!callback.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    SeriesStreamsTask(this@ImportDataActivity, callback).run()
                }
            } else {
                emptySeries = true
                try {
                    getMoviesProgress()
                    Handler(Looper.getMainLooper()).postDelayed({
                        allSeriesInfoFetchedSuccessfully()
                    }, 1000)
                    liveStreamDBHandler?.updateImportStatus(
                        StringDecoder.decode("ScKit-655bdb0577ce65824ec946c580d1c84b", "ScKit-69cbd1743eedb7ec"),
                        AppConst.FAILED_STATUS
                    )
                } catch (_: Exception) {
                }
            }
        }, 1000)
    }

    /**
     * General form of the progress timers: it adds circularSeekMax to the bar over circularSeekMax
     * milliseconds, then sets previousMax to circularSeekPrevious.
     */
    internal fun updateProgressChunks(circularSeekMax: Int, circularSeekPrevious: Int) {
        max = circularSeekMax
        object : CountDownTimer(max.toLong(), 1) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.circularSeekBar?.progress =
                    (previousMax + (max - millisUntilFinished)).toFloat()
            }

            override fun onFinish() {
                previousMax = circularSeekPrevious
            }
        }.start()
    }

    /**
     * Loads the queue on IO, then continues on the main thread. An empty queue starts nothing, so
     * this method does not end the movie stage by itself.
     */
    internal fun startMoviesInfoRequest() {
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                lastAddedMovies = liveStreamDBHandler?.getRecentlyAddedMovies() ?: ArrayList()
            }
            if (lastAddedMovies.size > 0) {
                getNextMoviesInfo()
            }
        }
    }

    /**
     * Keeps the response in tempVodInfoCallback, then either asks TMDB for logos by the response's
     * tmdb_id or goes straight to vodInfoResponse with no image.
     */
    override fun vodInfo(callback: VodInfoCallback?) {
        tempVodInfoCallback = callback
        var tmdbId = ""
        try {
            if (callback?.info != null) {
                // Any exception while reading the id leaves it empty, which skips the TMDB lookup.
                tmdbId = callback.info?.tmdb_id.toString()
            }
        } catch (_: Exception) {
            tmdbId = ""
        }
        if (tmdbId.isNotEmpty()) {
            tmdbAPIPresenter?.getMovieImages(tmdbId)
        } else {
            vodInfoResponse(callback, "")
        }
    }

    /**
     * Precondition: lastAddedMovies is not empty, since index 0 is read without a check. It copies
     * the head into the current movie fields and requests that movie's details; the reply comes
     * back through vodInfo or vodInfoError.
     */
    internal fun getNextMoviesInfo() {
        val logTag = StringDecoder.decode("ScKit-b1b3f7b8c836c47ba387dc0ae7417b5a", "ScKit-21ed2c1466ded220")
        Log.e(
            logTag,
            StringDecoder.decode(
                "ScKit-687b6abeef0841e89163c9bc12298650d4aaffb0d2e6b86bb41b7294a6a604f5",
                "ScKit-21ed2c1466ded220"
            )
        )
        // streamId and categoryId are required here: the !! throws if either is null. The stream
        // id string is parsed to the int the info request takes.
        currentMovieInfoStreamID = Common.parseIntZero(lastAddedMovies[0].streamId!!)
        currentMovieInfoCategoryID = lastAddedMovies[0].categoryId!!
        if (lastAddedMovies[0].name != null) {
            currentMovieInfoName = lastAddedMovies[0].name!!
        }
        if (lastAddedMovies[0].num != null) {
            currentMovieNum = Common.parseIntZero(lastAddedMovies[0].num!!)
        }
        if (lastAddedMovies[0].url != null) {
            currentMovieURL = lastAddedMovies[0].url!!
        }
        if (lastAddedMovies[0].streamIcon != null) {
            currentMovieCover = lastAddedMovies[0].streamIcon!!
        }
        if (lastAddedMovies[0].contaiinerExtension != null) {
            currentMovieContainerExtension = lastAddedMovies[0].contaiinerExtension!!
        }
        // With blank credentials nothing is requested and the head stays queued, so the movie
        // chain stops.
        if (! (username.isEmpty() || password.isEmpty() || username == "" || password == "")) {
            vodPresenter?.vodInfo(
                username,
                password,
                currentMovieInfoStreamID
            )
            // The head is removed before any reply arrives, so the reply handlers can use the
            // queue size alone to decide whether another movie remains.
            lastAddedMovies.removeAt(0)
            Log.e(
                logTag,
                StringDecoder.decode(
                    "ScKit-687b6abeef0841e89163c9bc122986500a5a517dc7dafe3b94f30cd333c9edca",
                    "ScKit-21ed2c1466ded220"
                )
            )
        }
    }

    /**
     * Same as startMoviesInfoRequest for series: the queue is loaded on IO, and nothing starts if
     * it is empty.
     */
    internal fun startSeriesInfoRequest() {
        Log.e(
            StringDecoder.decode("ScKit-f3033be9ef4fc598153281bdd2a5b3d9", "ScKit-7e6e34def4346242"),
            StringDecoder.decode(
                "ScKit-38e5c52f5d6a76d3a8bc8be634129979400ee3ed95c97f4dccf29e1d2ace3881",
                "ScKit-7e6e34def4346242"
            )
        )
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                lastAddedSeries = liveStreamDBHandler?.getRecentlyAddedSeries() ?: ArrayList()
            }
            Log.e(
                StringDecoder.decode("ScKit-4e608d79950bb973f33b50ecc2e9ea10", "ScKit-457288a5c56df282"),
                StringDecoder.decode(
                    "ScKit-f16a1bdfb7fe5a21cd26f7783a692598ed242698d10f63227f91828e579c9aa0",
                    "ScKit-457288a5c56df282"
                )
            )
            if (lastAddedSeries.size > 0) {
                getNextSeriesInfo()
            }
        }
    }

    /**
     * Precondition: lastAddedSeries is not empty. It copies the head into the current series
     * fields and requests its episodes; the reply comes back through getSeriesEpisodeInfo or
     * seriesError.
     */
    internal fun getNextSeriesInfo() {
        val logTag = StringDecoder.decode("ScKit-b1b3f7b8c836c47ba387dc0ae7417b5a", "ScKit-21ed2c1466ded220")
        Log.e(
            logTag,
            StringDecoder.decode(
                "ScKit-0acdd8ca5b58e6dcea73e82e35147c7dd4aaffb0d2e6b86bb41b7294a6a604f5",
                "ScKit-21ed2c1466ded220"
            )
        )
        if (lastAddedSeries[0].name != null) {
            currentSeriesInfoName = lastAddedSeries[0].name!!
        }
        if (lastAddedSeries[0].num != null) {
            currentSeriesNum = Common.parseIntZero(lastAddedSeries[0].num!!)
        }
        // Cover, backdrop and plot are set to null before the copy, so a series without them
        // stores null rather than the previous series' value.
        currentSeriesInfoCover = null
        if (lastAddedSeries[0].cover != null) {
            currentSeriesInfoCover = lastAddedSeries[0].cover!!
        }
        if (lastAddedSeries[0].youTubeTrailer != null) {
            currentSeriesInfoTrailer = lastAddedSeries[0].youTubeTrailer!!
        }
        if (lastAddedSeries[0].director != null) {
            currentSeriesInfoDirector = lastAddedSeries[0].director!!
        }
        currentSeriesInfoBackdrop = null
        if (lastAddedSeries[0].backdrop != null) {
            currentSeriesInfoBackdrop = lastAddedSeries[0].backdrop!!
        }
        if (lastAddedSeries[0].cast != null) {
            currentSeriesInfoCast = lastAddedSeries[0].cast!!
        }
        // seriesID and categoryId use !!, so a queued series missing either throws here.
        currentSeriesInfoSeriesID = lastAddedSeries[0].seriesID!!
        currentSeriesInfoPlot = null
        if (lastAddedSeries[0].plot != null) {
            currentSeriesInfoPlot = lastAddedSeries[0].plot!!
        }
        if (lastAddedSeries[0].genre != null) {
            currentSeriesInfoGenre = lastAddedSeries[0].genre!!
        }
        currentSeriesInfoCategoryID = lastAddedSeries[0].categoryId!!
        if (lastAddedSeries[0].rating != null) {
            currentSeriesInfoRating = lastAddedSeries[0].rating!!
        }
        if (lastAddedSeries[0].last_modified != null) {
            currentSeriesInfoLastModified = lastAddedSeries[0].last_modified!!
        }
        if (! (username.isEmpty() || password.isEmpty() || username == "" || password == "")) {
            seriesPresenter?.getSeriesEpisode(
                username,
                password,
                currentSeriesInfoSeriesID.toString()
            )
            // Removed after the request is sent, so seriesError and the response path see only the
            // series still to do.
            lastAddedSeries.removeAt(0)
            Log.e(
                logTag,
                StringDecoder.decode(
                    "ScKit-df03aee5f7b3dc524bdb4d52440d2974b9abc90581356c4de89393d59995ca7b",
                    "ScKit-bc842e331b6f43fd"
                )
            )
        }
    }

    /**
     * Keeps the response in tempSeriesInfoCallback and tries to read an id from a nested object
     * under two decoded keys. With an id it fetches TMDB logos directly. Without one it searches
     * TMDB by the current series name, and getTVShowsInfo continues from there.
     */
    override fun getSeriesEpisodeInfo(callback: JsonElement?) {
        val key = StringDecoder.decode("ScKit-1b44c404968acb9868e4759434bd9264", "ScKit-01565995c84487a6")
        tempSeriesInfoCallback = callback
        var seriesImageId = ""
        if (callback != null) {
            try {
                val jsonObject = JSONObject(callback.toString()).getJSONObject(
                    StringDecoder.decode("ScKit-1eba424a367a7ef8f7d48f0c6732b441", "ScKit-01565995c84487a6")
                )
                // org.json's getString throws when the key is missing; the catch leaves the id
                // empty, which selects the name search.
                if (jsonObject.getString(key) != null) {
                    seriesImageId = jsonObject.getString(key)
                }
            } catch (_: Exception) {
            }
        }
        if (seriesImageId.isNotEmpty()) {
            searchTVShowsPresenter?.getSeriesImages(seriesImageId)
        } else {
            searchTVShowsPresenter?.getTVShowsInfo(currentSeriesInfoName)
        }
    }

    /**
     * Reads up to count objects from jsonArray and appends one callback per object with its season
     * number. The first exception, such as a missing key or an index past the array's end, stops
     * the loop, and entries already added stay in the list.
     */
    fun episodeSetFromJson(jsonArray: JSONArray, count: Int) {
        val key = StringDecoder.decode("ScKit-ad5b4135a890ae88a87cd1c0ba66636a", "ScKit-d53f5418cafa532a")
        var index = 0
        while (index < count) {
            try {
                val jsonObject = jsonArray.getJSONObject(index)
                val episodeDetailsCallback = GetEpisdoeDetailsCallback()
                episodeDetailsCallback.seasonNumber =
                    if (jsonObject.getInt(key) != -1) jsonObject.getInt(key) else -1
                episdoeDetailsCallbacksList.add(episodeDetailsCallback)
                index++
            } catch (_: Exception) {
                break
            }
        }
    }

    /**
     * Movie counterpart of seriesError. It plays the next progress chunk from its own counter,
     * then after one second writes a fallback record and moves on to the next movie.
     */
    override fun vodInfoError(errorMessage: String?) {
        moviesRequestCountNumber += 1
        when (moviesRequestCountNumber) {
            // Same chunk sizes as seriesError: 166, then 167 and 167, ending at the bar max of
            // 2000.
            1 -> updateProgressChunks(166, 1666)
            2 -> updateProgressChunks(167, 1833)
            else -> updateProgressChunks(167, 0)
        }
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                val recentMoviesInfoModel = RecentMoviesInfoModel()
                recentMoviesInfoModel.name = currentMovieInfoName
                // Fields that a successful info response would supply are left blank; identity,
                // category, cover, URL, extension and number come from the values copied in
                // getNextMoviesInfo.
                recentMoviesInfoModel.director = ""
                recentMoviesInfoModel.backdropPath = ""
                recentMoviesInfoModel.cast = ""
                recentMoviesInfoModel.streamID = currentMovieInfoStreamID.toString()
                recentMoviesInfoModel.description = ""
                recentMoviesInfoModel.genre = ""
                recentMoviesInfoModel.categoryID = currentMovieInfoCategoryID
                recentMoviesInfoModel.releaseDate = ""
                recentMoviesInfoModel.rating = ""
                recentMoviesInfoModel.duration = ""
                recentMoviesInfoModel.containerExtension = currentMovieContainerExtension
                recentMoviesInfoModel.type =
                    StringDecoder.decode("ScKit-6c0f039c94b06ec8aa45d928a5dcfcd3", "ScKit-d53f5418cafa532a")
                recentMoviesInfoModel.videoQualityName = ""
                recentMoviesInfoModel.audioQualityName = ""
                recentMoviesInfoModel.cover = currentMovieCover
                recentMoviesInfoModel.url = currentMovieURL
                recentMoviesInfoModel.num = currentMovieNum
                liveStreamDBHandler?.addToRecentMoviesSeriesInfoTable(recentMoviesInfoModel)
                if (lastAddedMovies.size > 0) {
                    getNextMoviesInfo()
                } else {
                    allMoviesInfoFetchedSuccessfully()
                }
            } catch (_: Exception) {
            }
        }, 1000)
    }

    //######### TMDB API #########
    override fun getMovieInfo(callback: SearchTMDBMoviesCallback?) {
    }

    /**
     * Takes the file path of the first logo as the image URL. A null callback or logo list, or an
     * empty list, throws inside the try, and the catch continues with an empty URL, so the series
     * chain goes on in every case.
     */
    override fun getSeriesImages(callback: TMDBMovieImageCallback?) {
        try {
            var imageURL = ""
            if (callback?.logos?.size!! >= 0) {
                val logo = callback.logos?.get(0)
                imageURL = logo?.filePath.toString()
            }
            getSeriesEpisodeInfoResponse(tempSeriesInfoCallback, imageURL)
        } catch (_: Exception) {
            getSeriesEpisodeInfoResponse(tempSeriesInfoCallback, "")
        }
    }

    /**
     * A null logo list throws at the !! and an empty one takes the else branch; both continue with
     * no image. Otherwise the first logo's path is passed on.
     */
    override fun getMovieImages(callback: TMDBMovieImageCallback?) {
        try {
            if (callback?.logos!!.isNotEmpty()){
                var imageURL = ""
                if (callback.logos?.size!! >= 0) {
                    val logo = callback.logos?.get(0)
                    imageURL = logo?.filePath.toString()
                }
                vodInfoResponse(tempVodInfoCallback, imageURL)
            } else {
                vodInfoResponse(tempVodInfoCallback, "")
            }
        } catch (_: Exception) {
            vodInfoResponse(tempVodInfoCallback, "")
        }
    }

    /**
     * A failed logo request still continues the chain, with no image.
     */
    override fun getSeriesImagesFailed() {
        getSeriesEpisodeInfoResponse(tempSeriesInfoCallback, "")
    }

    /**
     * A failed logo request continues the movie chain with no image.
     */
    override fun getMovieImagesFailed() {
        vodInfoResponse(tempVodInfoCallback, "")
    }

    override fun getTVShowCasts(callback: TMDBCastsCallback?) {
    }

    override fun getTrailerTVShows(callback: TMDBTrailerCallback?) {
    }

    override fun getTVShowsGenreAndDirector(callback: TMDBTVShowsInfoCallback?) {
    }

    /**
     * Picks a TMDB id for the current series from the name search. With exactly one result its id
     * is used. With several, the first whose name or originalName equals currentSeriesInfoName is
     * used. A null or zero total continues without an image.
     */
    override fun getTVShowsInfo(callback: SearchTMDBTVShowsCallback?) {
        try {
            if (callback?.totalResults != null && callback.totalResults == 1 && callback.results != null && callback.results?.get(
                    0
                ) != null
            ) {
                val tempSeriesTMDBID: String = callback.results?.get(0)?.id.toString()
                searchTVShowsPresenter?.getSeriesImages(tempSeriesTMDBID)
            } else if (callback?.totalResults != null && callback.totalResults!! > 1 && callback.results != null) {
                val size = callback.results!!.size
                var i = 0
                while (i < size) {
                    if (callback.results?.get(i)?.name.equals(currentSeriesInfoName)
                        || callback.results?.get(i)?.originalName.equals(currentSeriesInfoName)
                    ) {
                        searchTVShowsPresenter?.getSeriesImages(callback.results?.get(i)?.id.toString())
                        break
                    } else
                        getSeriesEpisodeInfoResponse(tempSeriesInfoCallback, "")
                    i++
                }
            } else
                getSeriesEpisodeInfoResponse(tempSeriesInfoCallback, "")
        } catch (_: Exception) {
            getSeriesEpisodeInfoResponse(tempSeriesInfoCallback, "")
        }
    }

    /**
     * A failed name search continues the series chain with no image.
     */
    override fun getTVShowsInfoFailed() {
        getSeriesEpisodeInfoResponse(tempSeriesInfoCallback, "")
    }

    override fun getTrailer(callback: TMDBTrailerCallback?) {

    }

    override fun getPerson(callback: TMDBPersonInfoCallback?) {

    }

    override fun getCasts(callback: TMDBCastsCallback?) {

    }

    override fun getCastImages(callback: TMDBCastsCallback?) {

    }

    override fun getCastImagesFailed() {

    }

    override fun getGenre(callback: TMDBGenreCallback?) {

    }

    /**
     * With a callback, ImportDataSeriesEpisodeInfoResponse reads it, writes the record on IO and
     * continues the chain on the main thread after the write. A null callback skips the write and
     * continues after one second. Both paths move to the next queued series or, when none are
     * left, finish the series step.
     */
    private fun getSeriesEpisodeInfoResponse(callback: JsonElement?, imageURL: String) {
        // The season list is cleared and the cover set before the task starts, so state from the
        // previous series does not carry over.
        if (callback != null) {
            seasonsArray.clear()
            episodeCover = imageURL
            lifecycleScope.launch(Dispatchers.Main) {
                ImportDataSeriesEpisodeInfoResponse(this@ImportDataActivity, callback, imageURL).run()
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                if (lastAddedSeries.size > 0) {
                    getNextSeriesInfo()
                } else {
                    allSeriesInfoFetchedSuccessfully()
                }
            }, 1000)
        }
    }

    /**
     * Same shape for movies, through onVodInfoResponse: director, cast, plot, genre, release date
     * and the video and audio quality come from the info response.
     */
    private fun vodInfoResponse(callback: VodInfoCallback?, imageURL: String) {
        if (callback != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                onVodInfoResponse(callback, imageURL)
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                if (lastAddedMovies.size > 0) {
                    getNextMoviesInfo()
                } else {
                    allMoviesInfoFetchedSuccessfully()
                }
            }, 1000)
        }
    }

    /**
     * Called when the movie stage ends, whether or not any movie was imported. It resets the bar
     * and switches the icon and label to series before requesting series categories.
     */
    fun allMoviesInfoFetchedSuccessfully() {
        binding?.circularSeekBar?.progress = 0F
        binding?.ivMoviesSeriesIcon?.setImageResource(R.drawable.series_icon)
        binding?.tvMoviesSeries?.setText(R.string.series)
        getSeriesCategories()
    }

    /**
     * Last step of the import. It shows the empty-playlist dialog only when live, movies and
     * series were all empty; otherwise it opens the dashboard after half a second.
     */
    internal fun allSeriesInfoFetchedSuccessfully() {
        if (emptyLive && emptyMovies && emptySeries) {
            showContentNotDownloadedDialog()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                headToDashboardActivity()
            }, 500)
        }
    }

    /**
     * The shadow view dims the screen behind the dialog, and the dialog cannot be cancelled, so
     * the user has to pick retry or logout.
     */
    private fun showContentNotDownloadedDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        val customDialogNoContentAvailable =
            CustomDialogNoContentAvailable(this)
        customDialogNoContentAvailable.setCanceledOnTouchOutside(false)
        customDialogNoContentAvailable.setCancelable(false)
        customDialogNoContentAvailable.show()
    }

    /**
     * Declared inner so its buttons can reset the activity's progress fields and restart the
     * import chain.
     */
    inner class CustomDialogNoContentAvailable(private val hostActivity: Activity) :
        Dialog(hostActivity) {
        var btnRetry: LinearLayout? = null
        var btnLogout: LinearLayout? = null
        var tvMessage: TextView? = null
        var tvTitle: TextView? = null
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_no_content_available)
            btnRetry = findViewById(R.id.btn_retry)
            btnLogout = findViewById(R.id.btn_logout)
            tvMessage = findViewById(R.id.tv_message)
            tvTitle = findViewById(R.id.tv_title)
            tvMessage?.text = getString(
                R.string.you_playlist_does_not_have_any_movie_or_series_do_you_want_to_import_it_again
            )
            tvTitle?.text = getString(R.string.playlist_is_empty)
            btnRetry?.requestFocus()

            // Resets the counters, progress fields and bar, switches the label back to live, then
            // restarts at live categories. The empty flags are not reset here.
            btnRetry?.setOnClickListener {
                moviesRequestCountNumber = 0
                seriesRequestCountNumber = 0
                max = 500
                previousMax = 0
                mClipDrawable?.setLevel(0)
                mClipDrawableSeries?.setLevel(0)
                mAnimator = TimeAnimator()
                binding?.circularSeekBar?.max = 2000F
                binding?.circularSeekBar?.progress = 0F
                binding?.ivMoviesSeriesIcon?.setImageResource(R.drawable.live_tv_icon)
                binding?.tvMoviesSeries?.setText(R.string.live)
                binding?.viewDialogShadow?.visibility = View.GONE
                dismiss()
                getLiveCategories()
            }
            // Clears both preference files and deletes this user's row, ignoring any delete
            // exception, then returns to routing.
            btnLogout?.setOnClickListener {
                loginSharedPreferences?.edit()?.clear()?.apply()
                settingsPreferencesSharedPref?.edit()?.clear()?.apply()
                try {
                    multiUserDBHandler?.deleteUserAPI(userID)
                } catch (_: Exception) {
                }
                binding?.viewDialogShadow?.visibility = View.GONE
                dismiss()
                proceedToRoutingActivity()
            }
        }
    }

    private fun headToDashboardActivity() {
        // This activity is not finished here, so it stays on the back stack under the dashboard.
        startActivity(Intent(this@ImportDataActivity, DashboardActivity::class.java))
    }

    private fun proceedToRoutingActivity() {
        // After half a second it opens RoutingActivity with a fade and a shared-element transition
        // on the logo.
        Handler(Looper.getMainLooper()).postDelayed({
            val fade = Fade()
            window.enterTransition = fade
            val intent = Intent(context, RoutingActivity::class.java)
            // The !! throws if binding is null; the logo view is shared under a decoded transition
            // name.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                binding?.ivLogo!!,
                StringDecoder.decode("ScKit-6f43de7cee15306ba0575b40e7cc195a", "ScKit-7e6e34def4346242")
            )
            startActivity(intent, options.toBundle())
        }, 500)
    }
}
