package com.bravovik.smarterspro.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.adapter.LiveCategoriesAdapter
import com.bravovik.smarterspro.adapter.LiveFragmentTopCategoriesAdapter
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.FragmentLiveBinding
import com.bravovik.smarterspro.interfaces.PlayerLiveInterface
import com.bravovik.smarterspro.model.CategoriesModel
import com.bravovik.smarterspro.model.LiveModelClass
import com.bravovik.smarterspro.model.LiveStreamCategoryIdDBModel
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.pojo.XMLTVProgrammePojo
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The dashboard's Live TV page: tiles for the first two live categories and for all of them, over
 * one row of channels per category, perPageResult categories a page, and a favourites row kept in
 * step with Firebase. It is also the screen that plays the channel a live list picks
 * (Common.getLiveFragment()).
 */
class LiveFragment : Fragment(), PlayerLiveInterface {
    var binding: FragmentLiveBinding? = null
    var liveStreamDBHandler: LiveStreamDBHandler? = null
    var firebaseDBReference: DatabaseReference? = null
    var rootNode: String = ""
    var liveFavoriteValueEventListener: ValueEventListener? = null
    private var onCreate = false
    private var popupWindow: PopupWindow? = null

    // Pagination
    var perPageResult: Int = 10
    var currentPage: Int = 1
    val PAGE_START: Int = 1
    var isLastPageReached: Boolean = false
    var isLoadingPage: Boolean = false
    var TOTAL_PAGES = 1
    var rowIndex: Int = -1

    var liveCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    val liveCategoryListTemp = ArrayList<LiveStreamCategoryIdDBModel>()
    val finalLiveList = ArrayList<LiveModelClass>()
    val finalLiveListTemp = ArrayList<LiveModelClass>()
    var liveCategoriesAdapter: LiveCategoriesAdapter? = null

    /** The page's rows; the dashboard swaps its header for the page's only when there are some. */
    val liveList: ArrayList<LiveModelClass>
        get() = finalLiveList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveBinding.inflate(inflater, container, false)
        liveStreamDBHandler = LiveStreamDBHandler(context)
        Common.liveScreen = this
        // The first start leaves the favourites listener to mainContentRecyclerView.
        onCreate = true
        try {
            firebaseDBReference = FirebaseDatabase.getInstance().reference
            rootNode = Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
        } catch (e: Exception) {
        }
        initializeLiveFavoriteValueEventListener()
        mainContentRecyclerView(true)
        return binding?.root!!
    }

    override fun onStart() {
        super.onStart()
        if (onCreate) onCreate = false
        else callValueEventListener()
    }

    override fun onStop() {
        super.onStop()
        try {
            if (liveFavoriteValueEventListener != null) {
                favouritesReference()?.removeEventListener(liveFavoriteValueEventListener!!)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Common.liveScreen === this) Common.liveScreen = null
    }

    fun mainContentRecyclerView(needToRequest: Boolean) {
        lifecycleScope.launch {
            LiveFragmentMainContentRecyclerView(this@LiveFragment, needToRequest).load()
        }
    }

    /**
     * Shows the next page of category rows: liveCategoryListTemp first loses the page shown before
     * (its first perPageResult categories), then NextPageDataFetchTask builds the rows from it.
     */
    fun nextPageDataFetch() {
        try {
            for (i in 0 until perPageResult) {
                liveCategoryListTemp.removeAt(0)
            }
            finalLiveListTemp.clear()
            lifecycleScope.launch {
                val programmes = withContext(Dispatchers.IO) {
                    try {
                        NextPageDataFetchTask(this@LiveFragment).invokeSuspend()
                    } catch (e: Exception) {
                    }
                    epgOf(finalLiveListTemp)
                }
                AppConst.xmlEPG.putAll(programmes)
                liveCategoriesAdapter?.removeLoadingFooter()
                isLoadingPage = false
                for (row in finalLiveListTemp) {
                    liveCategoriesAdapter?.add(row)
                }
                if (currentPage != TOTAL_PAGES) liveCategoriesAdapter?.addLoadingFooter()
                else isLastPageReached = true
            }
        } catch (e: Exception) {
        }
    }

    /** The programme now on of each channel of the rows, under the channels' EPG ids. */
    suspend fun epgOf(rows: ArrayList<LiveModelClass>): HashMap<String, XMLTVProgrammePojo> {
        val programmes = HashMap<String, XMLTVProgrammePojo>()
        for (row in rows) {
            for (channel in row.liveList) {
                val epgResult = Ref.ObjectRef<HashMap<*, *>?>()
                fetchEpgFromDbTask(epgResult, channel.epgChannelId ?: "")
                for ((epgChannelId, programme) in epgResult.element ?: continue) {
                    programmes[epgChannelId as String] = programme as XMLTVProgrammePojo
                }
            }
        }
        return programmes
    }

    /** The programme now on of a channel from the installed guide, under its EPG id (none: empty). */
    fun showEPGAsync(epgChannelId: String): HashMap<String, XMLTVProgrammePojo> {
        val programmes = HashMap<String, XMLTVProgrammePojo>()
        for (programme in liveStreamDBHandler?.getEPG(epgChannelId) ?: arrayListOf()) {
            val start = Common.epgTimeConverter(programme.start, context)
            val stop = Common.epgTimeConverter(programme.stop, context)
            if (Common.isEventVisible(start, stop, context)) {
                programmes[epgChannelId] = programme
                break
            }
        }
        return programmes
    }

    private fun favouritesReference(): DatabaseReference? =
        firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_LIVE)

    /** Listens to the live favourites, removing the listener first so that it is never added twice. */
    fun callValueEventListener() {
        try {
            if (liveFavoriteValueEventListener != null) {
                favouritesReference()?.removeEventListener(liveFavoriteValueEventListener!!)
            }
        } catch (e: Exception) {
        }
        try {
            favouritesReference()?.addValueEventListener(liveFavoriteValueEventListener!!)
        } catch (e: Exception) {
        }
    }

    /** The favourites are stream ids, each with the time it was added; the newest comes first. */
    private fun initializeLiveFavoriteValueEventListener() {
        if (liveFavoriteValueEventListener == null) {
            liveFavoriteValueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.exists()) {
                        val favourites = ArrayList<String>()
                        for (favourite in snapshot.children.sortedByDescending { it.value as? Long ?: 0L }) {
                            favourites.add(favourite.key ?: continue)
                        }
                        lifecycleScope.launch {
                            initializeLiveFavoriteTask(favourites)
                        }
                    } else {
                        removeFavoriteRowAndNotifyAdapter()
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                }
            }
        }
    }

    fun removeFavoriteRowAndNotifyAdapter() {
        AppConst.liveFavouritesList.clear()
        AppConst.liveFavoritesRowShowing = false
        try {
            liveCategoriesAdapter?.removeFavoritesRowFromAdapter(1, "", 0)
        } catch (e: Exception) {
        }
    }

    fun favoriteRowInsertedFirstTime(categoryId: String?) {
        if (categoryId != "") {
            liveCategoriesAdapter?.notifyDataSetChanged()
        }
    }

    /** Nothing to do: removeFavoritesRowFromAdapter has already refreshed the rows. */
    fun favoriteRowRemoved(position: Int) {
    }

    /** Shows the page's own header, the app bar with the category tiles, in place of the dashboard's. */
    fun showHeaderFragment() {
        binding?.appBarLayout?.visibility = View.VISIBLE
    }

    /** Lists every live category in a popup over the dashboard, which is shaded while it shows. */
    fun showCategoriesPopup(list: ArrayList<LiveStreamCategoryIdDBModel>) {
        val view = LayoutInflater.from(context).inflate(R.layout.live_categories_popup, null)
        val categories = ArrayList<CategoriesModel>()
        for (category in list) {
            categories.add(CategoriesModel(category.liveStreamCategoryID, category.liveStreamCategoryName, category.liveStreamCounter.toString()))
        }
        val rvCategories = view.findViewById<RecyclerView>(R.id.rv_categories)
        rvCategories.layoutManager = LinearLayoutManager(context)
        rvCategories.adapter = LiveFragmentTopCategoriesAdapter(requireContext(), categories)
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow?.setOnDismissListener(LiveFragmentDismissListener(this))
        view.findViewById<View>(R.id.iv_back).setOnClickListener { popupWindow?.dismiss() }
        (context as? DashboardActivity)?.showDialogShadow()
        popupWindow?.showAtLocation(binding?.root, Gravity.CENTER, 0, 0)
    }

    /** Leaves what the page shows over the dashboard before a channel plays. */
    override fun backpressCustom() {
        popupWindow?.dismiss()
        (context as? DashboardActivity)?.hideDialogShadow()
    }

    override fun playChannel(
        channel: LiveStreamsDBModel,
        channels: ArrayList<LiveStreamsDBModel>,
        fromFavourites: Boolean,
        categoryId: String?,
        position: Int
    ) {
        AppConst.currentPlayingLiveStreamID = channel.streamId ?: ""
        AppConst.currentPlayingLiveCategoryIDOld = categoryId ?: ""
        Common.playWithPlayerLive(context, channel, channels, position)
    }

    companion object {
        /** The categories popup has closed. */
        @JvmStatic
        fun onShowCategoriesPopup(fragment: LiveFragment) {
            (fragment.context as? DashboardActivity)?.hideDialogShadow()
        }
    }
}

/** Reads the first page of live categories with their channels, and the programmes now on. */
internal suspend fun loadLiveCategories(fragment: LiveFragment) {
    fragment.finalLiveList.clear()
    fragment.mainContentRecyclerViewTask()
    AppConst.xmlEPG.putAll(fragment.epgOf(fragment.finalLiveList))
}
