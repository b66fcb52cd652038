/*
 * Shows movie categories as a vertical list of rows, filled page by page from the local database,
 * and keeps a Favorites row in step with a Firebase Realtime Database node. onCreateView creates
 * the binding, the database handler, the Firebase reference and the favourites listener, then
 * calls mainContentRecyclerView(true). That method builds the first page on IO, creates the
 * adapter on Main, and only then attaches the listener. Scrolling calls nextPageDataFetch through
 * PaginationScrollListener to append later pages. The listener rebuilds the shared
 * AppConst.movieFavouritesList under favoritesMutex and inserts or removes the favourites row;
 * onStop detaches it and onStart attaches it again.
 */
package com.bravovik.smarterspro.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.adapter.MovieCategoriesAdapter
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.FragmentMoviesBinding
import com.bravovik.smarterspro.model.LiveStreamCategoryIdDBModel
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.MoviesModelClass
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.PaginationScrollListener

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.jetbrains.annotations.Nullable

import strings.protection.runtime.text.decoding.core.StringDecoder

class MoviesFragment : Fragment() {
    /**
     * Set in onCreateView; every view access goes through ?., so a call made while it is null does
     * nothing.
     */
    private var binding: FragmentMoviesBinding? = null

    @Nullable
    private var zoom_out: Animation? = null

    @Nullable
    private var zoom_out_2: Animation? = null

    @Nullable
    private var zoom_out_3: Animation? = null

    @Nullable
    private var zoom_out_4: Animation? = null

    @Nullable
    private var zoom_in: Animation? = null

    @Nullable
    private var zoom_in_2: Animation? = null

    @Nullable
    private var zoom_in_3: Animation? = null

    @Nullable
    private var zoom_in_4: Animation? = null

    @Nullable
    private var fadeIn: Animation? = null

    @Nullable
    private var fadeIn2: Animation? = null

    @Nullable
    private var slide_left: Animation? = null

    @Nullable
    private var fadeOut: Animation? = null

    @Nullable
    private var fadeOut2: Animation? = null

    @Nullable
    private var transaction: FragmentTransaction? = null

    @Nullable
    private var firebaseDBReference: DatabaseReference? = null

    @Nullable
    private var uk: String? = null

    /**
     * Stays empty until onCreateView resolves it; every favourites path in this class is rootNode
     * / PARENT_PATH_FAV / CHILD_PATH_MOVIES, so a removal matches the earlier add only if this
     * value has not changed.
     */
    private var rootNode: String = ""

    /**
     * Built once by initializeMovieFavoriteValueEventListener; the same instance is added and
     * removed, and removeEventListener can only detach a listener when it gets that same instance.
     */
    @Nullable
    var movieFavoriteValueEventListener: ValueEventListener? = null
    /**
     * Holds each favourites rebuild, IO lookup included, so two quick snapshots run one after the
     * other and their clear/addAll steps on the shared list never interleave.
     */
    private val favoritesMutex = Mutex()

    /**
     * Created in onCreateView; the DB calls below use !!, so while it is null they throw and the
     * surrounding catch leaves the lists empty.
     */
    @Nullable
    var liveStreamDBHandler: LiveStreamDBHandler? = null

    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null

    private var layoutManagerRecentlyAdded: RecyclerView.LayoutManager? = null

    private var handler: Handler? = null
    private val constraintSetHeadertitles: ConstraintSet = ConstraintSet()
    private val constraintSetSliderView: ConstraintSet = ConstraintSet()
    private val constraintSetRecentlyAdded: ConstraintSet = ConstraintSet()
    private val constraintSetMainContent: ConstraintSet = ConstraintSet()

    private var pauseChangePhotoEffect = false
    private var una: String? = null
    private var imageUrl = 0
    private var handlerMovieNameFade: Handler = Handler(Looper.getMainLooper())
    private var handlerSeriesInfo: Handler = Handler(Looper.getMainLooper())
    var elv: String? = null
    var ukd: String? = null
    var unad: String? = null
    var fmw: String? = null
    var df: DateFormat? = null
    var dt: Date? = null
    var fr: SimpleDateFormat? = null
    var scale = 0f
    var screenNumber = 0

    private lateinit var runnable: Runnable

    /**
     * Passed to addFavoritesInAdapter; this class leaves it at -1.
     */
    var rowIndex: Int = -1
    private val DpadPauseTime = 300
    private val DpadPauseTimeLeftRight = 150
    private val posterAutoScrollTime = 10000
    private var currentlyZoomRecyclerViewIndex = -1
    private var rq = true

    private var DPADLastPressTimeVOD: Long = 0
    private var firstTimeFocus = false
    private var shouldCloseDialog = false
    private var shouldAnimateMoviesInfo = false
    private var shouldAnimateSeriesInfo = false
    private var selectdeIndex = 0
    /**
     * True from onCreateView until the first onStart, which then skips attaching the listener
     * because mainContentRecyclerView attaches it once loading ends.
     */
    private var onCreate = false
    private var isFavoritesRowRemoved = false


    /**
     * Removing before adding means a second call, from onStart or after a reload, does not leave
     * the same listener registered twice on the path.
     */
    private fun callValueEventListener() {
        try {
            // Remove any existing listener
            if (movieFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
                    ?.removeEventListener(movieFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }
        // The !! needs the listener to exist; onCreateView builds it before any call, and an
        // exception here is swallowed with nothing attached.
        try {
            // Add the listener
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
                ?.addValueEventListener(movieFavoriteValueEventListener!!)
        } catch (e: Exception) {
        }
    }

    /**
     * The null check keeps one instance for the fragment's life, which the remove calls depend on.
     */
    private fun initializeMovieFavoriteValueEventListener() {
        if (movieFavoriteValueEventListener == null) {
            movieFavoriteValueEventListener = object : ValueEventListener {
                // Builds an ordered list of favourite stream IDs from the snapshot, resolves each
                // to a movie on IO, then swaps the shared list and adds or removes the favourites
                // row on Main.
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        if (snapshot.exists()) {
                            val movieFavouritesStreamIDArrayList = arrayListOf<String?>()
                            val movieFavouritesStreamIDArrayListSortedWithToggleOnDbClick = hashMapOf<String?, Long>()
                            
                            // Entries with a Long value are kept apart for sorting, the other keys are collected directly
                            for (ds in snapshot.children) {
                                // Only Long values count as sort keys; any other value, for
                                // example a Boolean, puts the key in the plain list in snapshot
                                // order.
                                if (ds.value != null && ds.value is Long) {
                                    movieFavouritesStreamIDArrayListSortedWithToggleOnDbClick[ds.key] = ds.value as Long
                                } else {
                                    if (!movieFavouritesStreamIDArrayList.contains(ds.key)) {
                                        movieFavouritesStreamIDArrayList.add(ds.key)
                                    }
                                }
                            }
                            
                            // Append the Long-valued entries in ascending value order, then reverse the whole list
                            if (!movieFavouritesStreamIDArrayListSortedWithToggleOnDbClick.isEmpty()) {
                                for (entry in movieFavouritesStreamIDArrayListSortedWithToggleOnDbClick
                                    .toList().sortedBy { it.second }.toMap()) {
                                    movieFavouritesStreamIDArrayList.add(entry.key)
                                }
                                // Example: children a=true, b=5, c=2 give [a] and {b=5, c=2};
                                // ascending order appends c then b, giving [a, c, b], and
                                // reversing gives [b, c, a]. Larger Long values come first and the
                                // plain keys go last. With no Long values the list is not
                                // reversed.
                                movieFavouritesStreamIDArrayList.reverse()
                            }

                            // AppConst.movieFavouritesList is shared. The movies are looked up on
                            // IO into a list of their own, and the shared one is swapped on Main
                            // after withContext returns, one update at a time.
                            lifecycleScope.launch(Dispatchers.Main) { favoritesMutex.withLock {
                                // Filled off the main thread, so the shared list is not touched
                                // while the lookups run.
                                val filled = arrayListOf<LiveStreamsDBModel>()
                                
                                withContext(Dispatchers.IO) {
                                    try {
                                        if (movieFavouritesStreamIDArrayList.isNotEmpty()) {
                                            for (i in movieFavouritesStreamIDArrayList.indices) {
                                                if (movieFavouritesStreamIDArrayList[i] != null) {
                                                    // One DB lookup per ID, in list order, so the filled
                                                    // list keeps the order worked out above.
                                                    val singleLiveMovieInfoFromDB = liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                                                        movieFavouritesStreamIDArrayList[i]!!,
                                                        StringDecoder.decode("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef")
                                                    )
                                                    // The returned streamId must equal the requested ID;
                                                    // IDs with no matching local movie are dropped, so
                                                    // the row can hold fewer entries than the snapshot.
                                                    if (singleLiveMovieInfoFromDB != null && singleLiveMovieInfoFromDB.streamId == movieFavouritesStreamIDArrayList[i]) {
                                                        filled.add(singleLiveMovieInfoFromDB)
                                                    }
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                // No suspension point lies between clear and addAll, so other
                                // main-thread code never sees the list half built.
                                AppConst.movieFavouritesList.clear()
                                AppConst.movieFavouritesList.addAll(filled)
                                
                                try {
                                    if (!AppConst.movieFavouritesList.isEmpty()) {
                                        AppConst.movieFavoritesRowShowing = true
                                        val mmc = MoviesModelClass()
                                        mmc.currentIndexPosition = 0
                                        // The category ID comes from StringDecoder.
                                        mmc.liveStreamCategoryID = StringDecoder.decodeLastDigits("ScKit-20db4448ddbaa379510c6adb24aa63d8", "ScKit-a9067f6e06bb8579")
                                        mmc.liveStreamCategoryName = getString(R.string.favorites_camel_case)
                                        // Counted before the duplicate filter below, so it can
                                        // exceed the size of moviesList.
                                        mmc.liveStreamCounter = AppConst.movieFavouritesList.size

                                        val uniqueModelClass_ObjectHandlerArrayList = arrayListOf<LiveStreamsDBModel?>()
                                        
                                        // Skip entries whose stream ID is already in the list
                                        for (obj in AppConst.movieFavouritesList) {
                                            if (obj != null) {
                                                var isFound = false
                                                // Scans the whole kept list for each entry. Example:
                                                // streamIds [7, 9, 7] keep [7, 9].
                                                for (obj2 in uniqueModelClass_ObjectHandlerArrayList) {
                                                    if (obj2 != null && obj2.streamId == obj.streamId) {
                                                        isFound = true
                                                    }
                                                }
                                                if (!isFound) {
                                                    uniqueModelClass_ObjectHandlerArrayList.add(obj)
                                                }
                                            }
                                        }

                                        mmc.moviesList.addAll(uniqueModelClass_ObjectHandlerArrayList)

                                        // Index 0 exists because the list was checked non-empty
                                        // above; the first favourite's categoryId is passed along.
                                        movieCategoriesAdapter?.addFavoritesInAdapter(mmc, rowIndex, StringDecoder.decodeLastDigits("ScKit-0a9346c57ad640c908d09b80925a740a293babf2aef2af093fbe22fac376ccbe", "ScKit-a9067f6e06bb8579"), AppConst.movieFavouritesList[0]!!.categoryId, 0)

                                        // The slider and the full adapter are notified only when
                                        // the host is DashboardActivity.
                                        if (context != null && context is DashboardActivity) {
                                            (context as DashboardActivity).notifySliderAdapter()
                                            movieCategoriesAdapter?.notifyDataSetChanged()
                                        }
                                    } else {
                                        // All IDs failing lookup ends the same way as an empty or
                                        // missing node.
                                        removeFavoriteRowAndNotifyAdapter()
                                    }
                                } catch (e: Exception) {
                                }
                            } }
                        } else {
                            // A missing favourites node removes the row and empties the shared
                            // list.
                            removeFavoriteRowAndNotifyAdapter()
                        }
                    } catch (e: Exception) {
                    }
                }

                // Errors are ignored, so the row keeps whatever the last snapshot produced.
                override fun onCancelled(e: DatabaseError) {
                }
            }
        }
    }

    // Pagination
    var perPageResult: Int = 10
    /**
     * perPageResult categories make one page; currentPage counts pages shown so far, starting at
     * PAGE_START. Example: 25 categories with Common.ceilDiv rounding up give TOTAL_PAGES = 3.
     */
    var currentPage: Int = 1
    val PAGE_START: Int = 1
    /**
     * Read by the scroll listener to stop further loads; set when the current page reaches
     * TOTAL_PAGES.
     */
    var isLastPageReached: Boolean = false
    /**
     * True from the scroll trigger until nextPageDataFetch has appended its page on Main, which
     * blocks overlapping loads.
     */
    var isLoadingPage: Boolean = false
    var TOTAL_PAGES = 1

    /**
     * The same list instance is handed to MovieCategoriesAdapter, so rows added here show after a
     * notify call.
     */
    var finalMoviesList = ArrayList<MoviesModelClass>()
    /**
     * Holds only the rows of the page being appended.
     */
    var finalMoviesListTemp = ArrayList<MoviesModelClass>()
    /**
     * Every top-level category, also given to the filter entry at the head of the list.
     */
    private var movieCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    /**
     * Categories not yet dropped; its first perPageResult entries are always the page shown last.
     */
    private var movieCategoryListTemp = ArrayList<LiveStreamCategoryIdDBModel>()

    /**
     * Drops the page shown last from movieCategoryListTemp, so the next perPageResult entries sit
     * at its head. Example with 25 categories: page 2 removes 0 to 9 and shows 10 to 19, page 3
     * removes 10 to 19 and shows 20 to 24.
     */
    fun nextPageDataFetch() {
        try {
            for (i in 0 until perPageResult) {
                // The loop needs at least perPageResult entries; removeAt throws otherwise, and
                // the catch then skips the whole page.
                movieCategoryListTemp.removeAt(0)
            }

            try {
                finalMoviesListTemp.clear()
            } catch (e: Exception) {
            }

            lifecycleScope.launch(Dispatchers.Main) {
                // Rows are built off the main thread into finalMoviesListTemp; the adapter's list
                // is changed only after this returns.
                withContext(Dispatchers.IO) {
                    for (i in movieCategoryListTemp.indices) {
                        val mmc = MoviesModelClass()
                        // Counted within this batch, so it starts again at 1 on every page.
                        mmc.currentIndexPosition = i + 1
                        mmc.liveStreamCategoryID = movieCategoryListTemp[i].liveStreamCategoryID
                        mmc.liveStreamCounter = movieCategoryListTemp[i].liveStreamCounter
                        mmc.liveStreamCategoryName = movieCategoryListTemp[i].liveStreamCategoryName

                        // A decoded query fragment followed by AppConst.moviesLimit, which caps
                        // the movies read per category.
                        val countQuery = StringDecoder.decodeLastDigits("ScKit-ec83699776e46fb3a5d8aa59f0ffafcb", "ScKit-4499a4128319f081") +
                                AppConst.moviesLimit
                        val allLiveStreasWithCategoryId = liveStreamDBHandler?.getAllLiveStreasWithCategoryId(
                            movieCategoryListTemp[i].liveStreamCategoryID,
                            StringDecoder.decode("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef"),
                            countQuery
                        )!!

                        // A full batch means the category may hold more, so one extra entry is
                        // appended that carries the category's id, name and total counter in num
                        // in place of stream data.
                        if (allLiveStreasWithCategoryId.size == AppConst.moviesLimit) {
                            val moreModel = LiveStreamsDBModel()
                            moreModel.typeName = StringDecoder.decodeLastDigits("ScKit-31ceff635c455d19c6003b80265902b9", "ScKit-4499a4128319f081")
                            moreModel.name = StringDecoder.decodeLastDigits("ScKit-d579e2a809d4cb313a6bcdc2d8cc8e1b", "ScKit-22da6d496c9b62d3")
                            moreModel.categoryId = movieCategoryListTemp[i].liveStreamCategoryID
                            moreModel.categoryName = movieCategoryListTemp[i].liveStreamCategoryName
                            moreModel.num = movieCategoryListTemp[i].liveStreamCounter.toString()

                            allLiveStreasWithCategoryId.add(moreModel)
                        }

                        mmc.moviesList = allLiveStreasWithCategoryId
                        finalMoviesListTemp.add(mmc)

                        // Stops after perPageResult rows even when more categories remain.
                        if (i == perPageResult - 1) {
                            break
                        }
                    }
                }

                movieCategoriesAdapter?.removeLoadingFooter()
                isLoadingPage = false

                finalMoviesList.addAll(finalMoviesListTemp)
                // The inserted range starts where the old list ended. Example: 11 entries plus 10
                // new gives start 11 and count 10.
                movieCategoriesAdapter?.notifyItemRangeInserted(finalMoviesList.size - finalMoviesListTemp.size, finalMoviesListTemp.size)

                // The footer comes back only while pages remain, and the last page sets the flag
                // that stops the scroll listener.
                if (currentPage != TOTAL_PAGES) movieCategoriesAdapter?.addLoadingFooter()
                else isLastPageReached = true
            }
        } catch (e: Exception) {
        }
    }

    @Nullable
    var movieCategoriesAdapter: MovieCategoriesAdapter? = null

    /**
     * Each step has its own try, so a failure in one still lets the slider, main list, top picks
     * and continue-watching updates run; the last two get empty lists.
     */
    fun removeFavoriteRowAndNotifyAdapter() {
        AppConst.movieFavouritesList.clear()
        AppConst.movieFavoritesRowShowing = false
        try {
            // Asks the adapter to drop the favourites row, passing 1, an empty category and 0.
            movieCategoriesAdapter?.removeFavoritesRowFromAdapter(1, "", 0)
        } catch (e: Exception) {
        }
        
        (context as? DashboardActivity)?.notifySliderAdapter()

        try {
            binding?.rvMainContent?.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
        }

        try {
            if (context is DashboardActivity) {
                (context as DashboardActivity).notifyTopPicksAdapterAfterResumeMovies(arrayListOf())
            }
        } catch (e: java.lang.Exception) {
        }

        try {
            if (context is DashboardActivity) {
                (context as DashboardActivity).notifyContinueWatchingMoviesAdapterAfterResume(arrayListOf())
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun favoriteRowInsertedFirstTime(categoryName: String?) {
        // Only the empty string skips the refresh; null passes the check.
        if (categoryName != "") {
            try {
                if (movieCategoriesAdapter != null) {
                    movieCategoriesAdapter!!.notifyDataSetChanged()
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Only records the removal in isFavoritesRowRemoved; the argument is not read.
     */
    fun favoriteRowRemoved(firstLoadingStatusDBFetch: Int) {
        try {
            isFavoritesRowRemoved = true
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Rebuilds the whole list from the database: first page on IO, then on Main the filter entry,
     * a new adapter, the layout manager and the paging listener. With needToRequest it also
     * attaches the favourites listener and reports to the host.
     */
    fun mainContentRecyclerView(needToRequest: Boolean) {
        try {
            // Cleared right away, before the coroutine starts, so the old rows are gone before the
            // reload begins.
            finalMoviesList.clear()
        } catch (e: Exception) {
        }

        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                try {
                    // Paging restarts at the first page on every reload.
                    currentPage = PAGE_START

                    movieCategoryList.clear()
                    movieCategoryListTemp.clear()

                    val startTime = System.currentTimeMillis()
                    // With no handler the !! throws, the catch leaves finalMoviesList empty, and
                    // the no-content view is shown.
                    movieCategoryList =
                        liveStreamDBHandler?.getAllMovieCategoriesHavingParentIdZero()!!
                    movieCategoryListTemp.addAll(movieCategoryList)

                    TOTAL_PAGES =
                        Common.ceilDiv(movieCategoryList.size, perPageResult)

                    for (i in movieCategoryList.indices) {
                        val mmc = MoviesModelClass()
                        mmc.currentIndexPosition = i + 1
                        mmc.liveStreamCategoryID = movieCategoryList[i].liveStreamCategoryID
                        mmc.liveStreamCounter = movieCategoryList[i].liveStreamCounter
                        mmc.liveStreamCategoryName = movieCategoryList[i].liveStreamCategoryName
                        val allLiveStreasWithCategoryId = liveStreamDBHandler?.getAllLiveStreasWithCategoryId(
                            movieCategoryList[i].liveStreamCategoryID,
                            StringDecoder.decode("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef"),
                            StringDecoder.decodeLastDigits(
                                "ScKit-ec83699776e46fb3a5d8aa59f0ffafcb",
                                "ScKit-4499a4128319f081"
                            ) + AppConst.moviesLimit
                        )!!

                        if (allLiveStreasWithCategoryId.size == AppConst.moviesLimit) {
                            val moreModel = LiveStreamsDBModel()
                            moreModel.typeName = StringDecoder.decodeLastDigits("ScKit-31ceff635c455d19c6003b80265902b9", "ScKit-4499a4128319f081")
                            moreModel.name = StringDecoder.decodeLastDigits("ScKit-e8672075ff0f1d15e5a3c02ef2479c65", "ScKit-4499a4128319f081")
                            moreModel.categoryId = movieCategoryList[i].liveStreamCategoryID
                            moreModel.categoryName = movieCategoryList[i].liveStreamCategoryName
                            moreModel.num = movieCategoryList[i].liveStreamCounter.toString()
                            allLiveStreasWithCategoryId.add(moreModel)
                        }

                        mmc.moviesList = allLiveStreasWithCategoryId
                        finalMoviesList.add(mmc)

                        // Only the first page is built here; nextPageDataFetch builds the rest.
                        if (i == perPageResult - 1) {
                            break
                        }
                    }

                    // The time spent reading the first page is logged.
                    val endTime = System.currentTimeMillis()
                    val finalTime = endTime - startTime
                    Log.e(
                        StringDecoder.decodeLastDigits(
                            "ScKit-9ee9b9169db13ad71ff961e11289f22c",
                            "ScKit-dabaa10f7c224c04"
                        ),
                        StringDecoder.decodeLastDigits(
                            "ScKit-271e26f64422c69b9afef47c9d66361c",
                            "ScKit-dabaa10f7c224c04"
                        ) + finalTime
                    )
                } catch (e: Exception) {
                }
            }

            try {
                // Empty results show the no-content view; either way the shimmer stops and the
                // main container becomes visible.
                if (!finalMoviesList.isNullOrEmpty()) {
                    binding?.containerNoContent?.visibility = View.GONE

                    val filterMovieCategoryListMmc = MoviesModelClass()

                    filterMovieCategoryListMmc.type = StringDecoder.decodeLastDigits("ScKit-f2b15b247b9de1e3293eb2c8862b4389", "ScKit-d139b7fb3c7a49bf")
                    filterMovieCategoryListMmc.categoriesList = movieCategoryList

                    // The filter entry sits at index 0, ahead of all category rows, and holds the
                    // full category list.
                    finalMoviesList.add(0, filterMovieCategoryListMmc)
                    try {
                        movieCategoriesAdapter = MovieCategoriesAdapter(
                            requireContext(),
                            finalMoviesList,
                            activity,
                            lifecycleScope,
                            firebaseDBReference,
                            rootNode
                        )

                        binding?.rvMainContent?.let { rvMain ->
                            val manager = LinearLayoutManager(
                                context,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                            rvMain.layoutManager = manager
                            rvMain.adapter = movieCategoriesAdapter

                            // Add pagination scroll listener
                            rvMain.addOnScrollListener(object : PaginationScrollListener(manager) {
                                override fun isLastPage(): Boolean = isLastPageReached
                                override fun isLoading(): Boolean = isLoadingPage
                                override fun loadMoreItems() {
                                    Log.e(StringDecoder.decodeLastDigits("ScKit-7765d21aa9b4854e1231df7db96b58b5","ScKit-67f1a4716bdb5b8f"),StringDecoder.decodeLastDigits("ScKit-1c9505bc9d2db7e583f6b954068de844","ScKit-67f1a4716bdb5b8f"))
                                    isLoadingPage = true
                                    currentPage += 1
                                    nextPageDataFetch()
                                }

                                override fun getTotalPageCount(): Int = TOTAL_PAGES
                            })

                            // With one page or none, no footer is added and paging is marked
                            // finished at once.
                            if (currentPage < TOTAL_PAGES) {
                                movieCategoriesAdapter?.addLoadingFooter()
                            } else {
                                isLastPageReached = true
                            }
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    binding?.containerNoContent?.visibility = View.VISIBLE
                }
                binding?.clMainContainer?.visibility = View.VISIBLE
                binding?.shimmer1Movies?.stopShimmer()
                binding?.shimmer2Movies?.stopShimmer()
                binding?.shimmer3Movies?.stopShimmer()
                binding?.shimmer4Movies?.stopShimmer()
                binding?.clShimmerMainMovies?.visibility = View.GONE
            } catch (e: Exception) {
            }

            // Attached only after the adapter is built, so the first onDataChange normally finds
            // movieCategoriesAdapter set and can add the favourites row.
            if (needToRequest) {
                callValueEventListener()
                // Both calls cast the context directly, so here the host has to be
                // DashboardActivity.
                context?.let { (it as DashboardActivity).loadingDataStatus(StringDecoder.decodeLastDigits("ScKit-357a1619143b4658ed761e93c318bbf3", "ScKit-3d8ab9d446d9fa11")) }
                context?.let { (it as DashboardActivity).fragmentsFullyLoaded(1) }
            }
        }
    }

    /**
     * Rebinds every row, favourites included.
     */
    fun notifyFullAdapter() {
        try {
            movieCategoriesAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * The adapter finds and refreshes the row for the given category ID.
     */
    fun notifyRowWithCategoryID(categoryIDLongPressed: String) {
        try {
            movieCategoriesAdapter?.notifyRowWithCategoryID(categoryIDLongPressed)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Notifies whichever adapter the RecyclerView currently holds, which may not be
     * movieCategoriesAdapter.
     */
    fun notifySubAdapterWithStreamIDAfterResume() {
        try {
            if (binding?.rvMainContent?.adapter != null) {
                binding?.rvMainContent?.adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Order matters: binding and DB handler first, then the Firebase reference and rootNode, then
     * the listener, and only then mainContentRecyclerView(true), which attaches that listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoviesBinding.inflate(inflater, container, false)
        liveStreamDBHandler = LiveStreamDBHandler(context)
        binding?.shimmer1Movies?.startShimmer()
        binding?.shimmer2Movies?.startShimmer()
        binding?.shimmer3Movies?.startShimmer()
        binding?.shimmer4Movies?.startShimmer()
        binding?.clShimmerMainMovies?.visibility = View.VISIBLE
        // Screen density, read from resources.
        scale = resources.displayMetrics.density

        onCreate = true

        try {
            // If this or the root-node lookup throws, the reference can stay null and rootNode
            // empty; the ?. chains on Firebase paths then do nothing.
            firebaseDBReference = FirebaseDatabase.getInstance().reference

            rootNode = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (e: java.lang.Exception) {
        }

        initializeMovieFavoriteValueEventListener()
        mainContentRecyclerView(true)

        // Throws if binding is null, but the inflate above sets it.
        return binding?.root!!
    }

    override fun onStart() {
        super.onStart()
        // The first start after creation is skipped, because the initial load attaches the
        // listener itself.
        if (onCreate) onCreate = false
        else callValueEventListener()
    }

    /**
     * Uses the same path as callValueEventListener, so the removal finds the earlier registration.
     */
    override fun onStop() {
        super.onStop()
        try {
            // Detach the favourites listener while the fragment is stopped; onStart attaches it again
            if (movieFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
            }
        } catch (ignored: java.lang.Exception) {
        }
    }
}
