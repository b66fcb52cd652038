package com.bravovik.smarterspro.activity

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

/**
 * Screen for one series. It splits the full episode list into the season in FirstSeasonNumber and
 * points the play/resume button at one episode of that season.
 */
class SeriesInfoActivity : BaseActivity(), View.OnClickListener, SearchTVShowsInterface, SeriesInterface {
    private var binding: ActivitySeriesInfoBinding? = null

    /**
     * Holds episodes of every season. It is the source that singleSeasonEpisodes is filtered from
     * and is published as Common.episodeList.
     */
    var episdoeDetailsCallbacksListRefined = ArrayList<GetEpisdoeDetailsCallback>()
    val singleSeasonEpisodes = ArrayList<GetEpisdoeDetailsCallback>()
    var FirstSeasonNumber = 0
    var episodesAdapter: SeriesEpisodesAdapter? = null
    private var title: String? = null
    private var seriesID: String? = null
    private var containerExtension: String? = null

    /**
     * These fields describe the play/resume button's target. With a last-watched record they come
     * from that episode; otherwise they come from the first episode of the current season.
     */
    var play_resume_button_episodeID: String = ""
    var play_resume_button_containerExtension: String = ""
    var play_resume_button_episodeName: String = ""
    var play_resume_button_streamIcon: String = ""
    var play_resume_button_seasonNumber: Int = 0
    /**
     * In mode 1 this is milliseconds converted from stored elapsed seconds. In mode 0 it is parsed
     * from the first episode's elapsed_time text.
     */
    var play_resume_button_seek_time: Int = 0

    // Refreshes the resume button's progress and the episode list of the current season.
    fun updateRecentWatchedProgressBar() {
        // The status constants are compared by equality when the UI is updated, so the values
        // written into list must be these same instances' text.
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
        // Filled in a fixed order: index 0 is the season/episode label, 1 the playing status, 2
        // the watched flag or percentage. Entries are added only when the current season has
        // episodes.
        val list: MutableList<String> = java.util.ArrayList<String>()
        // Cleared so repeated calls rebuild rather than append. Common.currentSeasonEpisodeList is
        // assigned this same instance, so it is emptied too until the rebuild finishes.
        singleSeasonEpisodes.clear()
        val FLAG_WATCHED_STATUS_DEFAULT =
            StringDecryptor.decrypt(
                "ScKit-e6f1d21c9ba4a8666736406edc94be72",
                "ScKit-4009b9ec5f680660"
            )
        var flag_watched_status: String = FLAG_WATCHED_STATUS_DEFAULT
        var SEASONNUMBEr = ""
        var result_last_watch_seaosn = ""
        // 1 means a last-watched record exists for this series; 0 means none was found.
        var mode = 0
        val blistForRecentlyWatchedStatus: ArrayList<ContinueWatchingMoviesSeriesClass> =
            ArrayList<ContinueWatchingMoviesSeriesClass>()

        // Picks at most one record: the first recent entry of this series marked as last watched.
        try {
            if (AppConst.seriesRecentList != null && AppConst.seriesRecentList.isNotEmpty()) {
                for (model in AppConst.seriesRecentList) {
                    if (model != null && model.getSeriesID().equals(seriesID)) {
                        if (model.isLastWatched() == StringDecryptor.decrypt(
                                "ScKit-3e4894080a0303d17250d49eaf600898",
                                "ScKit-4009b9ec5f680660"
                            )
                        ) {
                            val blist = ContinueWatchingMoviesSeriesClass()
                            blist.seriesID = model.getSeriesID()
                            blist.episodeNumber = model.getEpisodeID()
                            blist.id = model.getEpisodeID()
                            blist.setMovieElapsedTime(model.getEpisodeElapsedTime())
                            blist.setMovieDuration(model.getEpisodeTotalDuration())
                            blist.seriesCover = model.getEpisodeThumbnail()
                            blist.mainSeriesImage = model.getEpisodeThumbnail()
                            blist.streamIcon = model.getEpisodeThumbnail()
                            blist.movieImage = model.getEpisodeThumbnail()
                            blist.recentlyWatchedStatus = model.isLastWatched()
                            blist.name = model.getEpisodeName()
                            blist.seasonNumber = Common.parseIntZero(model.getSeasonNum())
                            blist.streamType = SERIES_PLAYING_STATUS
                            blistForRecentlyWatchedStatus.add(blist)
                            break
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (blistForRecentlyWatchedStatus.size > 0) {
                mode = 1
            } else {
                // With no last-watched record, the season of the first entry in the full list
                // becomes current, so list order decides the default season. If the list is empty
                // or that season is null, the exception is swallowed and FirstSeasonNumber keeps
                // its previous value.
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

        // Snapshot of every recent entry, not filtered by seriesID. Episodes below are matched to
        // it by id alone.
        try {
            val blist: MutableList<ContinueWatchingMoviesSeriesClass> = ArrayList()
            if (AppConst.seriesRecentList != null && AppConst.seriesRecentList.isNotEmpty()) {
                for (model in AppConst.seriesRecentList) {
                    if (model != null) {
                        val blist2 = ContinueWatchingMoviesSeriesClass()
                        blist2.seriesID = model.getSeriesID()
                        blist2.episodeNumber = model.getEpisodeID()
                        blist2.id = model.getEpisodeID()
                        blist2.setMovieElapsedTime(model.getEpisodeElapsedTime())
                        // String copies are kept because the episode setters take text.
                        blist2.seriesElapsedTime =
                            java.lang.String.valueOf(model.getEpisodeElapsedTime())
                        blist2.setMovieDuration(model.getEpisodeTotalDuration())
                        blist2.seriesDurationSec =
                            java.lang.String.valueOf(model.getEpisodeTotalDuration())
                        blist2.seriesCover = model.getEpisodeThumbnail()
                        blist2.mainSeriesImage = model.getEpisodeThumbnail()
                        blist2.streamIcon = model.getEpisodeThumbnail()
                        blist2.recentlyWatchedStatus = model.isLastWatched()
                        blist2.seasonNumber = Common.parseIntZero(model.getSeasonNum())
                        blist2.streamType = SERIES_PLAYING_STATUS
                        blist.add(blist2)
                    }
                }
            }
            if (episdoeDetailsCallbacksListRefined.size > 0) {
                for (i in episdoeDetailsCallbacksListRefined.indices) {
                    // The last-watched episode's season becomes FirstSeasonNumber here, inside the
                    // same pass. The season filter below uses whatever value FirstSeasonNumber
                    // holds at each index.
                    if (mode == 1 && blistForRecentlyWatchedStatus.isNotEmpty()) {
                        // Episode ids are compared as strings, so the recent entry's id is
                        // converted with toString() first.
                        if (episdoeDetailsCallbacksListRefined.get(i).id.equals(
                                blistForRecentlyWatchedStatus.get(0).id.toString()
                            )
                        ) {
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
                                // Stored elapsed time is in seconds. For example, 90 s becomes
                                // 90000 ms for the player seek.
                                play_resume_button_seek_time =
                                    TimeUnit.SECONDS.toMillis(
                                        blistForRecentlyWatchedStatus.get(0).movieElapsedTime ?: 0L
                                    ).toInt()
                            } catch (ignored: Exception) {
                            }
                            var percentage = 0
                            try {
                                // Float division never throws here. For example, 600 of 2400 gives
                                // 25. A 0/0 gives NaN, which rounds to 0, and a positive value
                                // over 0 rounds to Int.MAX_VALUE.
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
                        if (blist.isNotEmpty()) {
                            // A match copies progress onto the episode and stops. In mode 0, every
                            // non-matching entry before a match resets the episode's elapsed time
                            // to "" and its percentage to 0. In mode 1, unmatched episodes keep
                            // whatever values they already held.
                            for (j in blist.indices) {
                                if (episdoeDetailsCallbacksListRefined.get(i).id.equals(
                                        blist.get(j).id.toString()
                                    )
                                ) {
                                    episode.setElapsed_time(blist.get(j).seriesElapsedTime)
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
                                    // Duration is passed on as text, in the same seconds unit it
                                    // was stored in.
                                    episode.setDuration_sec(
                                        blist.get(j).movieDuration.toString()
                                    )
                                    episode.setEpisode_watched_percentage(percentage)
                                    break
                                }
                                if (mode == 0) {
                                    episode.setElapsed_time("")
                                    episode.setEpisode_watched_percentage(0)
                                }
                            }
                        } else if (mode == 0) {
                            episode.setElapsed_time("")
                            episode.setEpisode_watched_percentage(0)
                        }
                        // The same episode object from the full list is added, so the progress set
                        // above is visible through both lists.
                        singleSeasonEpisodes.add(episode)
                    }
                }
                if (singleSeasonEpisodes.size > 0) {
                    // With no last-watched record, the button targets the first episode of the
                    // current season. Its seek position comes from that episode's elapsed_time.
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
                                // Used when the episode has no elapsed_time, so that parseIntZero
                                // has text to read.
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
                    // Other screens read these shared lists. currentSeasonEpisodeList is the same
                    // instance, not a copy.
                    Common.episodeList = episdoeDetailsCallbacksListRefined
                    Common.currentSeasonEpisodeList = singleSeasonEpisodes
                    try {
                        // Index order must match the reads below: label, status, flag.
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
                // If the status matches neither constant, the progress bar visibility is left as
                // it was.
                if (list.get(1).length > 0) {
                    if (list.get(1) == SERIES_PLAYING_STATUS_DEFAULT) {
                        binding?.pbButtonRecentWatch?.visibility = View.GONE
                    }
                    if (list.get(1) == SERIES_PLAYING_STATUS_RESUME) {
                        binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                    }
                }
                if (list.get(2).length > 0) {
                    if (list.get(2) != FLAG_WATCHED_STATUS_DEFAULT) {
                        binding?.pbButtonRecentWatch?.progress = Common.parseIntZero(list.get(2))
                        binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
                        binding?.tvWatchNow?.text =
                            resources.getString(R.string.small_resume)
                    } else {
                        binding?.tvWatchNow?.text =
                            resources.getString(R.string.watch_now)
                        // The progress value is updated before the bar is hidden, so it does not
                        // keep an older percentage.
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
                // The adapter is notified only after singleSeasonEpisodes has been rebuilt. These
                // labels still update when list is empty.
                if (episodesAdapter != null && binding?.rvEpisodes != null) episodesAdapter!!.notifyDataSetChanged()
                binding?.tvSeasons?.text =
                    resources.getString(R.string.season_number) + " " + FirstSeasonNumber
                // The count is the number of episodes in the current season only, not the whole
                // series.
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
}
