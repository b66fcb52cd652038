package com.bravovik.smarterspro.activity

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ProgressBar
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.callback.SeasonsDetailCallback
import com.bravovik.smarterspro.databinding.ActivitySeriesInfoBinding
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.pojo.FirebaseRecentSeriesEpisodesModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.util.concurrent.TimeUnit

/**
 * This screen lists a series' seasons and episodes and drives the play or resume button from the
 * recent-watch list in AppConst.
 */
class SeriesInfoActivity : BaseActivity(), View.OnClickListener, SearchTVShowsInterface, SeriesInterface {
    private var FirstSeasonNumber: Int = 0
    private var fade_in: Animation? = null
    private var fade_out: Animation? = null
    /**
     * These lateinit fields are set only when the episode list is non-empty. Reading one before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var play_resume_button_containerExtension: String
    private var play_resume_button_seasonNumber: Int = 0
    private lateinit var play_resume_button_episodeID: String
    private lateinit var play_resume_button_episodeName: String
    private lateinit var play_resume_button_streamIcon: String
    private var play_resume_button_seek_time: Int = 0
    private var title: String? = null
    private var containerExtension: String? = null
    private var seriesID: String? = null
    private var context: Context? = null
    private var binding: ActivitySeriesInfoBinding? = null

    private val seasonsDetailCallbacks1: ArrayList<SeasonsDetailCallback> = ArrayList()

    private val episdoeDetailsCallbacksList: ArrayList<GetEpisdoeDetailsCallback> = ArrayList()

    private var episdoeDetailsCallbacksListRefined: ArrayList<GetEpisdoeDetailsCallback> = ArrayList()

    private val seasonsArray: ArrayList<Int> = ArrayList()

    private val singleSeasonEpisodes: ArrayList<GetEpisdoeDetailsCallback> = ArrayList()

    /**
     * This builds the episode list for one season and sets up the play or resume target. Any
     * exception ends the method silently.
     */
    fun set_episode_data() {
        try {
            // This is a reference assignment, not a copy: both fields point at the same list, so
            // any later change through either name is seen through the other.
            episdoeDetailsCallbacksListRefined = episdoeDetailsCallbacksList
            if (binding?.rvEpisodes != null && episdoeDetailsCallbacksListRefined.size != 0) {
                Common.setEpisodeList(episdoeDetailsCallbacksListRefined)
                val num = episdoeDetailsCallbacksListRefined[0].seasonNumber
                // The first episode's season is the default selection. A null season number throws
                // here, and the outer catch then skips everything below, including hiding the
                // shimmer.
                FirstSeasonNumber = num!!
                // Both lists are cleared before they are rebuilt, so repeated calls do not add
                // duplicates.
                singleSeasonEpisodes.clear()
                seasonsArray.clear()
                binding?.clSeasons?.visibility = View.VISIBLE
                val arrayList2 = ArrayList<ContinueWatchingMoviesSeriesClass>()
                // This is decoded once and reused as the stream type for every entry built below.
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
                // z is true when there is no episode to resume
                var z = true
                if (arrayList2.size > 0) {
                    z = false
                }
                if (z) {
                    binding?.tvSeasons?.text =
                        context?.getString(R.string.season_number) + ' ' + FirstSeasonNumber
                    binding?.tvSeasonEpisode?.text = "S" + FirstSeasonNumber + StringDecryptor.decrypt(
                        "ScKit-76b600e5722a688cf3ccbe799ef6aece",
                        "ScKit-44fe555d9b0dbb4a"
                    )
                    binding?.tvSeasonEpisode?.visibility = View.VISIBLE
                    binding?.pbButtonRecentWatch?.visibility = View.GONE
                }
                val arrayList3 = ArrayList<ContinueWatchingMoviesSeriesClass>()
                // Unlike the lookup above, this takes every recent entry of every series. The
                // episode loop later matches entries only by episode id, not by series id.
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
                for (size2 in episdoeDetailsCallbacksListRefined.indices) {
                    if (!z) {
                        // There is no break here, so if several episodes share the resumed id, the
                        // last one decides the season and the button data.
                        if (episdoeDetailsCallbacksListRefined[size2].id!! == arrayList2[0].id.toString()) {
                            val num2 = episdoeDetailsCallbacksListRefined[size2].seasonNumber
                            // The season shown is replaced with the season of the resumed episode.
                            // The collection loop below filters on this value, so this must run
                            // before it. The resumed episode's season is then listed, not the
                            // first one.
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
                            } catch (unused10: Exception) {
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
                                        // Elapsed time is stored in seconds and converted to
                                        // milliseconds here: 90 s becomes 90000. toInt keeps only
                                        // the low 32 bits, so values above about 596 hours of
                                        // milliseconds wrap around.
                                        play_resume_button_seek_time = TimeUnit.SECONDS.toMillis(
                                            arrayList2[0].movieElapsedTime!!
                                        ).toInt()
                                    } catch (unused: Exception) {
                                    }
                                } catch (unused: Exception) {
                                }
                                var round = 0
                                try {
                                    // The division is done in floating point, so it never throws.
                                    // Example: 30 s of 120 s is 0.25, which gives 25. A zero
                                    // duration gives NaN, which rounds to 0, or infinity, which
                                    // rounds to Int.MAX_VALUE.
                                    round = Math.round(progress.toFloat() / duration * 100)
                                } catch (unused2: Exception) {
                                }
                                // Progress that rounds to 0, for example 0.4 %, hides the bar
                                // instead of showing it empty.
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
                    // A null season number on any episode throws at this point, and the rest of
                    // the method is abandoned.
                    if (episode.seasonNumber!! == FirstSeasonNumber) {
                        for (recentIndex in arrayList3.indices) {
                            if (episdoeDetailsCallbacksListRefined[position].id!! == arrayList3[recentIndex].id.toString()) {
                                // elapsed_time holds the elapsed seconds as text, taken from the
                                // matching recent entry.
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
                                // A null duration becomes the text "null" here, because Kotlin's
                                // toString on a nullable value never throws.
                                episode.duration_sec = arrayList3[recentIndex].movieDuration.toString()
                                break
                            }
                        }
                        singleSeasonEpisodes.add(episode)
                    }
                    // This keeps each distinct season once, in the order of its first appearance,
                    // across all episodes and not only the selected season.
                    if (!seasonsArray.contains(episode.seasonNumber)) {
                        seasonsArray.add(episode.seasonNumber!!)
                    }
                }
                if (!seasonsArray.isEmpty()) {
                    // The season picker arrow is shown only when there is more than one season to
                    // switch to.
                    if (seasonsArray.size > 1) {
                        binding?.ivSeasonsArrow?.visibility = View.VISIBLE
                    } else {
                        binding?.ivSeasonsArrow?.visibility = View.GONE
                    }
                }
                if (singleSeasonEpisodes.size > 0) {
                    binding?.tvEpisodes?.text =
                        resources.getString(R.string.episodes) + StringDecryptor.decrypt(
                            "ScKit-5e4451fdd6b5c357f7a72d7c1d386571",
                            "ScKit-ed1195cbe7b4eb57"
                        ) + singleSeasonEpisodes.size + ")"
                }
                // With nothing to resume, the first episode of the selected season becomes the
                // play target. Its seek time comes from its stored elapsed time if it has one;
                // otherwise the decoded default passes through parseIntZero.
                if (z && singleSeasonEpisodes.size > 0) {
                    try {
                        play_resume_button_episodeID = singleSeasonEpisodes[0].id!!
                    } catch (unused7: Exception) {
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
                    } catch (unused8: Exception) {
                    }
                    play_resume_button_seek_time = Common.parseIntZero(str)
                    play_resume_button_streamIcon = singleSeasonEpisodes[0].movieImage!!
                    play_resume_button_seasonNumber = singleSeasonEpisodes[0].seasonNumber!!
                }
                Common.setEpisodeList(episdoeDetailsCallbacksListRefined)
                // When there are no seasons, the seasons list is not pushed at all.
                if (seasonsDetailCallbacks1.size > 0) {
                    Common.setSeasonsList(seasonsDetailCallbacks1)
                }
                // This must run after singleSeasonEpisodes is fully built and before the adapter
                // is set.
                Common.setCurrentSeasonEpisodeList(singleSeasonEpisodes)
                setEpisodesAdapter(false)
            }
            // These steps run even when the episode list is empty, so the shimmer is always
            // replaced by the list view unless an exception was thrown earlier.
            binding?.rvEpisodesShimmer?.d()
            binding?.rvEpisodesShimmer?.animation = fade_out
            binding?.rvEpisodesShimmer?.visibility = View.GONE
            binding?.rvEpisodes?.animation = fade_in
            binding?.rvEpisodes?.visibility = View.VISIBLE
        } catch (unused11: Exception) {
        }
    }

    fun showDialogShadow() {
        try {
            binding?.viewDialogShadow?.visibility = View.VISIBLE
        } catch (unused: Exception) {
        }
    }

}
