package com.bravovik.smarterspro.player

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.adapter.SeriesEpisodesPlayerAdapter
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.pojo.XMLTVProgrammePojo
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.text.SimpleDateFormat
import java.util.Locale

public class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private val currentSeasonEpisodeList = ArrayList<GetEpisdoeDetailsCallback>()
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var positionToSelect = 0
    private var temp = false
    private var currentProgramStreamID = 0
    private var context: Context? = null
    private var episodesBoxSlideUp: Animation? = null
    private var programTimeFormat: SimpleDateFormat? = null


    /**
     * Called when playback stops. A completed movie has its recently-watched entry deleted.
     * Otherwise the position is recorded. The player is released on both paths.
     */
    private fun saveMovieTimeOnRelease(position: Int, isMovieCompleted: Boolean) {
        val lookupKey = StringDecoder.decode(
            "ScKit-0bcc3d437c999ea56a545ff1daf8d6a3", "ScKit-52101b5925b26ae1"
        )
        var movieTime: Long
        var selectedMovie: LiveStreamsDBModel
        var currentMovieTime: Long
        var totalMovieTime: Long
        if (isMovieCompleted) {
            // A failed lookup or delete is swallowed, so release and finish still run.
            try {
                selectedMovie = Common.liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                    VideoInfo.myObj.streamid.toString(), lookupKey
                )!!
                deleteRecentlyWatchedMovieStatusInFirebase(selectedMovie.streamId!!)
            } catch (e: Exception) {
            }
        } else {
            // Only position 0 also persists the seek time to preferences. Other callers just
            // report it.
            if (position == 0) {
                movieTime = binding?.mVideoView?.currentPosition?.toLong()!!
                val editor = loginPreferencesSharedPref?.edit()
                editor?.putString(AppConst.LOGIN_PREF_CURRENT_SEEK_TIME, movieTime.toString())
                    ?.apply()
            } else {
                movieTime = binding?.mVideoView?.currentPosition?.toLong()!!
            }
            if (binding?.mVideoView != null) {
                // A position of 0 or -1 means nothing useful was watched, so no recently-watched
                // update is sent.
                if (VideoInfo.myObj.streamid != -1 && movieTime != -1L && movieTime != 0L) {
                    selectedMovie =
                        Common.liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                            VideoInfo.myObj.streamid.toString(), lookupKey
                        )!!
                    // The total is in whole seconds, so a duration of 5,400,000 becomes 5400. The
                    // current time is passed unscaled, as currentPosition returns it.
                    totalMovieTime =
                        (binding?.mVideoView!!.duration / 1000).toLong()
                    currentMovieTime = movieTime
                    val streamId = selectedMovie.streamId
                    val imgUrl = selectedMovie.streamIcon
                    updateRecentlyWatchedMovieStatusInFirebase(
                        streamId!!, totalMovieTime, imgUrl!!, currentMovieTime
                    )
                }
            }
        }

        // Reached whether or not a position was recorded, so the activity always closes when no
        // exception escapes above.
        releasePlayerAndFinishActivity()
    }

    private fun showCurrentSeasonEpisodes() {
        // Set before the box is shown and stays set after this returns.
        temp = true
        binding?.llPlayerHeaderFooter?.visibility = View.GONE
        binding?.rlEpisodesBox?.startAnimation(episodesBoxSlideUp)
        binding?.rlEpisodesBox?.visibility = View.VISIBLE
        // With an empty list, the episodes box still slides up but gets no adapter or labels.
        if (currentSeasonEpisodeList.size > 0) {
            Common.currentSeasonEpisodeList = currentSeasonEpisodeList
            binding?.tvCurrentSeason?.text = resources
                .getString(R.string.season_number) + StringDecoder.decode(
                "ScKit-09d87829236fc306f50a219388d0ffdd",
                "ScKit-67aa98e7a7d65081"
            ) +
                    currentSeasonEpisodeList[0].seasonNumber
            binding?.tvEpisodes?.text = (StringDecoder.decode(
                "ScKit-aed2ae0442d974c63df25857da330c95",
                "ScKit-67aa98e7a7d65081"
            ) +
                    currentSeasonEpisodeList.size + ")")
            for (i in currentSeasonEpisodeList.indices) {
                // Episode ids are strings, so the numeric stream id is compared as text. If
                // nothing matches, positionToSelect keeps its earlier value.
                if (currentSeasonEpisodeList[i].id == currentProgramStreamID.toString()) {
                    positionToSelect = i
                    break
                }
            }
            try {
                val seriesEpisodesPlayerAdapter = SeriesEpisodesPlayerAdapter(
                    this@BravovikPlayerIJK,
                    Common.currentSeasonEpisodeList
                )
                binding?.rvEpisodes?.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL, false
                )
                binding?.rvEpisodes?.adapter = seriesEpisodesPlayerAdapter
            } catch (ae: Exception) {
            }
        }
    }

    // Builds the now/next program lists, the EPG source status and the progress of the running program
    internal fun showEPGAsync(channelId: String?): HashMap<String, ArrayList<String>> {
        // The time pattern comes from Common.getTimeFormat. Locale.US keeps the digits and AM/PM
        // markers independent of the device language.
        var timeFormat = Common.getTimeFormat(context!!)
        programTimeFormat = SimpleDateFormat(timeFormat, Locale.US)
        val programList = ArrayList<String>()
        val programListTemp = ArrayList<String>()
        val percentageList = ArrayList<String>()
        val categoryMap = HashMap<String, ArrayList<String>>()
        var auto_id = Common.liveStreamDBHandler?.activeEPGSource
        var isEPGSourceProcessing = false
        // Only the first active EPG source is checked for an import in progress.
        if (auto_id != null && auto_id.size > 0) {
            val sourceId = auto_id[0].idAuto.toString()
            var importStatusModel = Common.liveStreamDBHandler
                ?.getdateDBStatus(
                    StringDecoder.decode(
                        "ScKit-aece11800bb63c5d770e6227ba64ecf8",
                        "ScKit-ec10967055fc0ab3"
                    ), sourceId
                )
            if (importStatusModel != null) {
                if (importStatusModel.status != "") {
                    if (importStatusModel.status!!
                            .contains(AppConst.PROCESSING_STATUS)
                    ) {
                        programListTemp.add(
                            0, StringDecoder.decode(
                                "ScKit-cb02d25972d5c9e1456bd68ce2cd82a5",
                                "ScKit-ec10967055fc0ab3"
                            )
                        )
                        isEPGSourceProcessing = true
                    }
                }
            }
        }
        // programListTemp always ends up holding exactly one status entry at index 0.
        if (!isEPGSourceProcessing) {
            programListTemp.add(
                0, StringDecoder.decode(
                    "ScKit-f33ab52b90d0fa1b82f715985ff5e409",
                    "ScKit-ec10967055fc0ab3"
                )
            )
        }
        if (channelId != null && channelId != "") {
            val epgList: ArrayList<XMLTVProgrammePojo>? =
                Common.liveStreamDBHandler?.getEPG(channelId)
            if (epgList != null && epgList.isNotEmpty()) {
                for (i in epgList.indices) {
                    val startTime = epgList[i].start
                    val endTime = epgList[i].stop
                    val title = epgList[i].title
                    val description = epgList[i].desc
                    val startMillis = Common.epgTimeConverter(startTime, context)
                    val endMillis = Common.epgTimeConverter(endTime, context)

                    // Only the first event visible now is used. The loop breaks after it whether
                    // or not anything was added.
                    if (Common.isEventVisible(startMillis, endMillis, context)) {
                        var finished = Common.getPercentageLeft(
                            startMillis, endMillis, context
                        )
                        val timeSeparator = StringDecoder.decode(
                            "ScKit-7d24402ba2f824ebf824b93ea01d4e51",
                            "ScKit-ec10967055fc0ab3"
                        )
                        // getPercentageLeft gives the share remaining, which is turned into the
                        // share done. For example, 30 left becomes 70. A result of 0 or 100 left
                        // adds no "now" entry.
                        if (finished != 0) {
                            finished = 100 - finished
                            if (finished != 0) {
                                if (title != null && title != "") {
                                    percentageList.add(0, finished.toString())
                                    // programList layout is 0 now title, 1 time range, 2
                                    // description, then 3–5 the same for the next program.
                                    programList.add(
                                        0, resources
                                            .getString(R.string.now) + " " + title
                                    )
                                    programList.add(
                                        1, programTimeFormat?.format(startMillis) + timeSeparator +
                                                programTimeFormat?.format(endMillis)
                                    )
                                    programList.add(2, description)
                                }
                            }
                        }

                        //Next program
                        if (i + 1 < epgList.size) {
                            val nextStartTime = epgList[i + 1].start
                            val nextEndTime = epgList[i + 1].stop
                            val nextTitle = epgList[i + 1].title
                            val nextDescription = epgList[i + 1].desc
                            val nextStartMillis = Common.epgTimeConverter(nextStartTime, context)
                            val nextEndMillis = Common.epgTimeConverter(nextEndTime, context)
                            // After the conversion this holds exactly when the "now" block was
                            // added. Indices 3–5 depend on that, because inserting at 3 into a
                            // shorter list would throw.
                            if (finished != 0 && 100 - finished != 0) {
                                if (title != null && title != "") {
                                    programList.add(
                                        3, context?.resources?.getString(R.string.next) + " " + nextTitle
                                    )
                                    programList.add(
                                        4, programTimeFormat?.format(nextStartMillis)
                                                + timeSeparator + programTimeFormat?.format(nextEndMillis)
                                    )
                                    programList.add(5, nextDescription)
                                }
                            }
                        }
                        break
                    }
                }
            }
        }
        // The map always has three entries: the program lines, the source status, and the progress
        // percentage. Each may be empty except the status.
        categoryMap[StringDecoder.decode(
            "ScKit-2be78418acebac807d4048bb20475856",
            "ScKit-86e9e053a807dbc8"
        )] = programList
        categoryMap[StringDecoder.decode(
            "ScKit-26e63c56340f4ff43ae58587f130c91e",
            "ScKit-70561dee9a721795"
        )] =
            programListTemp
        categoryMap[StringDecoder.decode(
            "ScKit-fdb521f8d75c42254b7cb4288c39bc59",
            "ScKit-70561dee9a721795"
        )] = percentageList
        return categoryMap
    }
}
