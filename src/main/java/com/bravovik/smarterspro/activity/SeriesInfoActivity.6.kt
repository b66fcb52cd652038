package com.bravovik.smarterspro.activity

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.PopupWindow
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.ActivitySeriesInfoBinding
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common

class SeriesInfoActivity : BaseActivity(), View.OnClickListener, SearchTVShowsInterface,
    SeriesInterface {

    private var seriesID: String? = null

    var liveStreamDBHandler: LiveStreamDBHandler? = null
    private var FirstSeasonNumber = 0
    private var firebaseDBReference: DatabaseReference? = null
    private lateinit var rootNode: String

    private var popupWindow: PopupWindow? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null

    private var trans_bottom_in: Animation? = null

    private var fade_out: Animation? = null

    private var binding: ActivitySeriesInfoBinding? = null
    private var currentlySelectedSeasonIndex = 0

    /**
     * Hides the cast shimmer together with the whole cast section. Any view exception is ignored
     * so that closing the screen cannot crash here.
     */
    private fun stopCastShimmer() {
        try {
            binding?.rvCastAndCrewShimmer?.d()
            binding?.rvCastAndCrewShimmer?.setAnimation(fade_out)
            binding?.rvCastAndCrewShimmer?.visibility = View.GONE
            binding?.clCastAndCrew?.setAnimation(fade_out)
            binding?.clCastAndCrew?.visibility = View.GONE
            binding?.clMoreLikeThis?.setAnimation(trans_bottom_in)
        } catch (ignore: Exception) {

        }
    }

    private fun stopSeriesInfoShimmer() {
        try {
            binding?.shimmer1?.d()
            binding?.shimmer2?.d()
            binding?.shimmer3?.d()
            binding?.shimmer1?.setAnimation(fade_out)
            binding?.shimmer2?.setAnimation(fade_out)
            binding?.shimmer3?.setAnimation(fade_out)
            binding?.shimmer1?.visibility = View.GONE
            binding?.shimmer2?.visibility = View.GONE
            binding?.shimmer3?.visibility = View.GONE
        } catch (ignore: Exception) {

        }
    }

    internal fun updateRecentlyPlayedSeriesEpisodeInfo() {
        // Runs on the main thread 250 ms later, because the lambda updates views and
        // FirstSeasonNumber.
        Handler(Looper.getMainLooper()).postDelayed(
            { updateRecentlyPlayedSeriesEpisodeInfoLambda6(this) },
            250
        )
    }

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
                            // Callbacks can finish after the user has moved to another series, so
                            // the heart icon changes only when the id matches the series shown.
                            // While seriesID is null, toString() gives "null", which no real
                            // stream id equals.
                            if (seriesID.toString() == streamId) {
                                binding?.ivFav?.setImageResource(R.drawable.add_to_fav_heart)
                            }

                            if (!AppConst.seriesFavouritesList.isNullOrEmpty()) {
                                var favIDAvailable = ""
                                // Looks for the series in the in-memory favourites so the list
                                // mirrors the database without a reload.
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

    fun addRemoveFavoriteButtonClicked(streamId: String) {
        // Only sets the shared flag. The favourite status is rechecked elsewhere when that flag is
        // read.
        AppConst.shouldCheckFavoriteStatusInSeries = true
    }

    override fun atStart() {
    }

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
                        // Same guard as in the add callback: only the series on screen gets its
                        // icon changed.
                        if (seriesID.toString() == streamId) {
                            binding?.ivFav?.setImageResource(R.drawable.remove_from_fav)
                        }

                        if (!AppConst.seriesFavouritesList.isNullOrEmpty()) {
                            for (i in AppConst.seriesFavouritesList!!.indices) {
                                if (AppConst.seriesFavouritesList?.get(i)?.seriesID.toString() == streamId) {
                                    AppConst.seriesFavouritesList?.removeAt(i)
                                    // The index range was fixed before removeAt, so continuing the
                                    // loop could read past the shortened list. Stopping here also
                                    // removes only the first entry with this id.
                                    break
                                }
                            }
                        }
                    }
                })
        } catch (ignore: Exception) {

        }
    }

    fun dismissPopupWindow(
        seasonSelected: Boolean,
        selectedSeasonNum: Int?,
        seasonNumIndexPosition: Int
    ) {
        // Stored before the try block, so the index is kept even when selectedSeasonNum is null
        // and the !! below throws.
        currentlySelectedSeasonIndex = seasonNumIndexPosition
        try {
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
            // A null season number throws, the exception is swallowed, and the current season
            // stays as it was.
            updateSeason(selectedSeasonNum!!)
        } catch (ignore: Exception) {

        }
    }

    companion object {
        private fun updateRecentlyPlayedSeriesEpisodeInfoLambda6(activity: SeriesInfoActivity) {
            if (AppConst.shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds) {
                val season =
                    activity.loginPreferencesSharedPref?.getString(
                        AppConst.LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_SEASON,
                        ""
                    )

                // Only a non-empty saved season replaces FirstSeasonNumber. An empty string keeps
                // the previous value.
                if (season?.length!! > 0) {
                    activity.FirstSeasonNumber = Common.parseIntZero(season)
                }
            }

            // The progress bar is refreshed whether or not the played-more-than-10-seconds flag is
            // set.
            activity.updateRecentWatchedProgressBar()
        }

        /**
         * Scrolls the episode list back to the first item.
         */
        private fun updateSeasonLambda5(activity: SeriesInfoActivity) {
            activity.binding?.rvEpisodes?.s1(0)
        }
    }
}
