package com.bravovik.smarterspro.fragment

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.adapter.CategoriesAdapter
import com.bravovik.smarterspro.adapter.HomeFragmentSliderAdapter
import com.bravovik.smarterspro.adapter.MoviesContinueWatchingPosterAdapter
import com.bravovik.smarterspro.adapter.MoviesTopAddedPosterAdapter
import com.bravovik.smarterspro.adapter.SeriesContinueWatchingPosterAdapter
import com.bravovik.smarterspro.adapter.SeriesTopAddedPosterAdapter
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.FragmentHomeBinding
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import protection.strings.runtime.core.text.decoding.StringDecoder

class HomeFragment : Fragment(), View.OnClickListener, CustomKeyboardCallbackListener {

    private var DPADLastPressTimeVOD: Long = 0
    val DpadPauseTime = 300

    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var firstTimeFocus = false
    private var screenNumber = 0
    private var imageUrl = 0

    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null
    private var slideLeft: Animation? = null

    private var binding: FragmentHomeBinding? = null

    private lateinit var linearLayout: LinearLayoutManager

    private var PageImages: ArrayList<String>? = null

    var rootNode = ""

    private var liveStreamDBHandler: LiveStreamDBHandler? = null

    private var MovieRecentlyWatchedValueEventListener: ValueEventListener? = null
    private var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null
    private lateinit var Transformers: ArrayList<ViewPager2.PageTransformer>
    private var transformerNameList: ArrayList<String>? = null
    private var firebaseDBReference: DatabaseReference? = null
    private var handler: Handler? = null
    private var homeSliderList: List<RecentMoviesInfoModel>? = null
    private var homeSliderListTemp: ArrayList<RecentMoviesInfoModel>? = null
    private lateinit var setSliderImages: ArrayList<RecentMoviesInfoModel>
    private var pagerAdapter: HomeFragmentSliderAdapter? = null
    private var sliderListener: j5.a_2.h_2? = null
    private var page = 0
    private var pauseChangePhotoEffect = false
    private lateinit var runnable: Runnable
    private var scale = 0f
    private var selectdeIndex = 0
    private var rowIndex = -1
    private var sliderSlideDelay = 7000
    private var uk: String? = null
    private var ukd: String? = null
    private var una: String? = null
    private var unad: String? = null

    private var adapterContinueWatchingMovies: MoviesContinueWatchingPosterAdapter? = null
    private var adapterContinueWatchingSeries: SeriesContinueWatchingPosterAdapter? = null
    private var adapterRecentlyAddedMovies: MoviesTopAddedPosterAdapter? = null
    private var adapterRecentlyAddedSeries: SeriesTopAddedPosterAdapter? = null

    private var shouldCloseDialog = false

    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    private var layoutManagerRecentlyAdded: RecyclerView.LayoutManager? = null


    private var onCreate = false
    private var rvCategories: RecyclerView? = null
    private var adapterCategories: CategoriesAdapter? = null

    private fun addToFavProceed() {
        var isMovieStream = false
        var fav: String = ""
        var getStreamType: String = ""
        var getStreamId: String = ""

        // Any exception, including binding!! on a destroyed view, ends the toggle silently, before
        // any Firebase call is made if it happens in the lookup.
        try {
            // With a null or empty slider list, id and type stay empty strings, so neither type
            // branch below matches.
            homeSliderList?.let {
                if (it.isNotEmpty()) {
                    getStreamId = homeSliderList?.get(binding!!.viewpager2Slider.currentItem)?.streamID.toString()
                    getStreamType = homeSliderList?.get(binding!!.viewpager2Slider.currentItem)?.type.toString()
                }
            }

            addRemoveFavoriteButtonClicked(getStreamId)

            val streamType = getStreamType
            // The type strings are compared with ==, so a type matching neither the movie value
            // nor the series value at 138 leaves fav empty and takes the add path.
            isMovieStream = streamType == StringDecoder.decode(
                "ScKit-bc9812fe13cc48486e1088437202ee6b",
                "ScKit-4295e41f99e4634a"
            )

            // Marks an item that is already in the favourites list
            val alreadyFavourite = StringDecoder.decode(
                "ScKit-04fe103298d3629cf7073ef5ec323161",
                "ScKit-4295e41f99e4634a"
            )

            if (isMovieStream) {
                val addRemoveFavList = AppConst.movieFavouritesList
                val favNumber = getStreamId
                for (i in addRemoveFavList) {
                    if (i.streamId == favNumber) {
                        fav = alreadyFavourite
                        break
                    }
                }
            } else if (getStreamType == StringDecoder.decode(
                    "ScKit-1e201ce97624d2831ca203130b8e7be3",
                    "ScKit-4295e41f99e4634a"
                )
            ) {
                val addRemoveFavList = AppConst.seriesFavouritesList
                val favNumber = getStreamId
                for (i in addRemoveFavList) {
                    // Series entries hold a numeric seriesID, so it is turned into a string before
                    // comparing with the slider's string id.
                    if (i.seriesID.toString() == favNumber) {
                        fav = alreadyFavourite
                        break
                    }
                }
            }

            // Remove or add the item from or to Firebase Realtime DB
            if (fav == alreadyFavourite) {
                deleteFavoriteFromFirebaseRealtimeDatabase(getStreamId, getStreamType)
            } else {
                addFavoriteIntoFirebaseRealtimeDatabase(getStreamId, getStreamType)
            }

        } catch (ignored: Exception) {
        }
    }

    var currentlySelectedType = ""
    /**
     * -1 means no slider item has been chosen yet.
     */
    var currentlySelectedPosition = -1
    private fun initializeOnClickListners() {
        try {
            binding?.llMoreInfo?.setOnClickListener(this)
            binding?.llAddToFav?.setOnClickListener(this)
        } catch (ignored: Exception) {

        }
    }

    private fun moreInfoProceed() {
        // Set before the try, so the flag stays true even when the lookup below throws.
        AppConst.notPlayedFromContinueWatching = true
        try {

            if (homeSliderList != null) {
                if (homeSliderList?.size!! > 0) {
                    // These are fields, so with a null or empty list they keep the values from an
                    // earlier call.
                    currentlySelectedType =
                        homeSliderList?.get(binding!!.viewpager2Slider.currentItem)?.type.toString()
                    currentlySelectedPosition = binding!!.viewpager2Slider.currentItem
                }
            }

            // Blocked slider items ask for the password before their info opens
            val isBlocked = blockedPositions.isNotEmpty() && blockedPositions.contains(binding?.viewpager2Slider?.currentItem)

            if (isBlocked) {
                (context as? DashboardActivity)?.showDialogShadow()
                try {
                    // Clears every pending callback and message on this handler while the password
                    // dialog is up.
                    handler?.removeCallbacksAndMessages(null)
                } catch (e: Exception) {
                }

                Common.showPasswordDialog(context, this, lifecycleScope)
            } else {
                // There is no else branch, so an unmatched type opens nothing.
                when (currentlySelectedType) {
                    StringDecoder.decode(
                        "ScKit-b549ccb2f33629922b838a5fa6dba944",
                        "ScKit-05fcc952db6c6488"
                    ) -> proceedToMovieInfoActivity(currentlySelectedPosition)
                    StringDecoder.decode(
                        "ScKit-7eb4bd6d275eb1e4395f31e4db1e1de3",
                        "ScKit-05fcc952db6c6488"
                    ) -> proceedToSeriesInfoActivity(currentlySelectedPosition)
                }
            }

        } catch (ignored: Exception) {
        }
    }

    var transaction: FragmentTransaction? = null
    var popupWindow: PopupWindow? = null
    private var shouldAnimateMoviesInfo = false
    private var shouldAnimateSeriesInfo = false
    private val posterAutoScrollTime = 10000
    private var emptySeries: Boolean = false
    private var emptyMovies = false

    /**
     * Both handlers are bound to the main looper, so posted work runs on the UI thread.
     */
    private var handlerMovieNameFade = Handler(Looper.getMainLooper())
    private var handlerSeriesInfo = Handler(Looper.getMainLooper())
    var currentlyZoomRecyclerViewIndex = -1
    private val DpadPauseTimeLeftRight = 150
    private var requestEnabled = true
    var dateFormat: DateFormat? = null
    private var currentDate: Date? = null
    var fullDateFormat: SimpleDateFormat? = null
    var elapsedValue: String? = null
    private var formattedWatchTime: String? = null

    private var blockedPositions = ArrayList<Int>()

    companion object {
         // Takes the fragment explicitly because the companion has no instance. The icon is set
         // first and regardless of databaseError, and the local favourites list is then updated to
         // match the delete.
         private fun deleteFavoriteCallback(
             homeFragment: HomeFragment,
             type: String,
             streamId: String,
             databaseError: DatabaseError?,
             databaseReference: DatabaseReference
         ) {
             homeFragment.binding?.ivAddToFav?.setImageResource(R.drawable.remove_from_fav)
             // The movie value uses the same encoded pair as addToFavProceed, and the series value
             // uses the same pair as moreInfoProceed, so callers must pass those exact type
             // strings.
             when (type) {
                 StringDecoder.decode(
                     "ScKit-bc9812fe13cc48486e1088437202ee6b",
                     "ScKit-4295e41f99e4634a"
                 ) -> {
                     if (AppConst.movieFavouritesList.isNotEmpty()) {
                         // Removal stops at the first match; the break also keeps the loop from
                         // reading indices that shifted after removeAt.
                         for (i in AppConst.movieFavouritesList.indices) {
                             if (AppConst.movieFavouritesList[i].streamId == streamId) {
                                 AppConst.movieFavouritesList.removeAt(i)
                                 break
                             }
                         }
                     }
                 }

                 StringDecoder.decode(
                     "ScKit-7eb4bd6d275eb1e4395f31e4db1e1de3",
                     "ScKit-05fcc952db6c6488"
                 ) -> {
                     if (AppConst.seriesFavouritesList.isNotEmpty()) {
                         for (i in AppConst.seriesFavouritesList.indices) {
                             if (AppConst.seriesFavouritesList[i].seriesID.toString() == streamId) {
                                 AppConst.seriesFavouritesList.removeAt(i)
                                 break
                             }
                         }
                     }
                 }
             }
         }

    }
}
