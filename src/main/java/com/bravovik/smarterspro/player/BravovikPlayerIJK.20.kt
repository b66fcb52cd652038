package com.bravovik.smarterspro.player

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.pojo.FirebaseRecentSeriesEpisodesModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.util.HashMap
import java.util.concurrent.TimeUnit

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {

    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var context: Context? = null
    private var ref: DatabaseReference? = null


    /**
     * Shared by every instance of the activity and kept for as long as the process lives.
     */
    companion object {
        var lockEnabled: Boolean = false
    }

    private var liveListDetailAvailableSeries: List<GetEpisdoeDetailsCallback>? = null

    fun updateRecentlyWatchedMovieStatusInFirebase(
        movieId: String,
        currentPosition: Long,
        name: String,
        duration: Long
    ) {
        // Nothing is saved unless a stream is playing and the threshold flag is also set.
        if (AppConst.isStreamPlaying) {
            if (AppConst.shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds) {
                // The flag is cleared before any write, so each play produces at most one save
                // until isStreamPlaying is set again, even if the write below fails.
                AppConst.isStreamPlaying = false
                var rootNode = ""
                try {
                    // A failure here is swallowed, and the write below still runs with the default
                    // rootNode.
                    rootNode = Common.getFirebaseRootNodeAddress(
                        context,
                        AppConst.useMD5forFirebaseEncryption
                    )
                } catch (ignored: java.lang.Exception) {
                }

                // Truncates rather than rounds, e.g. 125500 ms gives 125 seconds.
                val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(duration)
                try {
                    val movieHashMap: String = movieId
                    val myRefSingleMovie = ref!!.child(rootNode)
                        .child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_MOVIES)
                        .child(movieHashMap)
                    val movieData: MutableMap<String, Any> = HashMap()
                    movieData[StringDecoder.decode(
                        "ScKit-63eee54f2b8498d8e4eb3c755221dcd5",
                        "ScKit-e9c30716cb8cf43d"
                    )] = currentPosition
                    movieData[StringDecoder.decode(
                        "ScKit-429c2bf2946a362b47010797319bc5c3",
                        "ScKit-e9c30716cb8cf43d"
                    )] = name
                    movieData[StringDecoder.decode(
                        "ScKit-5418e4d7502a4b010cbbec80d3c2fb2d",
                        "ScKit-e9c30716cb8cf43d"
                    )] = durationSeconds
                    movieData[StringDecoder.decode(
                        "ScKit-758459f45d5e4b57404dc73b516f2b01",
                        "ScKit-e9c30716cb8cf43d"
                    )] = System.currentTimeMillis() / 1000
                    // updateChildren only writes the listed keys, so other children already stored
                    // under this movie are kept.
                    myRefSingleMovie.updateChildren(movieData)
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    fun updateRecentlyWatchedSeriesStatusInFirebase(
        episodeId: String,
        currentPosition: Long,
        isToClearOtherEpisode: Boolean,
        isComplete: Boolean
    ) {
        if (AppConst.isStreamPlaying) {
            if (AppConst.shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds) {
                // Cleared up front as in the movie path, so an early return below still uses up
                // this save.
                AppConst.isStreamPlaying = false
                var durationSeconds: Long
                var currentPositionSeconds: Long
                var episodeIdUpdate: String
                var seriesTitle: String
                var seriesId: String?
                var seriesSeasonImage: String
                var seriesSeasonNumber: String
                // A finished series has its whole node removed, episodes included, instead of
                // having progress stored.
                if (isComplete) {
                    AppConst.seriesWatchedCompletely = true
                    val index: Int = getIndexOfSeries(
                        liveListDetailAvailableSeries,
                        Common.parseIntZero(VideoInfo.myObj.episodeId!!)
                    )
                    seriesId = liveListDetailAvailableSeries?.get(index)?.seriesId
                    var rootNode = ""
                    try {
                        rootNode = Common.getFirebaseRootNodeAddress(
                            context,
                            AppConst.useMD5forFirebaseEncryption
                        )
                    } catch (ignored: java.lang.Exception) {
                    }


                    // seriesId comes from a safe-call chain, so a null list or entry fails at the
                    // !! here, and that exception is not caught in this method.
                    ref!!.child(rootNode)
                        .child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_SERIES)
                        .child(seriesId!!)
                        .removeValue()
                } else {
                    // If any series detail is missing or the lookup throws, the method returns
                    // without writing anything.
                    try {
                        val index: Int = getIndexOfSeries(
                            liveListDetailAvailableSeries,
                            Common.parseIntZero(VideoInfo.myObj.episodeId!!)
                        )
                        // The view duration is in milliseconds, and integer division truncates,
                        // e.g. 2705999 gives 2705.
                        durationSeconds = (binding!!.mVideoView.duration / 1000).toLong()
                        currentPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
                        episodeIdUpdate = episodeId
                        seriesSeasonNumber = liveListDetailAvailableSeries!![index].seasonNumber.toString()
                        seriesSeasonImage = liveListDetailAvailableSeries!![index].movieImage.toString()
                        seriesId = liveListDetailAvailableSeries!![index].seriesId!!
                        seriesTitle = liveListDetailAvailableSeries!![index].title!!

                    } catch (e: java.lang.Exception) {
                        return
                    }

                    var rootNode = ""
                    try {
                        rootNode = Common.getFirebaseRootNodeAddress(
                            context,
                            AppConst.useMD5forFirebaseEncryption
                        )
                    } catch (ignored: java.lang.Exception) {
                    }

                    val KEY_SERIES_STATUS: String =
                        StringDecoder.decode(
                            "ScKit-94e77d92aa18e687b4ceae3c2c40f97033caf8372373695360636eb900ce47c5",
                            "ScKit-5b0f8b7adb08c43d"
                        )
                    val KEY_LAST_UPDATED: String =
                        StringDecoder.decode(
                            "ScKit-6af9510ce4683b555875ac7c0cbeec0e",
                            "ScKit-5b0f8b7adb08c43d"
                        )
                    val KEY_EPISODE_TITLE: String =
                        StringDecoder.decode(
                            "ScKit-016f974d8210ce10494ce49797c31444",
                            "ScKit-5b0f8b7adb08c43d"
                        )
                    val KEY_WATCH_PROGRESS: String =
                        StringDecoder.decode(
                            "ScKit-a4d12343c433a6600b0cb934f482f0e2",
                            "ScKit-5b0f8b7adb08c43d"
                        )
                    val KEY_EPISODE_IMAGE: String =
                        StringDecoder.decode(
                            "ScKit-6fad04f7679d08026229e76567edb44f",
                            "ScKit-5b0f8b7adb08c43d"
                        )
                    val KEY_CURRENT_SEASON: String =
                        StringDecoder.decode(
                            "ScKit-9bf16fa67f5a053a0f5e4d19f7ace838",
                            "ScKit-97600e55569b09c1"
                        )
                    val KEY_EPISODE_DURATION: String =
                        StringDecoder.decode(
                            "ScKit-654072b1615934eae33c6c9b48d6452e",
                            "ScKit-97600e55569b09c1"
                        )
                    val KEY_EPISODE_STATUS: String =
                        StringDecoder.decode(
                            "ScKit-0827a68e9f4a67135de38f7fcf95493e",
                            "ScKit-97600e55569b09c1"
                        )
                    val STATUS_CURRENT: String =
                        StringDecoder.decode(
                            "ScKit-a45fe05b293aba9254e4161559a11ce6",
                            "ScKit-97600e55569b09c1"
                        )
                    // Mark the other recent episodes of this series with a separate status
                    try {
                        if (isToClearOtherEpisode) {
                            val episodeIdsToClear: MutableList<String?> = java.util.ArrayList()
                            // Only entries of the same series are collected, and the episode being
                            // saved is left out, so it is not overwritten by the status below.
                            for (seriesEpisodesModel: FirebaseRecentSeriesEpisodesModel? in AppConst.seriesRecentList) {
                                if (seriesEpisodesModel != null && seriesEpisodesModel.seriesID == seriesId && seriesEpisodesModel.episodeID != episodeId) episodeIdsToClear.add(
                                    seriesEpisodesModel.episodeID
                                )
                            }
                            // Failures while marking the other episodes are swallowed, so the
                            // current episode is still written.
                            try {
                                if (!episodeIdsToClear.isEmpty()) {
                                    for (episodeIdToClear: String? in episodeIdsToClear) {
                                        // Null episode IDs from the cached list are skipped,
                                        // because they cannot form a child path.
                                        if (episodeIdToClear != null) {
                                            val myRefSingleEpisode = ref!!.child(rootNode)
                                                .child(AppConst.PARENT_PATH_RECENT)
                                                .child(AppConst.CHILD_PATH_SERIES)
                                                .child(seriesId!!)
                                                .child(episodeIdToClear)
                                            val seriesEpisodeData: MutableMap<String, Any> =
                                                HashMap()

                                            seriesEpisodeData[KEY_EPISODE_STATUS] =
                                                StringDecoder.decode(
                                                    "ScKit-60559934950434df50c3e59d6e7a976a",
                                                    "ScKit-53eac8c16b13efb2"
                                                )

                                            myRefSingleEpisode.updateChildren(seriesEpisodeData)
                                        }
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }
                        // The episode node is written first, then the series node. Each uses
                        // updateChildren, so keys not listed here stay as they are.
                        val myRefSingleEpisode = ref!!.child(rootNode)
                            .child(AppConst.PARENT_PATH_RECENT)
                            .child(AppConst.CHILD_PATH_SERIES)
                            .child(seriesId!!)
                            .child(episodeIdUpdate)
                        val seriesEpisodeData: MutableMap<String, Any> = HashMap()

                        seriesEpisodeData[KEY_EPISODE_DURATION] = durationSeconds
                        seriesEpisodeData[KEY_EPISODE_STATUS] = STATUS_CURRENT
                        seriesEpisodeData[KEY_CURRENT_SEASON] = seriesSeasonNumber
                        seriesEpisodeData[KEY_EPISODE_IMAGE] = seriesSeasonImage
                        seriesEpisodeData[KEY_WATCH_PROGRESS] = currentPositionSeconds
                        seriesEpisodeData[KEY_EPISODE_TITLE] = seriesTitle
                        myRefSingleEpisode.updateChildren(seriesEpisodeData)

                        val myRefSingleSeries = ref!!.child(rootNode)
                            .child(AppConst.PARENT_PATH_RECENT)
                            .child(AppConst.CHILD_PATH_SERIES)
                            .child(seriesId!!
                            )
                        val seriesData: MutableMap<String, Any> = HashMap()

                        // This stores the series' last update time in epoch seconds, the same unit
                        // as the movie entries.
                        seriesData[KEY_LAST_UPDATED] = System.currentTimeMillis() / 1000
                        // The series node gets the same status value as the current episode.
                        seriesData[KEY_SERIES_STATUS] = STATUS_CURRENT

                        myRefSingleSeries.updateChildren(seriesData)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        }
    }


    /**
     * Dialog with eight options, each made of a container, a radio button and a label.
     */
    inner class CustomDialogPlayBackSpeed(private val activity: Activity) : Dialog(activity) {
        private var containerTop: TextView? = null

        private var containerOne: LinearLayout? = null
        private var containerTwo: LinearLayout? = null
        private var containerThree: LinearLayout? = null
        private var containerFour: LinearLayout? = null

        private var containerFive: LinearLayout? = null
        private var containerSix: LinearLayout? = null
        private var containerSeven: LinearLayout? = null
        private var containerEight: LinearLayout? = null

        private var rbOne: RadioButton? = null
        private var rbTwo: RadioButton? = null
        private var rbThree: RadioButton? = null
        private var rbFour: RadioButton? = null

        private var rbFive: RadioButton? = null
        private var rbSix: RadioButton? = null
        private var rbSeven: RadioButton? = null
        private var rbEight: RadioButton? = null

        private var tvOne: TextView? = null
        private var tvTwo: TextView? = null
        private var tvThree: TextView? = null
        private var tvFour: TextView? = null

        private var tvFive: TextView? = null
        private var tvSix: TextView? = null
        private var tvSeven: TextView? = null
        private var tvEight: TextView? = null

        private var btnCancel: LinearLayout? = null
        private var btnSubmit: LinearLayout? = null

        /**
         * This is the option selected when the dialog opens. It defaults to the first one.
         */
        private var checkedIndex = 0
    }
}
