package com.bravovik.smarterspro.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.bravovik.smarterspro.databinding.ActivitySeriesInfoBinding
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ChromeCastUtilClass
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ExpandedControlsActivity
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common

class SeriesInfoActivity : BaseActivity(), View.OnClickListener, SearchTVShowsInterface,
    SeriesInterface {

    var binding: ActivitySeriesInfoBinding? = null

    private var title: String? = null

    private var seriesID: String? = null

    private var cover: String? = null

    private var context: Context? = null

    private var fade_in: Animation? = null
    private var fade_out: Animation? = null

    /**
     * Season numbers backing the seasons popup. Its size decides whether the popup can open.
     */
    private val seasonsArray = ArrayList<Int>()

    private var seriesFavoriteValueEventListener: ValueEventListener? = null

    private var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null

    private var firebaseDBReference: DatabaseReference? = null

    private lateinit var rootNode: String


    // For Chromecast

    private var mCastSession: CastSession? = null

    private var ivBack: ImageView? = null

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setAnimation()


        // The binding must be set before the init steps below, because initYouTubePlayerView
        // dereferences it with !!.
        binding = ActivitySeriesInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        context = this

        initializeVariables()
        initYouTubePlayerView(binding?.youtubePlayerViewSeries!!)
        // Intent data is loaded before the favourite check and seasons request, which follow it.
        loadIntentsData()
        checkFavoriteStatus()
        initializeSeriesSeasonsRequest()
        initializeOnClickListners()
        relatedSeriesAdapterSet()

    }

    /**
     * A series load error only ends the loading shimmer. No message is shown.
     */
    override fun seriesError(message: String?) {
        stopSeriesInfoShimmer()
    }

    /**
     * A failure only ends the cast shimmer.
     */
    override fun onFailed(message: String?) {
        stopCastShimmer()
    }

    /**
     * These lateinit fields must be assigned before Watch Now is clicked. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var play_resume_button_episodeID: String
    private lateinit var play_resume_button_episodeName: String
    private lateinit var episodeCover: String
    private lateinit var play_resume_button_containerExtension: String
    private var play_resume_button_seek_time: Int = 0

    override fun onClick(v: View) {

        if (binding != null && binding?.clWatchNow != null && v.id == binding!!.clWatchNow!!.id) {
            var castStreamUrl = ""

            try {
                // Any exception here is swallowed. If no session was ever set, the click falls
                // through to local playback.
                mCastSession = CastContext.getSharedInstance()?.sessionManager?.currentCastSession
            } catch (e: java.lang.Exception) {
            }


            if (mCastSession != null && mCastSession?.isConnected == true) {


                // Built with the same arguments as the local player call below, so it can be
                // matched against the content ID on the receiver.
                val streamUrl = Common.getFormattedUrl(
                    Common.getUrl(
                        context,
                        Common.parseIntZero(play_resume_button_episodeID),
                        play_resume_button_containerExtension,
                        u2d1u2c6ufe76uff9eu2d1u2cb.ᵎــˋˏˋʿˆﹳᵢˋˋʾﹳˑˉᐧˈˑʻ(
                            "ScKit-53f9dd98d2a74c0e2e38491c7908d6bb",
                            "ScKit-4b47adc7a378d277"
                        )
                    ).toString()
                ).toString()

                // castStreamUrl stays empty when the receiver has no media loaded, so the
                // comparison below fails and the episode is loaded.
                if (mCastSession != null && mCastSession?.remoteMediaClient != null && mCastSession?.remoteMediaClient?.mediaInfo != null) {

                    if (mCastSession?.remoteMediaClient?.mediaInfo?.contentId != null) {
                        castStreamUrl =
                            mCastSession?.remoteMediaClient?.mediaInfo!!.contentId
                    }
                }


                // If the receiver is already playing this exact URL, open the expanded controls
                // instead of loading it again, so playback is not restarted from the seek
                // position.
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
                        u2d1u2c6ufe76uff9eu2d1u2cb.ᵎــˋˏˋʿˆﹳᵢˋˋʾﹳˑˉᐧˈˑʻ(
                            "ScKit-59ce9e74f8bd4cc360329d97684251ff",
                            "ScKit-4b47adc7a378d277"
                        ),
                        cover,
                        ""
                    , null)

                    // Starts remote playback at the stored resume position rather than from the
                    // beginning.
                    ChromeCastUtilClass.loadRemoteMedia(
                        play_resume_button_seek_time.toInt(),
                        true,
                        mediaInfo2,
                        mCastSession,context
                    )
                }
            } else {
                Common.playWithPlayerSeries(
                    context,
                    "",
                    play_resume_button_episodeID,
                    u2d1u2c6ufe76uff9eu2d1u2cb.ᵎــˋˏˋʿˆﹳᵢˋˋʾﹳˑˉᐧˈˑʻ(
                        "ScKit-53f9dd98d2a74c0e2e38491c7908d6bb",
                        "ScKit-4b47adc7a378d277"
                    ),
                    play_resume_button_containerExtension,
                    u2d1u2c6ufe76uff9eu2d1u2cb.ᵎــˋˏˋʿˆﹳᵢˋˋʾﹳˑˉᐧˈˑʻ(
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
                // The popup opens only with two or more seasons, since a single season has nothing
                // to switch to.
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


            addRemoveFavoriteButtonClicked(seriesID.toString())


            var flag = ""


            // The series counts as a favourite when any entry in AppConst.seriesFavouritesList has
            // the same ID string. A null seriesID compares as "null".
            try {
                for (i in AppConst.seriesFavouritesList) {
                    if (i.seriesID.toString() == seriesID.toString()) {
                        flag = u2d1u2c6ufe76uff9eu2d1u2cb.ᵎــˋˏˋʿˆﹳᵢˋˋʾﹳˑˉᐧˈˑʻ(
                            "ScKit-c806670f13475baee7c424d71e48149d",
                            "ScKit-2f00210b29b5cb48"
                        )
                        break
                    }
                }

                // Already a favourite, so the click removes it. Otherwise it adds it.
                if (flag == u2d1u2c6ufe76uff9eu2d1u2cb.ᵎــˋˏˋʿˆﹳᵢˋˋʾﹳˑˉᐧˈˑʻ(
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


    override fun onDestroy() {
        super.onDestroy()

        // Detaches the listener from the same favourites path it was attached to. If rootNode was
        // never set, reading it throws and the catch ignores it.
        try {
            if (seriesFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_SERIES)
                    ?.removeEventListener(seriesFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }

        // Same cleanup for the recently-watched listener on its own path.
        try {
            if (SeriesRecentlyWatchedValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                    ?.child(AppConst.CHILD_PATH_SERIES)
                    ?.removeEventListener(SeriesRecentlyWatchedValueEventListener!!)
            }
        } catch (e: Exception) {
        }
    }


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

    /**
     * Must be called before onDestroy for the listener removal paths to resolve.
     */
    fun setRootNode(rootNode: String) {
        this.rootNode = rootNode
    }
}
