/*
 * Runs a home screen fragment with three parts: a looping ViewPager2 slider built from
 * AppConst.homeFragmentPosterList, two horizontal rows of recently added movies and series fed by
 * LiveData from DashboardActivity's view model, and continue-watching rows refreshed by Firebase
 * Realtime Database listeners. headerSlider fills PageImages and homeSliderListTemp. setUpAdapters
 * then attaches the pager, records locked pages and starts a main-looper Handler that advances the
 * slider. When a scroll settles, the page-change callback updates the lock overlay, redraws the
 * info panel through checkFavExists, reposts the auto-advance and wraps the pager at its end
 * pages. Favourite toggles write under rootNode in Firebase and mirror the result in the shared
 * AppConst favourites lists.
 */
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
import strings.protection.runtime.text.decoding.core.StringDecoder
import android.util.Log
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import com.bravovik.smarterspro.activity.MoviesInfoActivity
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.activity.SeriesInfoActivity
import com.bravovik.smarterspro.model.SeriesDBModel
import java.util.HashMap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.database.DataSnapshot
import com.bravovik.smarterspro.model.AdultBlockContentModel
import kotlinx.coroutines.launch
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

class HomeFragment : Fragment(), View.OnClickListener, CustomKeyboardCallbackListener {

    // GLOBAL VARIABLES AND CALLBACKS
    private var DPADLastPressTimeVOD: Long = 0
    val DpadPauseTime = 300

    /**
     * Assigned in onCreateView from AppConst.LOGIN_SHARED_PREFERENCE in private mode; stays null
     * when the fragment has no context at that point.
     */
    var loginPreferencesSharedPref: SharedPreferences? = null
    private var firstTimeFocus = false
    var screenNumber = 0
    private var imageUrl = 0

    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null
    private var slideLeft: Animation? = null

    /**
     * View binding inflated in onCreateView; it is nullable, so most view access goes through ?.
     * and the !! uses sit inside try blocks that swallow the exception a null binding would raise.
     */
    var binding: FragmentHomeBinding? = null

    private lateinit var linearLayout: LinearLayoutManager

    /**
     * One image path per slider item, built by headerSlider: the poster cover, or a fixed decoded
     * marker value for items whose category is in AppConst.adultCategoryIDList; its size plus two
     * is the page count the wrap logic works with.
     */
    private var PageImages: ArrayList<String>? = null

    /**
     * Firebase child key under which this user's favourites and recent items are stored; computed
     * in onCreateView by Common.getFirebaseRootNodeAddress and left empty if that call throws.
     */
    var rootNode = ""

    var liveStreamDBHandler: LiveStreamDBHandler? = null

    /**
     * Created once by initializeRecentlyWatchedMoviesSeriesEventListeners, attached in onStart and
     * removed in onStop; kept in fields so the very instance that was added can later be removed.
     */
    var MovieRecentlyWatchedValueEventListener: ValueEventListener? = null
    var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null
    private lateinit var Transformers: ArrayList<ViewPager2.PageTransformer>
    private var transformerNameList: ArrayList<String>? = null
    @JvmField
    var firebaseDBReference: DatabaseReference? = null
    /**
     * Main-looper handler for the slider auto-advance; every pause path clears it with
     * removeCallbacksAndMessages(null), which drops all posted runnables, not only the slider one.
     */
    private var handler: Handler? = null
    /**
     * List the slider reads by pager position (currentItem); after setUpAdapters it is the
     * adapter's own list, so index i here describes page i.
     */
    private var homeSliderList: List<RecentMoviesInfoModel>? = null
    /**
     * Items collected by headerSlider in the same order as PageImages before both are handed to
     * the adapter.
     */
    private var homeSliderListTemp: ArrayList<RecentMoviesInfoModel>? = null
    private lateinit var setSliderImages: ArrayList<RecentMoviesInfoModel>
    private var pagerAdapter: HomeFragmentSliderAdapter? = null
    private var page = 0
    private var pauseChangePhotoEffect = false
    private var runnable: Runnable? = null
    /**
     * Screen density, set in onCreateView.
     */
    var scale = 0f
    private var selectdeIndex = 0
    /**
     * Copied into AppConst.rowIndex when movie info opens; nothing in this class moves it from -1.
     */
    private var rowIndex = -1
    /**
     * Auto-advance interval in milliseconds (7000 ms, 7 seconds), used for every postDelayed of
     * the slider runnable.
     */
    private var sliderSlideDelay = 7000
    private var uk: String? = null
    var ukd: String? = null
    private var una: String? = null
    var unad: String? = null

    /**
     * Continue-watching adapters; this class refreshes or empties them but never creates them, and
     * every use goes through ?. so a null adapter is skipped.
     */
    var adapterContinueWatchingMovies: MoviesContinueWatchingPosterAdapter? = null
    var adapterContinueWatchingSeries: SeriesContinueWatchingPosterAdapter? = null
    private var adapterRecentlyAddedMovies: MoviesTopAddedPosterAdapter? = null
    private var adapterRecentlyAddedSeries: SeriesTopAddedPosterAdapter? = null

    private var shouldCloseDialog = false

    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    private var layoutManagerRecentlyAdded: RecyclerView.LayoutManager? = null


    private var onCreate = false
    private var rvCategories: RecyclerView? = null

    /**
     * Toggles the favourite state of the slider item on screen. It reads the item's id and type,
     * then searches the shared AppConst favourites list for that type. If the id is found, the
     * item is deleted from Firebase; otherwise it is added. Any exception, including one from a
     * null binding, ends the method silently with nothing written.
     */
    private fun addToFavProceed() {
        var isMovieStream = false
        var fav: String = ""
        var getStreamType: String = ""
        var getStreamId: String = ""

        try {
            homeSliderList?.let {
                if (it.isNotEmpty()) {
                    // currentItem doubles as the index into homeSliderList, which works because
                    // that list is taken from the pager adapter.
                    getStreamId = homeSliderList?.get(binding!!.viewpager2Slider.currentItem)?.streamID.toString()
                    getStreamType = homeSliderList?.get(binding!!.viewpager2Slider.currentItem)?.type.toString()
                }
            }

            // Only raises AppConst.shouldCheckFavoriteStatusInMovies; the id argument is not used
            // by that method.
            addRemoveFavoriteButtonClicked(getStreamId)

            val streamType = getStreamType
            // Movie items are recognised by equality with this decoded type value; the same key
            // pair selects the movie branch in every method of this class.
            isMovieStream = streamType == StringDecoder.decode(
                "ScKit-9b9f2d2c72eeca5c692b0fa507d9c66b",
                "ScKit-08ed4c930335ca38"
            )

            // Marks an item that is already in the favourites list
            val alreadyFavourite = StringDecoder.decode(
                "ScKit-04fe103298d3629cf7073ef5ec323161",
                "ScKit-4295e41f99e4634a"
            )

            // Only the list for the item's type is searched: movies match on streamId, series on
            // seriesID converted to text because getStreamId is a string; the first match is
            // enough, so the loop breaks.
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
                    "ScKit-f2d238000f3bb1f0d65db0cbdd8522c8",
                    "ScKit-7e6e34def4346242"
                )
            ) {
                val addRemoveFavList = AppConst.seriesFavouritesList
                val favNumber = getStreamId
                for (i in addRemoveFavList) {
                    if (i.seriesID.toString() == favNumber) {
                        fav = alreadyFavourite
                        break
                    }
                }
            }

            // Remove or add the item from or to Firebase Realtime DB
            if (fav == alreadyFavourite) {
                // This method itself leaves the local favourites list alone; the removal result is
                // handled by the listener passed to removeValue.
                deleteFavoriteFromFirebaseRealtimeDatabase(getStreamId, getStreamType)
            } else {
                // The add path updates the icon and the local list in its completion callback.
                addFavoriteIntoFirebaseRealtimeDatabase(getStreamId, getStreamType)
            }

        } catch (ignored: Exception) {
        }
    }

    /**
     * Type and pager position of the item chosen in moreInfoProceed; they persist while the
     * password dialog is open so onSubmitButtonPressed can open the same item, and -1 means
     * nothing has been chosen yet.
     */
    var currentlySelectedType = ""
    var currentlySelectedPosition = -1
    /**
     * Routes both slider buttons to onClick; it needs the binding, which onCreateView inflates
     * just before calling this.
     */
    private fun initializeOnClickListners() {
        try {
            binding?.llMoreInfo?.setOnClickListener(this)
            binding?.llAddToFav?.setOnClickListener(this)
        } catch (ignored: Exception) {

        }
    }

    /**
     * Opens the info screen for the current slider item, or asks for a password first when the
     * page is in blockedPositions. The selected type and position are stored in fields before the
     * dialog opens, because onSubmitButtonPressed reads them once the user confirms. It also sets
     * AppConst.notPlayedFromContinueWatching, the flag under which onStart and onStop attach and
     * detach the recent-items listeners.
     */
    private fun moreInfoProceed() {
        AppConst.notPlayedFromContinueWatching = true
        try {

            if (homeSliderList != null) {
                if (homeSliderList?.size!! > 0) {
                    currentlySelectedType =
                        homeSliderList?.get(binding!!.viewpager2Slider.currentItem)?.type.toString()
                    currentlySelectedPosition = binding!!.viewpager2Slider.currentItem
                }
            }

            // Blocked slider items ask for the password before their info opens
            val isBlocked = blockedPositions.isNotEmpty() && blockedPositions.contains(binding?.viewpager2Slider?.currentItem)

            // Blocked page: dim the activity and stop the auto-advance so the page under the
            // dialog stays put; onCancelButtonPressed starts it again.
            if (isBlocked) {
                (context as? DashboardActivity)?.showDialogShadow()
                try {
                    handler?.removeCallbacksAndMessages(null)
                } catch (e: Exception) {
                }

                // The fragment is passed as the CustomKeyboardCallbackListener, so the dialog's
                // outcome arrives in onSubmitButtonPressed or onCancelButtonPressed.
                Common.showPasswordDialog(context, this, lifecycleScope)
            } else {
                // A type equal to neither decoded value opens nothing.
                when (currentlySelectedType) {
                    StringDecoder.decode(
                        "ScKit-9b9f2d2c72eeca5c692b0fa507d9c66b",
                        "ScKit-08ed4c930335ca38"
                    ) -> proceedToMovieInfoActivity(currentlySelectedPosition)
                    StringDecoder.decode(
                        "ScKit-f2d238000f3bb1f0d65db0cbdd8522c8",
                        "ScKit-7e6e34def4346242"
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
    var emptySeries: Boolean = false
    var emptyMovies = false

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

    /**
     * Pager positions whose image path equals headerSlider's marker value; reset by headerSlider,
     * filled by setUpAdapters, and read by the scroll callback and moreInfoProceed to show the
     * lock and require a password.
     */
    private var blockedPositions = ArrayList<Int>()

    /**
     * ↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_
     * ↓                    DATA OBSERVERS                                          ↓
     * ↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_
     */
    private fun observeRecyclerviewTopAddedMovies() {
        // Observes the view model's recently added movies with the view lifecycle owner, so
        // updates stop when the view is destroyed; the cast throws when the host is not a
        // DashboardActivity, and the catch then hides the row.
        try {
            (context as DashboardActivity).viewModelClass.recentlyAddedVODList.observe(
                viewLifecycleOwner
            ) {
                // An empty list hides this row, and also swaps the whole content area for the
                // no-content container if the series row already reported empty; whichever
                // observer sees the second empty list makes that swap. A null list has size null,
                // not 0, so it takes the other branch.
                if (it?.size == 0) {
                    emptyMovies = true
                    hideMoviesTopAddedSection()
                    // checking series empty state
                    if (emptySeries) {
                        binding?.clContentContainer?.visibility = View.GONE
                        binding?.containerNoContent?.visibility = View.VISIBLE
                    }
                } else {
                    // Any non-empty list brings the content area back, even after an earlier empty
                    // state.
                    binding?.containerNoContent?.visibility = View.GONE
                    binding?.clContentContainer?.visibility = View.VISIBLE
                    adapterRecentlyAddedMovies?.updateDataSet(it)
                }
            }
        } catch (_: Exception) {
            hideMoviesTopAddedSection()
        }
    }

    private fun observeRecyclerviewTopAddedSeries() {
        // Mirror of the movies observer for the recently added series row; both observers share
        // the emptyMovies and emptySeries flags.
        try {
            (context as DashboardActivity).viewModelClass.recentlyAddedSeriesList.observe(
                viewLifecycleOwner
            ) {
                if (it?.size == 0) {
                    emptySeries = true
                    hideSeriesTopAddedSection()
                    // checking movies empty state
                    if (emptyMovies) {
                        binding?.clContentContainer?.visibility = View.GONE
                        binding?.containerNoContent?.visibility = View.VISIBLE
                    }
                } else {
                    binding?.containerNoContent?.visibility = View.GONE
                    binding?.clContentContainer?.visibility = View.VISIBLE
                    adapterRecentlyAddedSeries?.updateDataSet(it)
                }
            }
        } catch (_: Exception) {
            hideSeriesTopAddedSection()
        }
    }

    /**
     * Registers the callback that does the slider's work whenever a scroll ends. listSize is the
     * pager's page count, PageImages.size + 2. Landing on the last page jumps without animation to
     * page 1, and landing on page 0 jumps to listSize - 2. With 5 images, listSize is 7, so
     * arriving at 6 jumps to 1 and arriving at 0 jumps to 5. Each call adds another callback, and
     * setUpAdapters makes one call per setup.
     */
    private fun onInfinitePageChangeCallback(listSize: Int) {
        binding?.viewpager2Slider?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // 2 analyze if the user is sliding
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    if (binding?.llMovieInfo?.visibility != View.GONE) {
                        binding?.llMovieInfo?.startAnimation(fadeOut)
                        binding?.llMovieInfo?.visibility = View.GONE
                    }
                    handler?.removeCallbacksAndMessages(null)
                }


                // 3 slider came to rest
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    /**
                     * 4 show the lock overlay on blocked positions
                     */
                    if (blockedPositions.isNotEmpty()) {
                        // The lock overlay fades in on blocked positions and out elsewhere; the
                        // visibility checks stop the animation from replaying when the state has
                        // not changed.
                        val isBlocked = blockedPositions.contains(binding?.viewpager2Slider?.currentItem)
                        val tag = StringDecoder.decode(
                            "ScKit-95fa7d526f6827f67f4c9af06220b7ea",
                            "ScKit-13cd8753dbe1ecf3"
                        )
                        if (isBlocked) {
                            Log.e(
                                tag,
                                StringDecoder.decode(
                                    "ScKit-bef0e6f10c9afc0b0e88751c34d6db9c",
                                    "ScKit-13cd8753dbe1ecf3"
                                )
                            )
                            if (binding?.containerLock?.visibility != View.VISIBLE) {
                                binding?.containerLock?.startAnimation(fadeIn)
                                binding?.containerLock?.visibility = View.VISIBLE
                            }

                        } else {
                            if (binding?.containerLock?.visibility != View.GONE) {
                                binding?.containerLock?.startAnimation(fadeOut)
                                binding?.containerLock?.visibility = View.GONE
                            }
                            Log.e(
                                tag,
                                StringDecoder.decode(
                                    "ScKit-d3b2874244b6828a9982f4dec06485aa3a7ebb0b74551fd6b94889da95d5d0c1",
                                    "ScKit-13cd8753dbe1ecf3"
                                )
                            )
                        }
                    }


                    // 4 analyze de like/fav state of item
                    checkFavExists(false)
                    // 3 restart slider auto slide
                    handler?.postDelayed(runnable, sliderSlideDelay.toLong())
                    // INFINITE SCROLL CODE
                    val currentPosition = binding?.viewpager2Slider?.currentItem
                    // A null currentPosition, seen once the binding is gone, matches neither case
                    // and causes no jump.
                    if (currentPosition == listSize - 1) {
                        binding?.viewpager2Slider?.setCurrentItem(1, false)
                    } else if (currentPosition == 0) {
                        binding?.viewpager2Slider?.setCurrentItem(listSize - 2, false)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

            }
        })
    }

    /**
     * Opens MoviesInfoActivity for the slider item at position. First it stores a one-element list
     * holding a LiveStreamsDBModel copy of that item in Common.vodList. Then it starts the
     * activity with the item's fields as extras and a scene transition. The two steps sit in
     * separate try blocks, so a failure while building the model still lets the screen open.
     */
    private fun proceedToMovieInfoActivity(position: Int) {
        // Removes the dim overlay that moreInfoProceed shows before the password dialog.
        try {
            (context as DashboardActivity?)!!.hideDialogShadow()
        } catch (e: java.lang.Exception) {
        }
        try {
            val model = LiveStreamsDBModel()
            model.setName(homeSliderList?.get(position)?.name)
            model.setStreamIcon(homeSliderList?.get(position)?.cover)
            model.setStreamId(homeSliderList?.get(position)?.streamID)
            model.setStreamType(homeSliderList?.get(position)?.type)
            model.setContaiinerExtension(homeSliderList?.get(position)?.containerExtension)
            model.setCategoryId(homeSliderList?.get(position)?.categoryID)
            model.setNum(homeSliderList?.get(position)?.num.toString())
            model.setUrl(homeSliderList?.get(position)?.url)
            // duration is text: it becomes a Long when it parses and stays 0 otherwise, so "5400"
            // gives 5400 while "1h 30m" or null give 0.
            val duration = homeSliderList?.get(position)?.duration
            var movieDuration: Long = 0
            if (duration != null) {
                try {
                    movieDuration = duration.toLong()
                } catch (e: java.lang.Exception) {
                }
            }
            model.setMovieDuraton(movieDuration)
            model.setRatingFromTen(homeSliderList?.get(position)?.rating)
            model.setTmdbID(homeSliderList?.get(position)?.tmdbID)
            model.setAdult(homeSliderList?.get(position)?.isAdult)
            model.setGenre(homeSliderList?.get(position)?.genre)
            val vodList =
                java.util.ArrayList<LiveStreamsDBModel>()
            vodList.add(model)
            // The shared list is replaced rather than appended to, so after this call it holds
            // just this item.
            Common.vodList = vodList
        } catch (e: Exception) {
        }
        try {
            // Throws ClassCastException when the context is not an Activity; the catch then skips
            // opening the screen.
            val options =
                ActivityOptions.makeSceneTransitionAnimation(context as Activity?)
            val intent = Intent(context, MoviesInfoActivity::class.java)
            intent.putExtra(
                StringDecoder.decode("ScKit-4653e09ce52f18bfaa19382943cc6ba6", "ScKit-7089fd4d0cc29708"),
                homeSliderList?.get(position)?.cover
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-5a7d93ecbbc8929f07f92bea1a0e010d", "ScKit-7089fd4d0cc29708"),
                homeSliderList?.get(position)?.name
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-fd6958e6a7cb0d2fd69967f400892d6e", "ScKit-cbce1aa114812e5e"),
                homeSliderList?.get(position)?.streamID
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-da46f13cb2be5526281d9b110d1f8cf6", "ScKit-cbce1aa114812e5e"),
                homeSliderList?.get(position)?.type
            )
            intent.putExtra(
                StringDecoder.decode(
                    "ScKit-89d8fefb0f713c744078cf1355bbccf027672e0d5a0508f6865d7da37fe22919",
                    "ScKit-cbce1aa114812e5e"
                ), homeSliderList?.get(position)?.containerExtension
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-84d168d248a691b2370e22fb32cf1d77", "ScKit-cbce1aa114812e5e"),
                homeSliderList?.get(position)?.categoryID
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-9d86d30b5574e5a3f7d9d0a421ce3e7c", "ScKit-cbce1aa114812e5e"),
                homeSliderList?.get(position)?.num
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-aacf64709beb2d4714f2dd99d36fc83f", "ScKit-cbce1aa114812e5e"),
                homeSliderList?.get(position)?.url
            )
            // The pager position goes along as a string.
            intent.putExtra(
                StringDecoder.decode("ScKit-50cd24ea80be4cdcd218897be3e93edd", "ScKit-cbce1aa114812e5e"),
                position.toString()
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-9169164866d8a558beba54f64bfae012", "ScKit-cbce1aa114812e5e"),
                homeSliderList?.get(position)?.tmdbID
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-bc6f7afab712c060b92fc215213b1515", "ScKit-cbce1aa114812e5e"),
                homeSliderList?.get(position)?.youtubeTrailer
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-1023a782871a9401155afe956bbc9752", "ScKit-493083c728ce4c18"),
                homeSliderList?.get(position)?.youtubeTrailer
            )
            // Uses explicit null checks in place of ?.; an index past the end of the list throws
            // and is caught below.
            intent.putExtra(
                StringDecoder.decode("ScKit-2ebbd44d1c80f3ee1a02add74ce580db", "ScKit-493083c728ce4c18"),
                if (homeSliderList != null && homeSliderList!![position] != null) homeSliderList!![position]!!.rating else null
            )
            // Shared row index handed to the info screen; this class leaves rowIndex at -1.
            AppConst.rowIndex = rowIndex
            context?.startActivity(intent, options.toBundle())
        } catch (e: java.lang.Exception) {
        }
    }

    // Opens the series info screen for the slider item at the given position.
    private fun proceedToSeriesInfoActivity(position: Int) {
        // Same dim overlay removal as in the movie path.
        try {
            (context as DashboardActivity).hideDialogShadow()
        } catch (e: Exception) {
        }
        try {
            val optionsCompat = ActivityOptions
                .makeSceneTransitionAnimation(context as Activity?)
            // Extras are chained on the Intent; the stream id passes through a string template, so
            // a null id arrives as the text null, and the last extra carries the whole item's
            // toString().
            val intent = Intent(context, SeriesInfoActivity::class.java)
                .putExtra(StringDecoder.decode("ScKit-43239f75ffb612827c3d3e0f2b4c1506", "ScKit-493083c728ce4c18"), homeSliderList?.get(position)?.num)
                .putExtra(StringDecoder.decode("ScKit-a42dd76158999c80f7bb79308d0af239", "ScKit-493083c728ce4c18"), homeSliderList?.get(position)?.name)
                .putExtra(StringDecoder.decode("ScKit-eddf3122558c6c263f08bf351eb04963", "ScKit-cdfdcadfc955a1e7"), homeSliderList?.get(position)?.type)
                .putExtra(StringDecoder.decode("ScKit-0c1c955888604b21dd358a8ad3e3fb7f", "ScKit-cdfdcadfc955a1e7"), "${homeSliderList?.get(position)?.streamID}")
                .putExtra(StringDecoder.decode("ScKit-244a109acc275e030afb0b1c08484f75", "ScKit-cdfdcadfc955a1e7"), homeSliderList?.get(position)?.cover)
                .putExtra(StringDecoder.decode("ScKit-ac424843ef2e167a5b30c50dc25ff1f1", "ScKit-cdfdcadfc955a1e7"), homeSliderList?.get(position)?.description)
                .putExtra(StringDecoder.decode("ScKit-95e406eeec278d80ba4a7867d0ec60fb", "ScKit-cdfdcadfc955a1e7"), homeSliderList?.get(position)?.cast)
                .putExtra(StringDecoder.decode("ScKit-140349314de59a3768d155869ee32798", "ScKit-cdfdcadfc955a1e7"), homeSliderList?.get(position)?.director)
                .putExtra(StringDecoder.decode("ScKit-c66f602d2da3ab4025b3c5d7d7f3ecf0", "ScKit-b0bfd559a7b2c44c"), homeSliderList?.get(position)?.genre)
                .putExtra(StringDecoder.decode("ScKit-ebf652a066cb76d14c8ca7d5a1876a62", "ScKit-b0bfd559a7b2c44c"), homeSliderList?.get(position)?.releaseDate)
                .putExtra(StringDecoder.decode("ScKit-8a012d3728b81a6347bbccca1e6493f8", "ScKit-b0bfd559a7b2c44c"), homeSliderList?.get(position)?.lastModified)
                .putExtra(StringDecoder.decode("ScKit-8685baa7f6606d1c291bcdc57c463b60", "ScKit-b0bfd559a7b2c44c"), homeSliderList?.get(position)?.rating)
                .putExtra(StringDecoder.decode("ScKit-68da32751885cfd3adcb071569ad2f4f", "ScKit-b0bfd559a7b2c44c"), homeSliderList?.get(position)?.categoryID)
                .putExtra(StringDecoder.decode("ScKit-e1010e379dd1bccea98be3c77244779a", "ScKit-b0bfd559a7b2c44c"), homeSliderList?.get(position)?.youtubeTrailer)
                .putExtra(StringDecoder.decode("ScKit-83a3553f3e709cb5636a74397eb1b408", "ScKit-8bb8e8d31f6cf40c"), homeSliderList?.get(position)?.backdropPath)
                .putExtra(StringDecoder.decode("ScKit-843d7a78c77cce3f60c237bd7293c37b", "ScKit-8bb8e8d31f6cf40c"), "${homeSliderList?.get(position)}")

            context?.startActivity(intent, optionsCompat.toBundle())

        } catch (e: Exception) {
        }
    }

    /**
     * Creates both recently added adapters with empty lists and attaches them to horizontal rows.
     * The observers fill them later, so this must run before observeRecyclerviewTopAddedMovies and
     * observeRecyclerviewTopAddedSeries; otherwise early updates would be dropped by the ?. calls.
     * firebaseDBReference and rootNode are read here, after onCreateView has set them. Finally it
     * reports to DashboardActivity through loadingDataStatus and fragmentsFullyLoaded(1).
     */
    private fun recentlyAddedAdapterSet() {
        adapterRecentlyAddedMovies = MoviesTopAddedPosterAdapter(
            requireActivity(),
            ArrayList(),
            lifecycleScope,
            firebaseDBReference,
            rootNode
        )
        try {
            binding?.rvRecentlyAddedMovies?.let { it ->
                it.layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                it.adapter = adapterRecentlyAddedMovies
            }
        } catch (e: Exception) {
        }

        adapterRecentlyAddedSeries = SeriesTopAddedPosterAdapter(
            requireActivity(),
            ArrayList(),
            lifecycleScope,
            firebaseDBReference,
            rootNode
        )
        try {
            binding?.rvRecentlyAddedSeries?.let {
                it.layoutManager =
                    LinearLayoutManager(
                        context, LinearLayoutManager
                            .HORIZONTAL, false
                    )
                it.adapter = adapterRecentlyAddedSeries
            }
        } catch (e: Exception) {
        }

        // context is null once the fragment is detached, and then the activity is not told.
        if (context != null) {
            (context as DashboardActivity)
                .loadingDataStatus(StringDecoder.decode("ScKit-950156326711924230e7ab8bc1c472aa", "ScKit-9c90129a76545b4b"))
            (context as DashboardActivity)
                .fragmentsFullyLoaded(1)
        }
    }

    /**
     * Empties the shared AppConst.movieRecentList, passes that same emptied list to the adapter
     * and hides the row; the movies listener calls this when its snapshot does not exist.
     */
    internal fun removeContinueWatchingMoviesAndNotifyAdapter() {
        AppConst.movieRecentList.clear()
        try {
            adapterContinueWatchingMovies?.updateDataSet(AppConst.movieRecentList)
            binding?.clContinueWatchingMovies?.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Series counterpart: empties AppConst.continueWatchingSeriesListFromFirebase, hands it to the
     * adapter and hides the series row.
     */
    internal fun removeContinueWatchingSeriesAndNotifyAdapter() {
        AppConst.continueWatchingSeriesListFromFirebase.clear()
        try {
            adapterContinueWatchingSeries?.updateDataSet(
                AppConst.continueWatchingSeriesListFromFirebase
            )
            binding?.clContinueWatchingSeries?.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the slider adapter from PageImages and homeSliderListTemp, starts on page 1 and takes
     * homeSliderList back from the adapter so that pager positions index it. It then scans the
     * adapter's page list for headerSlider's marker value and records those positions as blocked.
     * Last, it registers the wrap callback and schedules the first auto-advance. headerSlider
     * fills both source lists before calling here.
     */
    private fun setUpAdapters() {
        pagerAdapter =
            HomeFragmentSliderAdapter(PageImages!!, context, homeSliderListTemp!!, this)
        binding?.viewpager2Slider?.adapter = pagerAdapter
        // Page 1, because page 0 is one the wrap callback moves away from.
        binding?.viewpager2Slider?.currentItem = 1

        var pages = pagerAdapter?.list
        homeSliderList = pagerAdapter?.getHomeSliderListTemp()
        // Positions come from the adapter's own list, so they line up with the currentItem values
        // that the lock overlay and moreInfoProceed compare against.
        for ((index, item) in pages!!.withIndex()) {
            // Remember the positions of matching pages
            if (item == StringDecoder.decode(
                    "ScKit-4be396caeb9872628ebe11001adc92ec",
                    "ScKit-2a7248162a1349d5"
                )
            ) {
                blockedPositions.add(index)
            }
            Log.e(
                StringDecoder.decode(
                    "ScKit-243b51e8cf471f7f672835b3ebb1c856",
                    "ScKit-9c90129a76545b4b"
                ), item.toString()
            )
        }

        // Two more than the image count, the page count the wrap callback works with.
        onInfinitePageChangeCallback(PageImages!!.size + 2)
        // The runnable goes through the companion's advanceSlider, which clears the handler after
        // moving; the next post comes from the IDLE branch of the page callback once the scroll
        // settles.
        runnable = Runnable { advanceSlider(this) }
        handler?.postDelayed(runnable!!, sliderSlideDelay.toLong())

    }

    fun showContinueWatchingSeriesRecyclerviewPreview() {
        binding?.tvContinueWatchingSeries?.visibility = View.VISIBLE
        binding?.rvContinueWatchingSeries?.visibility = View.VISIBLE
    }

    /**
     * Adds a favourite under rootNode / AppConst.PARENT_PATH_FAV / movies or series, keyed by
     * stream id with the current time in seconds as its value. updateChildren merges that one key
     * without replacing its siblings. When the write completes, the icon switches to the heart and
     * the item is appended to the matching shared favourites list, unless an entry with that id is
     * already there. Any type other than the movie value is written under the series path.
     */
    fun addFavoriteIntoFirebaseRealtimeDatabase(streamId: String, type: String) {
            try {
                var reference: DatabaseReference? = null
                if (type == StringDecoder.decode(
                        "ScKit-9b9f2d2c72eeca5c692b0fa507d9c66b",
                        "ScKit-08ed4c930335ca38"
                    )
                ) {
                    reference = firebaseDBReference?.child(
                        rootNode
                    )?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)

                } else reference = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)

                val userMap: HashMap<String, Any> = HashMap()
                // Milliseconds divided by 1000 with integer division, so 1,234,567 ms is stored as
                // 1,234.
                userMap[streamId] = System.currentTimeMillis() / 1000


                reference?.updateChildren(userMap) { _, _ ->
                    binding?.ivAddToFav?.setImageResource(R.drawable.add_to_fav_heart)
                    if (type == StringDecoder.decode(
                            "ScKit-9b9f2d2c72eeca5c692b0fa507d9c66b",
                            "ScKit-08ed4c930335ca38"
                        )
                    ) {
                        // The duplicate check keeps a second entry out of the shared list when the
                        // same id is added twice.
                        var movieItemAlreadyExist = false
                        for (item in AppConst.movieFavouritesList) {
                            if ((item as LiveStreamsDBModel).streamId == streamId) {
                                movieItemAlreadyExist = true
                                break
                            }
                        }
                        if (movieItemAlreadyExist) {

                        } else {

                            // The new entry is read from the local database through
                            // Common.liveStreamDBHandler by stream id.
                            AppConst.movieFavouritesList.add(
                                Common.liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                                    streamId,
                                    StringDecoder.decrypt(
                                        "ScKit-fd94136a846b9d197ccdab0873289f47",
                                        "ScKit-79d0a5ed8228efef"
                                    )
                                )!!
                            )
                        }

                    } else if (type == StringDecoder.decode(
                            "ScKit-f2d238000f3bb1f0d65db0cbdd8522c8",
                            "ScKit-7e6e34def4346242"
                        )
                    ) {

                        var seriesItemAlreadyExist = false
                        for (item in AppConst.seriesFavouritesList) {
                            if ((item as SeriesDBModel).seriesID.toString() == streamId) {
                                seriesItemAlreadyExist = true
                                break
                            }
                        }
                        if (seriesItemAlreadyExist) {

                        } else {
                            // Series entries are looked up by series id with
                            // getSeriesStreamsWithSeriesId.
                            AppConst.seriesFavouritesList.add(
                                Common.liveStreamDBHandler?.getSeriesStreamsWithSeriesId(
                                    streamId
                                )!!
                            )
                        }
                    }

                }
            } catch (e: Exception) {

            }
    }

    /**
     * Only raises AppConst.shouldCheckFavoriteStatusInMovies; streamId is not read.
     */
    fun addRemoveFavoriteButtonClicked(streamId: String) {
        AppConst.shouldCheckFavoriteStatusInMovies = true
    }

    /**
     * Redraws the info panel and favourite icon for the current slider item. A
     * smallestScreenWidthDp of 600 or more picks the layout the code calls tvMediaType; narrower
     * screens get the compact one. It fills rating, duration or season count, release date, genre,
     * director and quality labels, hiding each one whose value is null or empty, then sets the
     * heart icon from the shared favourites lists. isStaticSlider true skips the panel's show
     * animation. With a null or empty homeSliderList it returns having changed nothing.
     */
    fun checkFavExists(isStaticSlider: Boolean) {
        var deviceMediaType = StringDecoder.decode(
            "ScKit-6c1b8ae83e9e284e40b2fecfb549a637",
            "ScKit-9c091438a055cdc0"
        )
        val tvMediaType = StringDecoder.decode(
            "ScKit-322191323bca9c1a5e4bb9e008f4d64c",
            "ScKit-9c091438a055cdc0"
        )
        try {
            var streamtype = ""
            var favExists = ""
            if (homeSliderList == null) {
                return
            }
            if (homeSliderList!!.size <= 0)
                return
            // Every read here uses the pager's currentItem as the list index; an index outside the
            // list throws and the outer catch abandons the whole redraw.
            val streamid = homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.streamID
            streamtype = homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.type.toString()
            val name = homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.name.toString()
            // The small TMDB base URL followed by the item's file path; a null path is appended as
            // the text null.
            val movieNameFilePath =
                AppConst.TMDB_IMAGE_BASE_URL_SMALL + homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.tmdbMovieNameFilePath
            try {
                // A width of 720 dp selects the tvMediaType layout and 360 dp keeps the default; a
                // null width throws at !! and also keeps the default.
                val dm = context?.resources?.configuration?.smallestScreenWidthDp
                if (dm!! >= 600) {
                    deviceMediaType = tvMediaType
                }
            } catch (e: java.lang.Exception) {
            }
            if (deviceMediaType == tvMediaType) {
                if (!isStaticSlider) {
                    binding!!.llMovieInfo.visibility = View.VISIBLE
                    binding!!.llMovieInfo.startAnimation(slideLeft)
                }
            } else {
                if (!isStaticSlider) {
                    binding!!.llMovieInfo.startAnimation(fadeIn)
                    binding!!.llMovieInfo.visibility = View.VISIBLE
                }
            }

            binding!!.tvMovieName.text = name
            // Hidden until the image load decides: the text name appears only when the image fails
            // to load.
            binding!!.tvMovieName.visibility = View.GONE

            if (deviceMediaType == tvMediaType) {
                try {
                    // Glide is bound to this fragment's lifecycle; the listener shows either the
                    // name image or the name text depending on the load result, and returns false
                    // so Glide still sets the image or its error drawable itself.
                    Glide.with(this)
                        .asDrawable()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .load(movieNameFilePath)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding?.tvMovieName?.visibility = View.VISIBLE
                                binding?.ivMovieName?.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding?.tvMovieName?.visibility = View.GONE
                                binding?.ivMovieName?.visibility = View.VISIBLE
                                return false
                            }
                        })
                        .into(binding!!.ivMovieName)
                } catch (e: java.lang.Exception) {
                    binding!!.tvMovieName.visibility = View.VISIBLE
                    binding!!.ivMovieName.visibility = View.GONE
                }

                binding!!.sliderContainerGenreDirector.visibility = View.VISIBLE

            } else {

                // The compact layout shows neither the title image, the name text nor the genre
                // and director block.
                binding!!.sliderContainerGenreDirector.visibility = View.GONE
                binding!!.ivMovieName.visibility = View.GONE
                binding!!.tvMovieName.visibility = View.GONE
            }
            binding!!.sliderContainerRatingDuration.visibility = View.VISIBLE
            // Rating shows only when it is non-null, non-empty and unequal to a decoded
            // placeholder value; a one-character rating such as 7 gets a decoded suffix appended,
            // while longer ones such as 7.5 are shown unchanged.
            if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating.equals(
                    "", false
                ) && homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating != StringDecoder.decode(
                    "ScKit-9a3fcc235fb2b0f0097e8f278b888834",
                    "ScKit-4f90e962dd66b920"
                )
            ) {
                if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating?.length == 1) {
                    binding?.sliderTvRating?.text =
                        StringBuilder().append(homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating)
                            .append(
                                StringDecoder.decode(
                                    "ScKit-e183e426476e8f1d110087a232385d0b",
                                    "ScKit-4f90e962dd66b920"
                                )
                            ).toString()
                } else {
                    binding?.sliderTvRating?.text =
                        homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating
                }
                binding?.containerSliderTvRating?.visibility = View.VISIBLE
            } else {
                binding?.containerSliderTvRating?.visibility = View.GONE
            }

            val typeSeries = StringDecoder.decode(
                "ScKit-f2d238000f3bb1f0d65db0cbdd8522c8",
                "ScKit-7e6e34def4346242"
            )
            val typeMovie = StringDecoder.decode(
                "ScKit-9b9f2d2c72eeca5c692b0fa507d9c66b",
                "ScKit-08ed4c930335ca38"
            )
            // Movies show their duration text. Series show the season count with the singular
            // string for 1 and the plural one otherwise, so 3 gives "3 " followed by
            // season_numbers, while 0 hides the label. A type matching neither leaves the label as
            // the previous item set it.
            if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.type != null && homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.type.equals(
                    typeMovie,
                    false
                )
            ) {
                //movie
                if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.duration != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.duration.equals(
                        "",
                        false
                    )
                ) {
                    binding?.sliderTvDuration?.text =
                        homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.duration
                    binding?.sliderTvDuration?.visibility = View.VISIBLE
                } else {
                    binding?.sliderTvDuration?.visibility = View.GONE
                }
            } else if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.type != null && homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.type.equals(
                    typeSeries,
                    false
                )
            ) {
                //series
                if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.seasons == 0) {
                    binding?.sliderTvDuration?.visibility = View.GONE
                } else if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.seasons == 1) {
                    binding?.sliderTvDuration?.text =
                        StringBuilder().append(homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.seasons)
                            .append(" ").append(resources.getString(R.string.season_number))
                            .toString()
                    binding?.sliderTvDuration?.visibility = View.VISIBLE
                } else {
                    binding?.sliderTvDuration?.text =
                        StringBuilder().append(homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.seasons)
                            .append(" ").append(resources.getString(R.string.season_numbers))
                            .toString()
                    binding?.sliderTvDuration?.visibility = View.VISIBLE
                }
            }
            if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.releaseDate != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.releaseDate.equals(
                    "",
                    false
                )
            ) {
                binding?.sliderTvReleaseDate?.text =
                    homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.releaseDate
                binding?.sliderTvReleaseDate?.visibility = View.VISIBLE
            } else {
                binding?.sliderTvReleaseDate?.visibility = View.GONE
            }

            if (deviceMediaType == tvMediaType) {
                if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.genre != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.genre.equals(
                        "",
                        false
                    )
                ) {
                    binding?.sliderTvGenre?.text =
                        homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.genre
                    binding?.sliderTvGenre?.visibility = View.VISIBLE
                    binding?.sliderTvGenreTitle?.visibility = View.VISIBLE
                } else {
                    binding?.sliderTvGenre?.visibility = View.GONE
                    binding?.sliderTvGenreTitle?.visibility = View.GONE
                }
                if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.director != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.director.equals(
                        "",
                        false
                    )
                ) {
                    binding?.sliderTvDirector?.text =
                        homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.director
                    binding?.sliderTvDirector?.visibility = View.VISIBLE
                    binding?.sliderTvDirectorTitle?.visibility = View.VISIBLE
                } else {
                    // A missing director uses INVISIBLE rather than GONE, so the row keeps its
                    // space.
                    binding?.sliderTvDirector?.visibility = View.INVISIBLE
                    binding?.sliderTvDirectorTitle?.visibility = View.INVISIBLE
                }
            }
            if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.videoQualityName != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.videoQualityName.equals(
                    "",
                    false
                )
            ) {
                binding?.tvVideoQualityName?.text =
                    homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.videoQualityName
                binding?.tvVideoQualityName?.visibility = View.VISIBLE
            } else {
                binding?.tvVideoQualityName?.visibility = View.GONE
            }
            if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.audioQualityName != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.audioQualityName.equals(
                    "",
                    false
                )
            ) {
                binding?.tvAudioQualityName?.text =
                    homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.audioQualityName
                binding?.tvAudioQualityName?.visibility = View.VISIBLE
            } else {
                // A missing audio label is also INVISIBLE, keeping its space next to the video
                // label.
                binding?.tvAudioQualityName?.visibility = View.INVISIBLE
            }
            val addedToFav = StringDecoder.decode(
                "ScKit-12f47110901861dd9252aad20796dcf4",
                "ScKit-82681dc931cbcee3"
            )
            // The heart drawable marks an item found in the shared favourites list and
            // remove_from_fav marks one that is absent; movies match on streamId, series on
            // seriesID as text.
            if ((streamtype == typeMovie)) {
                var favExists = ""
                for (model in AppConst.movieFavouritesList) {
                    if (model.streamId == streamid) {
                        favExists = addedToFav
                        break
                    }
                }
                if (favExists == addedToFav) {
                    binding?.ivAddToFav?.setImageResource(R.drawable.add_to_fav_heart)
                } else {
                    binding?.ivAddToFav?.setImageResource(R.drawable.remove_from_fav)
                }

            } else if ((streamtype == typeSeries)) {
                for (model in AppConst.seriesFavouritesList) {
                    if (model.seriesID.toString() == streamid) {
                        favExists = addedToFav
                        break
                    }
                }
                if (favExists == addedToFav) {
                    binding!!.ivAddToFav.setImageResource(R.drawable.add_to_fav_heart)
                } else {
                    binding!!.ivAddToFav.setImageResource(R.drawable.remove_from_fav)
                }

            }
        } catch (e: Exception) {
        }


    }

    /**
     * Removes the favourite at rootNode / PARENT_PATH_FAV / movies or series / id, where catID
     * selects movies when it equals the movie type value and series for anything else. The removal
     * completion goes to a FavoriteRemoveListener built with this fragment, the type and the id. A
     * null reference throws at !! and the catch ends the call with nothing removed.
     */
    fun deleteFavoriteFromFirebaseRealtimeDatabase(id: String, catID: String) {
        try {
            val firebaseDatabase = if (catID == StringDecoder.decode("ScKit-9b9f2d2c72eeca5c692b0fa507d9c66b", "ScKit-08ed4c930335ca38")) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
                    ?.child(id)
            } else {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)
                    ?.child(id)
            }

            firebaseDatabase!!.removeValue(FavoriteRemoveListener(this, catID, id))
        } catch (ignored: Exception) {
        }
    }

    /**
     * Rebuilds the slider data from AppConst.homeFragmentPosterList, giving each poster one image
     * path and one item at the same index. When a poster's categoryID appears in
     * AppConst.adultCategoryIDList, its path becomes a decoded marker value in place of the cover,
     * and setUpAdapters later turns that into a blocked position. An empty poster list leaves the
     * pager without an adapter, and no auto-advance is scheduled. blockedPositions is reset here,
     * so every rebuild starts from no locked pages.
     */
    fun headerSlider() {
        PageImages = ArrayList()
        homeSliderList = ArrayList()
        homeSliderListTemp = ArrayList()
        // Keeps up to four pages on each side of the current one attached, so neighbouring covers
        // are ready when the slider moves.
        binding?.viewpager2Slider?.offscreenPageLimit = 4
        blockedPositions = ArrayList()
        if (AppConst.homeFragmentPosterList.size > 0) {
            for (i in 0 until AppConst.homeFragmentPosterList.size) {
                // any stops at the first matching category; an empty id list skips the scan
                // altogether.
                val isModelExist =
                    AppConst.adultCategoryIDList.isNotEmpty() && AppConst.adultCategoryIDList.any { (it as AdultBlockContentModel?)?.categoryID == AppConst.homeFragmentPosterList[i].categoryID }
                val imagePath = if (AppConst.adultCategoryIDList.isNotEmpty() && isModelExist) StringDecoder.decode("ScKit-4be396caeb9872628ebe11001adc92ec", "ScKit-2a7248162a1349d5")
                else AppConst.homeFragmentPosterList[i].cover.toString()

                PageImages?.add(imagePath)
                homeSliderListTemp?.add(AppConst.homeFragmentPosterList[i])
            }
            setUpAdapters()
        }
    }

    fun hideSeriesTopAddedSection() {
        try {
            binding?.clTopSeries?.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    fun hideMoviesTopAddedSection() {
        try {
            binding?.clTopMovies?.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    /**
     * Creates each listener only once, so repeated calls keep the instances that onStart and
     * onStop add and remove. An existing snapshot hands loading to loadRecentMovies or
     * loadRecentlyWatchedSeries in a main-thread coroutine tied to the fragment's lifecycle. A
     * missing snapshot empties the matching continue-watching row. Cancellation is ignored.
     */
    fun initializeRecentlyWatchedMoviesSeriesEventListeners() {
        if (MovieRecentlyWatchedValueEventListener == null) {
            MovieRecentlyWatchedValueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        if (snapshot.exists()) lifecycleScope.launch(Dispatchers.Main) { loadRecentMovies(snapshot) }
                        else removeContinueWatchingMoviesAndNotifyAdapter()
                    } catch (e: Exception) {
                        Log.e(
                            StringDecoder.decode("ScKit-6c5f228626b4c1c861f8919fa89188d9", "ScKit-51e2771070eb3790"),
                            StringDecoder.decode("ScKit-6bd712dae985699d8b7c84d3faa93b03", "ScKit-51e2771070eb3790") + e.message
                        )
                    }
                }

                override fun onCancelled(error: DatabaseError) {

                }
            }
        }

        if (SeriesRecentlyWatchedValueEventListener == null) {
            SeriesRecentlyWatchedValueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        if (snapshot.exists()) lifecycleScope.launch(Dispatchers.Main) { loadRecentlyWatchedSeries(snapshot) }
                        else {
                            // seriesRecentList is cleared as well as the Firebase series list that
                            // removeContinueWatchingSeriesAndNotifyAdapter empties.
                            AppConst.seriesRecentList.clear()
                            removeContinueWatchingSeriesAndNotifyAdapter()
                        }
                    } catch (ignored: Exception) {  }
                }

                override fun onCancelled(error: DatabaseError) {

                }
            }
        }
    }

    /**
     * Refreshes both continue-watching rows unless an adapter reports zero items; a null adapter
     * yields null, which is not 0, and the ?. call then does nothing.
     */
    fun notifyContinueWatchingAdapterFull() {
        try {
            if (!((adapterContinueWatchingMovies?.itemCount == 0))) {
                adapterContinueWatchingMovies?.notifyDataSetChanged()
            }
        } catch (ignored: Exception) {}

        try {
            if (!((adapterContinueWatchingSeries?.itemCount == 0))) {
                adapterContinueWatchingSeries?.notifyDataSetChanged()
            }
        } catch (ignored: Exception) {}
    }

    var df: DateFormat? = null
    var dt: Date? = null
    var fmw: String? = null
    var elv: String? = null
    var fr: SimpleDateFormat? = null

    /**
     * Passes the id string to the recently added movies adapter's notifyItem for a single-item
     * refresh.
     */
    fun notifySubAdapterAtPositionMovies(pos: String) {
        try {
            adapterRecentlyAddedMovies?.notifyItem(pos)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The list argument is not read; the whole row is redrawn.
     */
    fun notifySubAdapterAtPositionAfterResumeMovies(arrayList: ArrayList<String>) {
        try {
            adapterRecentlyAddedMovies?.notifyDataSetChanged()
        } catch (_: Exception) {}
    }

    fun notifyMoviesContinueWatchingAtPositionAfterResume(arrayList: ArrayList<String>) {
        try {
            adapterContinueWatchingMovies?.notifyDataSetChanged()
        } catch (ignored: Exception) {}
    }

    fun notifySubAdapterAtPositionSeries(pos: String) {
        try {
            adapterRecentlyAddedSeries?.notifyItem(pos)
        } catch (ignored: Exception) {
        }
    }
    fun notifySubAdapterAtPositionAfterResumeSeries(arrayList: ArrayList<String>) {
        try {
            adapterRecentlyAddedSeries?.notifyDataSetChanged()
        } catch (_: Exception) {}
    }
    fun notifySeriesContinueWatchingAtPositionAfterResume(arrayList: ArrayList<String>) {
        try {
            adapterContinueWatchingSeries?.notifyDataSetChanged()
        } catch (ignored: Exception) {}
    }

    /**
     * Same rule as the movie half of notifyContinueWatchingAdapterFull, with an explicit null
     * check in front.
     */
    fun notifyMoviesContinueWatchingAdapterFull() {
        try {
            if (adapterContinueWatchingMovies?.itemCount != null && !((adapterContinueWatchingMovies?.itemCount == 0))) {
                adapterContinueWatchingMovies?.notifyDataSetChanged()
            }
        } catch (ignored: Exception) {}
    }

    fun notifySeriesContinueWatchingAdapterFull() {
        try {
            if (adapterContinueWatchingSeries?.itemCount != null && !((adapterContinueWatchingSeries?.itemCount == 0))) {
                adapterContinueWatchingSeries?.notifyDataSetChanged()
            }
        } catch (ignored: Exception) {}
    }
    fun notifyMoviesContinueWatchingAdapterFavoritesItem() {
        adapterContinueWatchingMovies?.notifyDataSetChanged()
    }
    fun notifySeriesContinueWatchingAdapterFavoritesItem() {
        adapterContinueWatchingSeries?.notifyDataSetChanged()

    }

    /**
     * Redraws unless the adapter exists and is empty; when it is null the condition holds but the
     * ?. call does nothing.
     */
    fun notifyTopAddedMoviesAdapterFull() {
        try {
            if ((adapterRecentlyAddedMovies == null || adapterRecentlyAddedMovies!!.itemCount != 0)
            ) {
                adapterRecentlyAddedMovies?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Applies the same rule to both recently added rows, each in its own try, so a failure on one
     * does not skip the other.
     */
    fun notifyTopAddedMoviesSeriesAdapterFull() {
        try {
            if ((adapterRecentlyAddedMovies == null || adapterRecentlyAddedMovies!!.itemCount != 0)
            ) {
                adapterRecentlyAddedMovies?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }

        try {
            if (adapterRecentlyAddedSeries == null || adapterRecentlyAddedSeries!!.itemCount != 0) {
                adapterRecentlyAddedSeries?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    fun notifyTopAddedSeriesAdapterFull() {
        try {
            if ((adapterRecentlyAddedSeries == null || adapterRecentlyAddedSeries!!.itemCount != 0)
            ) {
                adapterRecentlyAddedSeries?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Password dialog dismissed: removes the dim overlay and restarts the auto-advance with a
     * fresh full delay, clearing anything pending first so only one advance is queued.
     */
    override fun onCancelButtonPressed() {
        try {
            (context as DashboardActivity).hideDialogShadow()
            handler!!.removeCallbacksAndMessages(null)
            if (handler != null) {
                handler!!.postDelayed(runnable, sliderSlideDelay.toLong())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Both buttons are matched by id against the binding; with a null binding neither matches and
     * the click is dropped.
     */
    override fun onClick(v: View) {
        if (v.id == binding?.llMoreInfo?.id) {
            moreInfoProceed()
        } else if (v.id == binding?.llAddToFav?.id) {
            addToFavProceed()
        }
    }


    /**
     * Inflates the binding and synchronously sets up listeners, animations, the handler, the
     * Firebase root, preferences and the recent-item listeners, then returns the root view; slider
     * and row setup is queued on the main dispatcher instead of running inline.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        initializeOnClickListners()

        liveStreamDBHandler = LiveStreamDBHandler(context)
        fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in_fill_after)
        fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out_fill_after)
        slideLeft = AnimationUtils.loadAnimation(context, R.anim.slide_left)
        scale = resources.displayMetrics.density
        onCreate = true
        handler = Handler(Looper.getMainLooper())
        // Background work runs first; the slider and lists are set up on the main thread afterwards.
        lifecycleScope.launch(Dispatchers.Main) {
            // Dispatchers.Main queues the block, so the assignments of firebaseDBReference and
            // rootNode below finish before recentlyAddedAdapterSet reads them; onCreateViewAction
            // then runs on the IO dispatcher and the coroutine returns to the main thread for the
            // view work.
            withContext(Dispatchers.IO) {
                onCreateViewAction()
            }
            headerSlider()
            recentlyAddedAdapterSet()
            observeRecyclerviewTopAddedMovies()
            observeRecyclerviewTopAddedSeries()
        }

        try {
            // Stays null if this throws, and favourite and recent-item calls then fail inside
            // their own try blocks.
            firebaseDBReference = FirebaseDatabase.getInstance().reference
        } catch (e: Exception) {
        }

        try {
            // useMD5forFirebaseEncryption is passed through unchanged to the root key computation.
            rootNode = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (e: Exception) {
        }
        try {
            loginPreferencesSharedPref =
                context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        } catch (e: Exception) {
        }
        // The listeners must exist before onStart attaches them, and onStart follows onCreateView
        // in the fragment lifecycle.
        initializeRecentlyWatchedMoviesSeriesEventListeners()
        // binding was assigned at the top of this method, so !! holds here.
        return binding?.root!!
    }

    /**
     * Stops the slider auto-advance while the fragment is not in front; onResume posts it again.
     */
    override fun onPause() {
        super.onPause()
        try {
            handler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        super.onStop()
    }

    /**
     * Clears and then reposts, so exactly one advance is pending and the first move waits the full
     * sliderSlideDelay.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (handler != null) {
                handler!!.removeCallbacksAndMessages(null)
                handler!!.postDelayed(runnable, sliderSlideDelay.toLong())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only while AppConst.notPlayedFromContinueWatching is true, attaches the recent movies and
     * series listeners to rootNode / PARENT_PATH_RECENT / movies or series, ordered by a decoded
     * child key. Each listener is removed from the same query before it is added, so a second
     * onStart does not register it twice, and each add delivers a fresh initial snapshot.
     */
    override fun onStart() {
        val orderByKey = StringDecryptor.decrypt("ScKit-0dda561abbfe6bf932efc7104ce9803e", "ScKit-fcda12997aec65cf")
        if (AppConst.notPlayedFromContinueWatching) {
            try {
                if (MovieRecentlyWatchedValueEventListener != null) {
                    // A null firebaseDBReference throws at !!, and the catch skips only this type.
                    firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_MOVIES)
                        .orderByChild(orderByKey)
                        .removeEventListener(MovieRecentlyWatchedValueEventListener!!)
                }
                firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                    .child(AppConst.CHILD_PATH_MOVIES)
                    .orderByChild(orderByKey)
                    .addValueEventListener(MovieRecentlyWatchedValueEventListener!!)
            } catch (e: Exception) {
            }
            try {
                if (SeriesRecentlyWatchedValueEventListener != null) {
                    firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_SERIES)
                        .orderByChild(orderByKey)
                        .removeEventListener(SeriesRecentlyWatchedValueEventListener!!)
                }
                firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                    .child(AppConst.CHILD_PATH_SERIES)
                    .orderByChild(orderByKey)
                    .addValueEventListener(SeriesRecentlyWatchedValueEventListener!!)
            } catch (e: Exception) {
            }
        }
        super.onStart()
    }

    /**
     * Stops the slider and, under the same flag as onStart, detaches both recent listeners from
     * the movies and series paths.
     */
    override fun onStop() {
        try {
            handler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        if (AppConst.notPlayedFromContinueWatching) {
            try {
                if (MovieRecentlyWatchedValueEventListener != null) {
                    firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_MOVIES)
                        .removeEventListener(MovieRecentlyWatchedValueEventListener!!)
                }
            } catch (ignore: Exception) {
            }
            try {
                if (SeriesRecentlyWatchedValueEventListener != null) {
                    firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_SERIES)
                        .removeEventListener(SeriesRecentlyWatchedValueEventListener!!)
                }
            } catch (ignore: Exception) {
            }
        }
        super.onStop()
    }

    /**
     * Password accepted: opens the info screen chosen in moreInfoProceed using the stored type and
     * position; a type matching neither value does nothing.
     */
    override fun onSubmitButtonPressed() {
        if (currentlySelectedType == StringDecoder.decode(
                "ScKit-9b9f2d2c72eeca5c692b0fa507d9c66b",
                "ScKit-08ed4c930335ca38"
            )
        ) {
            proceedToMovieInfoActivity(currentlySelectedPosition)
        } else if (currentlySelectedType == StringDecoder.decode(
                "ScKit-f2d238000f3bb1f0d65db0cbdd8522c8",
                "ScKit-7e6e34def4346242"
            )
        ) {
            proceedToSeriesInfoActivity(currentlySelectedPosition)
        }
    }

    companion object {
         /**
          * Applies a finished favourite removal to local state. It sets the icon to
          * remove_from_fav and removes the first entry with a matching id from the shared list for
          * that type: movies match by streamId, series by seriesID as text. The error and
          * reference arguments are not read. The loop breaks right after removeAt, so the shifted
          * indices are never used. A type matching neither value leaves both lists as they are.
          */
         internal fun deleteFavoriteCallback(
             homeFragment: HomeFragment,
             type: String,
             streamId: String,
             databaseError: DatabaseError?,
             databaseReference: DatabaseReference
         ) {
             homeFragment.binding?.ivAddToFav?.setImageResource(R.drawable.remove_from_fav)
             // The types are those the import stores for the slider's movies and series.
             when (type) {
                 StringDecoder.decode(
                     "ScKit-9b9f2d2c72eeca5c692b0fa507d9c66b",
                     "ScKit-08ed4c930335ca38"
                 ) -> {
                     if (AppConst.movieFavouritesList.isNotEmpty()) {
                         for (i in AppConst.movieFavouritesList.indices) {
                             if (AppConst.movieFavouritesList[i].streamId == streamId) {
                                 AppConst.movieFavouritesList.removeAt(i)
                                 break
                             }
                         }
                     }
                 }

                 StringDecoder.decode(
                     "ScKit-f2d238000f3bb1f0d65db0cbdd8522c8",
                     "ScKit-7e6e34def4346242"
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

        // Moves the slider one page on, wrapping around at both ends
        private fun advanceSlider(homeFragment: HomeFragment) {
            // With 7 pages, lastPage is 6: from 6 the slider jumps to 1, from 0 to 5, and from 3
            // it scrolls to 4; a missing adapter gives lastPage -1.
            val position = homeFragment.binding?.viewpager2Slider?.currentItem
            val lastPage = (homeFragment.binding?.viewpager2Slider?.adapter?.itemCount ?: 0) - 1
            if (position == lastPage) {
                homeFragment.binding?.viewpager2Slider?.currentItem = 1
            } else if (position == 0) {
                homeFragment.binding?.viewpager2Slider?.currentItem = lastPage - 1
            } else {
                if (homeFragment.binding?.viewpager2Slider != null) {
                    homeFragment.binding?.viewpager2Slider?.setCurrentItem(
                        homeFragment.binding?.viewpager2Slider?.currentItem!!
                                + 1
                    )
                }
            }
            // Clears the handler after moving; the next advance is posted by the page callback
            // when the scroll reaches SCROLL_STATE_IDLE.
            homeFragment.handler?.removeCallbacksAndMessages(null)

        }
    }
}
