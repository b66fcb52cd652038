package com.bravovik.smarterspro.activity

import android.annotation.SuppressLint
import android.view.View
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.adapter.SeriesEpisodesAdapter
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.ActivitySeriesInfoBinding
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.util.concurrent.TimeUnit

class SeriesInfoActivity : BaseActivity(), View.OnClickListener,
    SearchTVShowsInterface, SeriesInterface {

    private var FirstSeasonNumber = 0
    private var binding: ActivitySeriesInfoBinding? = null
    private var seriesID: String? = ""
    private var title: String? = ""
    private var containerExtension: String? = ""
    private var episodesAdapter: SeriesEpisodesAdapter? = null
    var isEpisodeFocus = false
    private var episdoeDetailsCallbacksListRefined = ArrayList<GetEpisdoeDetailsCallback>()
    private val singleSeasonEpisodes = ArrayList<GetEpisdoeDetailsCallback>()


    /**
     * State for the play/resume button, rewritten on each season change. The seek time is in
     * milliseconds.
     */
    private var play_resume_button_episodeID = ""
    private var play_resume_button_containerExtension = ""
    private var play_resume_button_episodeName = ""
    private var play_resume_button_streamIcon = ""
    private var play_resume_button_seek_time = 0
    private var play_resume_button_seasonNumber = 0

    /**
     * this method used to update seasons data on change of season
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSeason(seasonNumber: Int) {
        // Fallback seek value when the first episode has no elapsed time
        val defaultElapsedTime = StringDecryptor.decrypt("ScKit-0485991ee0173a7bd4b98efa3068c79f", "ScKit-4a8e886953911ad5")
        // This is read at the end as the fallback season for the play button.
        FirstSeasonNumber = seasonNumber
        binding?.tvSeasons?.text = resources.getString(R.string.season_number) + " " + seasonNumber
        // The list is rebuilt from scratch on every season change, so episodes from the previous
        // season do not remain.
        singleSeasonEpisodes.clear()
        val recentList = ArrayList<ContinueWatchingMoviesSeriesClass>()
        val SET_STREAM_TYPE = StringDecryptor.decrypt("ScKit-da9e42683f2792ac59aa79f471162e3c", "ScKit-4a8e886953911ad5")

        // Only the first entry for this series with the matching last-watched status is taken; the
        // break stops the scan there.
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
            // Without a last-watched episode, the label shows only the season and the progress bar
            // is hidden.
            isRecent = false
            binding?.tvSeasonEpisode?.text =
                "S" + seasonNumber + StringDecryptor.decrypt("ScKit-07722101dcdae5c16c1c63818f814f97", "ScKit-dd6df25c4843f808")
            binding?.tvSeasonEpisode?.visibility = View.VISIBLE
            binding?.pbButtonRecentWatch?.visibility = View.GONE
        }
        val recentSeries = ArrayList<ContinueWatchingMoviesSeriesClass>()
        // This copies every recent entry, not only this series. Episodes are matched by id below,
        // so an entry for another series counts only if its episode id matches.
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
        for (i in episdoeDetailsCallbacksListRefined.indices) {
            // recentList holds at most one entry, so only the last-watched episode of this series
            // can turn the button into Resume. The check runs before the season filter, so the
            // button may point to an episode from another season.
            if (isRecent && episdoeDetailsCallbacksListRefined[i].id == recentList[0].id.toString()) {
                binding?.tvWatchNow?.text = resources.getString(R.string.small_resume)
                binding?.tvSeasonEpisode?.text =
                    "S" + episdoeDetailsCallbacksListRefined[i].seasonNumber + StringDecryptor.decrypt(
                        "ScKit-d5ee0689a324be64de935161104c565c", "ScKit-65fc3b0b1ddfc941"
                    ) +
                            episdoeDetailsCallbacksListRefined[i].episodeNumber
                binding?.tvSeasonEpisode?.visibility = View.VISIBLE
                // A null id is swallowed here and keeps the previous button id. The other fields
                // below are read with !! outside any try.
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
                // A null elapsed time or duration lands in the outer catch with the duration at 0.
                // Elapsed seconds become the seek position in milliseconds, so 90 s gives 90000.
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
                try {
                    // Elapsed 300 s of 1200 s rounds to 25. When both values are 0, the division
                    // gives NaN, which rounds to 0 and hides the bar.
                    oldPersentageSeasons = Math.round(elapseTime.toFloat() / durationTime * 100)
                } catch (e: java.lang.Exception) {
                }
                // A non-zero percentage shows the bar. Zero hides it only if it is currently
                // shown.
                if (oldPersentageSeasons != 0) {
                    binding?.pbButtonRecentWatch?.progress = oldPersentageSeasons
                    binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                } else if (binding?.pbButtonRecentWatch?.visibility == View.VISIBLE) {
                    binding?.pbButtonRecentWatch?.progress = oldPersentageSeasons
                    binding?.pbButtonRecentWatch?.visibility = View.GONE
                }
            }
            if (episdoeDetailsCallbacksListRefined[i].seasonNumber == seasonNumber) {
                singleSeasonEpisodes.add(episdoeDetailsCallbacksListRefined[i])
                if (recentSeries.isNotEmpty()) {
                    val recentSeriesSize = recentSeries.size
                    for (pos in 0 until recentSeriesSize) {
                        // The first recent entry with the same id sets this episode's elapsed
                        // time, duration and percentage, then stops the scan.
                        if (episdoeDetailsCallbacksListRefined[i].id == recentSeries[pos].id) {
                            var newPersentageSeasons = 0
                            episdoeDetailsCallbacksListRefined[i].elapsed_time = recentSeries[pos].seriesElapsedTime
                            try {
                                // A null elapsed time yields 0 percent. 600 s of 2400 s gives 25.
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
        // The episode count is updated only when the season has episodes, so an empty season keeps
        // the previous label.
        if (singleSeasonEpisodes.size > 0) {
            binding?.tvEpisodes?.text = resources.getString(R.string.episodes) + StringDecryptor.decrypt(
                "ScKit-9544963cad1a9124cacb495dad832642", "ScKit-06a3d53a51ce8137"
            ) + singleSeasonEpisodes.size + ")"
        }
        // With no last-watched episode, the button starts the season's first episode. It seeks to
        // that episode's stored elapsed time, or to defaultElapsedTime when none is set.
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
            // A null season number falls back to FirstSeasonNumber, which this call set to
            // seasonNumber.
            play_resume_button_seasonNumber = singleSeasonEpisodes[0].seasonNumber
                ?: FirstSeasonNumber
        }
        Common.episodeList = episdoeDetailsCallbacksListRefined
        Common.currentSeasonEpisodeList = singleSeasonEpisodes
        episodesAdapter?.notifyDataSetChanged()
        // The delay lets the list lay out the new items before it takes focus.
        binding?.rvEpisodes?.postDelayed(Runnable {
            isEpisodeFocus = false
            binding?.rvEpisodes?.requestFocus()
        }, 500)
    }


}
