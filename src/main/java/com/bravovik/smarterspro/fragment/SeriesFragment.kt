/*
 * Shows the series screen as a vertical list with a header row on top, one row of series per
 * category, and a favorites row kept in step with a Firebase node. onCreateView starts the shimmer
 * placeholders, sets the Firebase reference and root node, and builds the favorites listener. It
 * then calls mainContentRecyclerView(true), which loads the first page of category rows on IO,
 * creates the adapter on the main thread, and only then attaches the listener. Later pages are
 * added by the scroll listener through nextPageDataFetch. onStop detaches the listener and onStart
 * attaches it again, so favorites only update while the fragment is started.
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
import com.bravovik.smarterspro.adapter.SeriesCategoriesAdapter
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.FragmentSeriesBinding
import com.bravovik.smarterspro.model.LiveStreamCategoryIdDBModel
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.model.SeriesModelClass
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Several of its fields are shared across coroutines. finalSeriesList backs the adapter,
 * seriesCategoryListTemp is the pagination cursor, and AppConst.seriesFavouritesList is shared
 * with DashboardActivity.
 */
class SeriesFragment : Fragment() {

    /**
     * Stays null until onCreateView inflates it, so view code uses safe calls on it.
     */
    private var binding: FragmentSeriesBinding? = null

    var df: DateFormat? = null
    var dt: Date? = null
    var fr: SimpleDateFormat? = null
    private var uk: String? = null
    private var una: String? = null
    var fmw: String? = null
    var elv: String? = null
    var ukd: String? = null
    var unad: String? = null

    private var transaction: FragmentTransaction? = null
    var liveStreamDBHandler: LiveStreamDBHandler? = null

    var seriesFavoriteValueEventListener: ValueEventListener? = null
    /**
     * Lets only one favorites update run at a time. The lock is held across the IO lookup, so a
     * later snapshot waits until the earlier one has finished clearing, refilling and pushing to
     * the adapter.
     */
    private val favoritesMutex = Mutex()
    private var firebaseDBReference: DatabaseReference? = null
    /**
     * Set in onCreateView from Common.getFirebaseRootNodeAddress. Every favorites path starts
     * here.
     */
    private var rootNode = ""

    private var handler: Handler? = null
    private lateinit var runnable: Runnable

    /**
     * Animations
     */
    private var fadeIn: Animation? = null
    private var fadeIn2: Animation? = null
    private var fadeOut: Animation? = null
    private var fadeOut2: Animation? = null
    private var slide_left: Animation? = null
    private var zoom_in: Animation? = null
    private var zoom_in_2: Animation? = null
    private var zoom_in_3: Animation? = null
    private var zoom_in_4: Animation? = null
    private var zoom_out: Animation? = null
    private var zoom_out_2: Animation? = null
    private var zoom_out_3: Animation? = null
    private var zoom_out_4: Animation? = null

    /**
     * ConstraintSets
     */
    private val constraintSetHeadertitles = ConstraintSet()
    private val constraintSetSliderView = ConstraintSet()
    private val constraintSetRecentlyAdded = ConstraintSet()
    private val constraintSetMainContent = ConstraintSet()

    private var pauseChangePhotoEffect = false

    /**
     * LayoutManagers
     */
    private var layoutManagerMainContent: RecyclerView.LayoutManager? = null
    private var layoutManagerRecentlyAdded: RecyclerView.LayoutManager? = null

    var scale = 0f
    private var DPADLastPressTimeVOD: Long = 0
    var screenNumber = 0
    private var onCreate = false
    private var firstTimeFocus = false

    private var imageUrl = 0


    /**
     * handlerSeriesInfo
     */
    private var handlerSeriesInfo: Handler = Handler(Looper.getMainLooper())
    private var shouldAnimateSeriesInfo = false
    private var shouldCloseDialog = false

    /**
     * Holds the first visible adapter position, updated on each scroll. The favorites row is
     * inserted relative to this position.
     */
    var rowIndex = -1

    private val DpadPauseTime = 300
    private val DpadPauseTimeLeftRight = 150
    private val posterAutoScrollTime = 10000

    private var selectdeIndex = 0

    private var currentlyZoomRecyclerViewIndex = -1
    private var isFavoritesRowRemoved = false


    /**
     * Pagination
     */
    var seriesCategoriesAdapter: SeriesCategoriesAdapter? = null
    /**
     * finalSeriesList is the adapter's backing list, with the header at index 0 and category rows
     * after it. finalSeriesListTemp holds only the rows built for the page being appended.
     */
    var finalSeriesList: ArrayList<SeriesModelClass> = ArrayList()
    var finalSeriesListTemp: ArrayList<SeriesModelClass> = ArrayList()

    /**
     * seriesCategoryList holds every category from the database. seriesCategoryListTemp starts as
     * a copy, and its front is trimmed by perPageResult on each later page, so its head is always
     * the next page's first category.
     */
    var seriesCategoryList: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()
    var seriesCategoryListTemp: ArrayList<LiveStreamCategoryIdDBModel> = ArrayList()

    private var requestPending = true

    /**
     * Pagination
     */
    var isLoadingPage = false
    /**
     * isLoadingPage stops a second page fetch from starting until the current one has been
     * appended. isLastPageReached is set once no loading footer is added.
     */
    var isLastPageReached = false

    /* indices and offsets */
    val PAGE_START = 1
    /**
     * Recomputed from the category count on each full reload.
     */
    var TOTAL_PAGES = 1

    var perPageResult = 10
    /**
     * Reset to PAGE_START by mainContentRecyclerView and incremented before each
     * nextPageDataFetch.
     */
    var currentPage = PAGE_START

    /**
     * Re-registers the favorites listener on rootNode/PARENT_PATH_FAV/CHILD_PATH_SERIES. Adding a
     * Firebase value listener delivers the current data at once, so each call also refreshes the
     * favorites row. Needs initializeSeriesFavoriteValueEventListener to have run first, or the
     * add step throws and is silently skipped.
     */
    private fun callValueEventListener() {
        // Try to remove
        try {
            // The same listener is removed first, so repeated calls from onStart and
            // mainContentRecyclerView never leave it registered twice.
            if (null != seriesFavoriteValueEventListener) {
                firebaseDBReference!!
                    .child(rootNode)
                    .child(AppConst.PARENT_PATH_FAV)
                    .child(AppConst.CHILD_PATH_SERIES)
                    .removeEventListener(seriesFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }


        // Try-catch to add
        try {

            // Fails silently if firebaseDBReference was not set in onCreateView, and favorites
            // then never load.
            firebaseDBReference!!.child(rootNode)
                .child(AppConst.PARENT_PATH_FAV)
                .child(AppConst.CHILD_PATH_SERIES)
                .addValueEventListener(seriesFavoriteValueEventListener!!)


        } catch (e: Exception) {
        }
    }

    /**
     * Builds the listener only once, so the same instance can be removed in onStop and re-added
     * later. It turns a snapshot of favorite keys into an ordered list of series ids and looks
     * them up in the local database. It then replaces the shared favorites list and either inserts
     * the favorites row or removes it.
     */
    private fun initializeSeriesFavoriteValueEventListener() {
        if (seriesFavoriteValueEventListener == null) {

            seriesFavoriteValueEventListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        // A missing node means there are no favorites, and the row is removed
                        // (else branch).
                        if (dataSnapshot.exists()) {

                            dataSnapshot.value

                            // Children with a Long value are kept with that value for sorting.
                            // Every other child's key goes straight into newArray in snapshot
                            // order, with duplicates skipped.
                            val newArray: ArrayList<String?> = arrayListOf()
                            val hashMapNew: HashMap<String?, Long> = hashMapOf()


                                dataSnapshot.children.iterator().forEach {
                                    if (it.value != null && it.value is Long) {
                                        hashMapNew[it.key] = it.value as Long
                                    } else {
                                        if (!newArray.contains(it.key)) {
                                            newArray.add(it.key)
                                        }
                                    }
                                }

                                // Long-valued keys are appended in ascending value order, then the
                                // whole list is reversed. Example: a=5, b="x", c=9 gives [b], then
                                // [b,a,c], then [c,a,b], so the highest values come first and
                                // other keys follow. With no Long values nothing is reversed.
                                if (hashMapNew.isNotEmpty()) {
                                    hashMapNew.toList().sortedBy { (_, v) -> v }.toMap()
                                        .forEach { (key, _) ->
                                            newArray.add(key)
                                        }
                                    newArray.reverse()
                                }

                             // The series are looked up on IO into a list of their own, and the
                             // shared favorites list is swapped on the main thread once that has
                             // finished, before the adapter work.
                             lifecycleScope.launch(Dispatchers.Main){ favoritesMutex.withLock {

                                // Collected off the main thread and published in one clear/addAll
                                // on Main, so the shared list is never seen half filled.
                                val filled = ArrayList<SeriesDBModel>()

                                 withContext(Dispatchers.IO){
                                     try {
                                         if (newArray.isNotEmpty()){
                                             newArray.forEach {
                                                 if (it != null){
                                                     val liveStream = liveStreamDBHandler?.getSeriesStreamsWithSeriesId(it)
                                                     // A key is kept only when the database returns a
                                                     // series whose id string equals it. Unknown ids are
                                                     // dropped.
                                                     if (liveStream != null && it == liveStream.seriesID.toString()){
                                                         filled.add(liveStream)
                                                     }
                                                 }
                                             }
                                         }
                                     } catch (e:Exception){

                                     }
                                 }
                                 AppConst.seriesFavouritesList.clear()
                                 AppConst.seriesFavouritesList.addAll(filled)

                                 /**
                                  * Remove duplicate ids from favorite
                                  */

                                 val uniqueFavorites: ArrayList<SeriesDBModel> = ArrayList()

                                 // Builds a synthetic category row for the favorites. Its counter
                                 // uses the list size before duplicate ids are removed.
                                 if (AppConst.seriesFavouritesList.isNotEmpty()){
                                     AppConst.seriesFavoritesRowShowing = true

                                     val seriesModelClass = SeriesModelClass()
                                     seriesModelClass.currentIndexPosition = 0
                                     seriesModelClass.liveStreamCategoryID = StringDecoder.decode("ScKit-66f5a0414f138f03e7c54ec26efa455a", "ScKit-46bf50bec95a6bbd")
                                     seriesModelClass.liveStreamCategoryName = getString(R.string.favorites_camel_case)
                                     seriesModelClass.liveStreamCounter = AppConst.seriesFavouritesList.size

                                     val listNew = AppConst.seriesFavouritesList
                                     // Keeps the first occurrence of each seriesID, so [1,2,1]
                                     // becomes [1,2].
                                     listNew.forEach { it1 ->
                                         if (it1 != null) {
                                             var seen = false
                                             uniqueFavorites.forEach {
                                                 if (it != null) {
                                                     if (it.seriesID == it1.seriesID) {
                                                         seen = true
                                                     }
                                                 }
                                             }

                                             if (!seen) {
                                                 uniqueFavorites.add(it1)
                                             }
                                         }
                                     }
                                     seriesModelClass.seriesList.addAll(uniqueFavorites)

                                     try {
                                         // Inserts or refreshes the row at the current rowIndex,
                                         // using the first favorite's categoryId. Exceptions are
                                         // swallowed, so a failed insert leaves the list unchanged
                                         // but still notifies the slider.
                                         seriesCategoriesAdapter?.addFavoritesInAdapter(seriesModelClass,rowIndex,StringDecoder.decode("ScKit-76716b97d593fef23afadb73537af0d09808a6fff5be214552c488263c169242", "ScKit-46bf50bec95a6bbd"), AppConst.seriesFavouritesList[0].categoryId,0)
                                     } catch (e: Exception) {
                                     }

                                     if (context != null && context is DashboardActivity){
                                         (context as DashboardActivity).notifySliderAdapter()
                                     }
                                 }else{
                                     // Every key was unknown locally, so the favorites row is
                                     // removed exactly as when the node is empty.
                                     removeFavoriteRowAndNotifyAdapter()
                                 }

                            }
                            }
                        } else {
                            removeFavoriteRowAndNotifyAdapter()
                        }
                    } catch (e: Exception) {

                    }
                }

                // Firebase errors are ignored, and the previous favorites remain shown.
                override fun onCancelled(databaseError: DatabaseError) {
                }
            }

        }
    }



    /**
     * Appends the next perPageResult category rows. The scroll listener must already have set
     * isLoadingPage and incremented currentPage. Example with 23 categories and perPageResult 10:
     * page 1 showed categories 0–9, this call drops 10 from the cursor to build 10–19, and the
     * next drops 10 more to build 20–22.
     */
    internal fun nextPageDataFetch() {
        try {

            // Removes the categories shown by the previous page. If fewer than perPageResult
            // remain, removeAt throws and the outer catch ends the call before anything loads.
            repeat(perPageResult){
                seriesCategoryListTemp.removeAt(0)
            }

            try {
                finalSeriesListTemp.clear()
            } catch (ignored: java.lang.Exception) {
            }

            // The rows are built on IO, and the adapter is only touched after withContext returns
            // on Main.
            lifecycleScope.launch(Dispatchers.Main){
            withContext(Dispatchers.IO){

                for (i in 0 until seriesCategoryListTemp.size) {
                    val model = SeriesModelClass()
                    // i indexes the trimmed cursor, so positions start again at 1 on each page.
                    model.currentIndexPosition = i + 1
                    model.liveStreamCategoryID = seriesCategoryListTemp[i].liveStreamCategoryID
                    model.liveStreamCounter = seriesCategoryListTemp[i].liveStreamCounter
                    model.liveStreamCategoryName = seriesCategoryListTemp[i].liveStreamCategoryName
                    // The second argument joins a StringDecoder value with AppConst.seriesLimit
                    // and is passed to the database query.
                    val list = liveStreamDBHandler?.getAllSeriesStreamsWithCategoryId(
                        seriesCategoryListTemp[i].liveStreamCategoryID, StringDecoder.decodeLastDigits("ScKit-ec83699776e46fb3a5d8aa59f0ffafcb", "ScKit-4499a4128319f081") + AppConst.seriesLimit
                    )

                    // A row that returns exactly seriesLimit items gets one extra SeriesDBModel
                    // appended. It carries the category id, name and full counter, so the adapter
                    // has that category's data at the end of the row.
                    if (list!!.size == AppConst.seriesLimit) {
                        val model = SeriesDBModel()
                        model.typeName = StringDecoder.decode("ScKit-5afbce9b5953d40937c6852e0ce8319b", "ScKit-fecd759e411d9564")
                        model.name = StringDecoder.decode("ScKit-3299a7455eab49eb5ac731645f4ad9ab", "ScKit-abe9ea75be71adce")
                        model.categoryId = seriesCategoryListTemp[i].liveStreamCategoryID
                        model.categoryName = seriesCategoryListTemp[i].liveStreamCategoryName
                        model.num = seriesCategoryListTemp[i].liveStreamCounter.toString()
                        list.add(model)
                    }
                    model.seriesList = list
                    finalSeriesListTemp.add(model)
                    if (i == perPageResult - 1) break
                }
                }
            // The footer is removed before the append, so the new rows sit where it was. It is
            // added again below only if more pages remain.
            seriesCategoriesAdapter?.removeLoadingFooter()
            isLoadingPage = false

            finalSeriesList.addAll(finalSeriesListTemp)
            // Insert start is the old size. Example: header plus 10 rows makes 11, and appending
            // 10 gives 21, so the range is 11 to 11+10.
            seriesCategoriesAdapter?.notifyItemRangeInserted(finalSeriesList.size - finalSeriesListTemp.size, finalSeriesListTemp.size)
            // On the final page no footer is added, and the flag stops future fetches.
            if (currentPage != TOTAL_PAGES) {
                seriesCategoriesAdapter?.addLoadingFooter()
            } else {
                isLastPageReached = true
            }

        }

        } catch (ex: java.lang.Exception) {
        }
    }



    /**
     * Clears the shared favorites list and flag, removes the row from the adapter, and tells
     * DashboardActivity to refresh its slider. It also passes empty lists to its top-picks and
     * continue-watching adapters.
     */
    internal fun removeFavoriteRowAndNotifyAdapter(){
        AppConst.seriesFavouritesList.clear()
        AppConst.seriesFavoritesRowShowing = false

        try {
            // Each adapter and activity call is wrapped on its own, so one failure does not stop
            // the later refreshes.
            seriesCategoriesAdapter?.removeFavoritesRowFromAdapter(1,"", 0)
        } catch (e: Exception) {
        }

        if (context != null && context is DashboardActivity){
            (context as DashboardActivity).notifySliderAdapter()
        }

        try {
            binding?.rvMainContent?.adapter?.notifyDataSetChanged()
        }catch (ignored:Exception){}

        // The context check makes these two calls no-ops when the fragment is detached.
        try {
            if (context is DashboardActivity){
                (context as DashboardActivity).notifyTopPicksAdapterAfterResumeSeries(arrayListOf())
            }
        } catch (e: Exception) {
        }

        try {
            if (context is DashboardActivity){
                (context as DashboardActivity).notifyContinueWatchingSeriesAdapterAfterResume(arrayListOf())
            }
        } catch (e: Exception) {
        }
    }



    /**
     * Any fromWhere other than the empty string, null included, triggers a full adapter refresh.
     */
    fun favoriteRowInsertedFirstTime(fromWhere:String?) {
        if (fromWhere != ""){
            seriesCategoriesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only sets the flag. The argument is not read.
     */
    fun favoriteRowRemoved(from:Int){
        try {
            isFavoritesRowRemoved = true
        }catch (ignored:Exception){}
    }

    /**
     * MAIN CONTENT RECYCLER VIEW
     */
    fun mainContentRecyclerView(needToRequest: Boolean) {
        // Clears the list on the main thread before the reload, so a rebuilt adapter starts from
        // an empty list. Builds only the first perPageResult category rows on IO, then on Main
        // adds a header row at index 0 and creates a new adapter, layout manager and scroll
        // listener. It finally hides the shimmer. With needToRequest it also attaches the
        // favorites listener and reports to DashboardActivity.
        try {
            finalSeriesList.clear()
        }catch (ignored:Exception){}
        lifecycleScope.launch(Dispatchers.Main) {

            withContext(Dispatchers.IO) {

                try {
                    // Resets the pagination cursor so a reload starts again from the first page.
                    currentPage = PAGE_START
                    val start = System.currentTimeMillis()
                    seriesCategoryList.clear()
                    seriesCategoryListTemp.clear()
                    // seriesCategoryList is replaced with a new list, and the temp cursor is
                    // refilled from it in the same order.
                    seriesCategoryList = liveStreamDBHandler?.allSeriesCategoriesMain!!
                    seriesCategoryListTemp.addAll(seriesCategoryList)
                    // The page count decides whether a loading footer is added and when scrolling
                    // stops fetching.
                    TOTAL_PAGES = Common.ceilDiv(seriesCategoryList.size, perPageResult)
                    for (i in seriesCategoryList.indices) {
                        val model = SeriesModelClass()
                        model.currentIndexPosition = i + 1
                        model.liveStreamCategoryID = seriesCategoryList[i].liveStreamCategoryID
                        model.liveStreamCounter = seriesCategoryList[i].liveStreamCounter
                        model.liveStreamCategoryName = seriesCategoryList[i].liveStreamCategoryName
                        val list = liveStreamDBHandler?.getAllSeriesStreamsWithCategoryId(
                            seriesCategoryList[i].liveStreamCategoryID,
                            StringDecoder.decodeLastDigits("ScKit-ec83699776e46fb3a5d8aa59f0ffafcb", "ScKit-4499a4128319f081") + AppConst.seriesLimit
                        )
                        if (list!!.size == AppConst.seriesLimit) {
                            val model = SeriesDBModel()
                            model.typeName = StringDecoder.decode("ScKit-5afbce9b5953d40937c6852e0ce8319b", "ScKit-fecd759e411d9564")
                            model.name = StringDecoder.decode("ScKit-deefade6ef678df1fb4714bb173f7206", "ScKit-fecd759e411d9564")
                            model.categoryId = seriesCategoryList[i].liveStreamCategoryID
                            model.categoryName = seriesCategoryList[i].liveStreamCategoryName
                            model.num = seriesCategoryList[i].liveStreamCounter.toString()
                            list.add(model)
                        }
                        model.seriesList = list
                        finalSeriesList.add(model)
                        // Stops after perPageResult categories. The rest are added later by
                        // nextPageDataFetch.
                        if (i == perPageResult - 1) break
                    }
                    val end = System.currentTimeMillis()
                    val diff = end - start
                    // Logs how many milliseconds the load took.
                    Log.e(StringDecoder.decode("ScKit-1a19b650b52d311419e36169a1c9ca71", "ScKit-fecd759e411d9564"), StringDecoder.decode("ScKit-f33f62479932e8f969624e63ea06f34a", "ScKit-fecd759e411d9564") + diff)
                }catch (e:Exception){}
            }
        try {
            // With no category rows, the empty-state container is shown and no adapter is created.
            if (finalSeriesList.isNotEmpty()) {
                binding?.containerNoContent?.visibility = View.GONE
                val model = SeriesModelClass()
                model.type = StringDecoder.decode("ScKit-0d489495a8e232a488038b2889f1958e", "ScKit-7d6cc852dba8dedf")
                model.categoriesList = seriesCategoryList
                // The header row goes at position 0 and carries the full category list, so
                // category rows start at adapter position 1.
                finalSeriesList.add(0, model)
                try {
                    // A new adapter is created on each reload, and the favorites listener adds its
                    // row to the current one. This is why callValueEventListener runs only after
                    // this block.
                    seriesCategoriesAdapter = SeriesCategoriesAdapter(requireContext(),  finalSeriesList,activity,lifecycleScope,firebaseDBReference,rootNode)
                    /*
                    Set adapter
                     */
                    if (binding?.rvMainContent != null) {
                        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        binding?.rvMainContent?.layoutManager = (manager)
                        binding?.rvMainContent?.adapter = (seriesCategoriesAdapter)
                        // Each call adds another scroll listener to the same RecyclerView.
                        binding?.rvMainContent?.addOnScrollListener(object :
                            RecyclerView.OnScrollListener(){


                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                try {
                                    // Recorded on every scroll in either direction, so the
                                    // favorites row is placed against the latest position.
                                    rowIndex = manager.findFirstVisibleItemPosition()
                                    val visibleItemCount = manager.childCount
                                    val totalItemCount = manager.itemCount
                                    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()

                                    // Only downward scrolls can start a page fetch.
                                    if (dy > 0) {
                                        try {
                                            if (currentPage == TOTAL_PAGES) {
                                            } else {

                                                if (! isLoadingPage) {
                                                    // Fetches when the last item is visible and at least
                                                    // a page of items exists. Example: 4 visible from
                                                    // position 7 with 11 items gives 11 >= 11, so it
                                                    // fetches.
                                                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0
                                                        && totalItemCount >= perPageResult
                                                    ) {
                                                        // Set before the call so further scroll events
                                                        // during the load do not fetch the same page again.
                                                        isLoadingPage = true
                                                        currentPage++
                                                        nextPageDataFetch()
                                                    }
                                                }
                                            }
                                        }catch (ignored:Exception){
                                        }
                                    }
                                }catch (ignored:Exception){}
                            }
                        })

                        // If more pages remain a footer is shown, otherwise the list is already
                        // complete.
                        if(currentPage < TOTAL_PAGES){

                            seriesCategoriesAdapter?.addLoadingFooter()

                        }else{
                            isLastPageReached = true
                        }

                    }
                } catch (e: Exception) {
                }
            } else {
                binding?.containerNoContent?.visibility = View.VISIBLE
            }

            /*
            Remove Shimmer
             */
            binding?.clMainContainer?.visibility = View.VISIBLE
            // Runs whether or not content was found, so the shimmer always stops after a load.
            binding?.shimmer1Series?.stopShimmer()
            binding?.shimmer2Series?.stopShimmer()
            binding?.shimmer3Series?.stopShimmer()
            binding?.shimmer4Series?.stopShimmer()
            binding?.clShimmerMainSeries?.visibility = View.GONE

        }catch (ignored:java.lang.Exception){}
        // Only the first load attaches the listener and notifies DashboardActivity. Running it
        // after the adapter exists means the first favorites snapshot has a row to insert into.
        if (needToRequest){

            callValueEventListener()

            if (context != null) {
                (context as DashboardActivity).loadingDataStatus(StringDecoder.decode("ScKit-4492e64fcd75e69d1ec434997eed5e17", "ScKit-b4a8f1e9ad59368e"))
                (context as DashboardActivity).fragmentsFullyLoaded(1)
            }
        }


    }
    }

    fun notifyFullAdapter(){
        try {
            seriesCategoriesAdapter?.notifyDataSetChanged()
        }catch (ignored:java.lang.Exception){}
    }

    fun notifyRowWithCategoryID(categoryID:String){
        seriesCategoriesAdapter?.notifyRowWithCategoryID(categoryID)
    }

    fun notifySubAdapterWithStreamIDAfterResume(){
            try {
            binding?.rvMainContent?.adapter?.notifyDataSetChanged()
        }catch (e:Exception){
        }
    }

    /**
     * Sets up the database handler and the Firebase state before mainContentRecyclerView, because
     * both the load and the listener depend on them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentSeriesBinding.inflate(inflater, container, false)

        liveStreamDBHandler =  LiveStreamDBHandler(context)

        /**
        SERIES shimmer
         */
        binding!!.shimmer1Series.startShimmer()
        binding!!.shimmer2Series.startShimmer()
        binding!!.shimmer3Series.startShimmer()
        binding!!.shimmer4Series.startShimmer()
        binding!!.clShimmerMainSeries.visibility = View.VISIBLE
        scale = resources.displayMetrics.density
        // Marks the first start so onStart does not attach the listener a second time.
        onCreate = true

        try {
            // On failure the reference stays null and rootNode stays at its initial value, and
            // favorites calls fail silently.
            firebaseDBReference = FirebaseDatabase.getInstance().reference
            rootNode = Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
        } catch (e: Exception) {
        }

        // Must run before mainContentRecyclerView(true), which attaches this listener.
        initializeSeriesFavoriteValueEventListener()
        mainContentRecyclerView(true)

        return binding!!.root
    }

    /**
     * The first onStart is skipped because mainContentRecyclerView(true) attaches the listener
     * after loading. Later starts reattach it, which also delivers fresh favorites.
     */
    override fun onStart() {
        super.onStart()
        if (onCreate) {
            onCreate = false
        } else {
            callValueEventListener()
        }
    }

    /**
     * Detaches the listener so no snapshots update the list or adapter while the fragment is
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (null != seriesFavoriteValueEventListener) {
                firebaseDBReference!!
                    .child(rootNode)
                    .child(AppConst.PARENT_PATH_FAV)
                    .child(AppConst.CHILD_PATH_SERIES)
                    .removeEventListener(seriesFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }
    }
}
