/*
 * Fills a LiveFragment's live-TV screen once its categories are loaded. load() first runs
 * loadLiveCategories on the IO dispatcher. Back on the caller's context, it sets up the two top
 * category tiles, their click handlers that open SeeAllActivity with a shared-element transition,
 * the "all categories" popup, and the main RecyclerView with its adapter and paging scroll
 * listener. Every piece of state it touches belongs to the fragment (liveCategoryList,
 * finalLiveList, binding and the paging fields). When needToRequest is true, it ends by starting
 * the fragment's value-event listener and notifying DashboardActivity.
 */
package com.bravovik.smarterspro.fragment

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.SeeAllActivity
import com.bravovik.smarterspro.adapter.LiveCategoriesAdapter
import com.bravovik.smarterspro.utils.ReflowText
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * needToRequest decides whether load ends by calling callValueEventListener and
 * fragmentsFullyLoaded; when false, both calls are skipped.
 */
internal class LiveFragmentMainContentRecyclerView(private val fragment: LiveFragment,private val needToRequest: Boolean) {

    /**
     * After withContext returns, execution resumes on the caller's dispatcher, so the view updates
     * below depend on load being launched from the main thread.
     */
    suspend fun load() {
        /**
         * Creating Different categories with onClickListener
         */
        // START BLOCK: Using Coroutines
        withContext(Dispatchers.IO) {
            // This must complete before anything below runs, because every later step reads the
            // lists the fragment holds after this call.
            loadLiveCategories(fragment)
        }
        // END BLOCK

        try {
            // With zero categories the whole top row is hidden. With exactly one, the first tile
            // gets weight 2 and the second is hidden, so one tile fills the row. Two or more leave
            // the layout unchanged. A failed cast of layoutParams is caught and ignored.
            if (fragment.liveCategoryList.size == 0) {
                fragment.binding?.clTopCategories?.visibility = View.GONE
            } else if (fragment.liveCategoryList.size == 1) {
                (fragment.binding?.clCat1?.layoutParams as LinearLayout.LayoutParams).weight = 2f
                fragment.binding?.clCat2?.visibility = View.GONE
            }
        } catch (ignore: Exception) {
        }

        try {
            // On an empty list, index 0 throws IndexOutOfBoundsException, which is swallowed, so
            // the label keeps its layout text. A null or empty name also leaves the label
            // untouched.
            if (!fragment.liveCategoryList[0].liveStreamCategoryName.isNullOrEmpty()) {
                fragment.binding?.tvCat1?.text = fragment.liveCategoryList[0].liveStreamCategoryName
            }
        } catch (ignore: Exception) {
        }

        try {
            // With a single category, index 1 throws and is ignored here in the same way.
            if (!fragment.liveCategoryList[1].liveStreamCategoryName.isNullOrEmpty()) {
                fragment.binding?.tvCat2?.text =
                    fragment.liveCategoryList[1].liveStreamCategoryName
            }
        } catch (ignore: Exception) {
        }


        try {
            // Each click handler reads liveCategoryList when the click happens, not when it is
            // registered, so it sees whatever list the fragment holds at that moment.
            fragment.binding?.clCat1?.setOnClickListener {
                val intent = Intent(fragment.context, SeeAllActivity::class.java)
                // Four extras are sent: category ID, name, counter and one fixed value. Their keys
                // come from StringDecoder.decrypt calls that are repeated unchanged for the second
                // tile, so both tiles send identical key sets.
                intent
                    .putExtra(
                        StringDecoder.decrypt("ScKit-0c6a84e57cd6d69789e6faf272f6c66a", "ScKit-25065a8dda3bd4a1"),
                        fragment.liveCategoryList[0].liveStreamCategoryID
                    )
                    .putExtra(
                        StringDecoder.decrypt(
                            "ScKit-237516222621ef32995004923e9c5615",
                            "ScKit-25065a8dda3bd4a1"
                        ),
                        fragment.liveCategoryList[0].liveStreamCategoryName
                    )
                    .putExtra(
                        StringDecoder.decrypt("ScKit-25a6559d334939571b97827f7e343a8b", "ScKit-25065a8dda3bd4a1"),
                        fragment.liveCategoryList[0].liveStreamCounter
                    )
                    .putExtra(StringDecoder.decrypt("ScKit-893130d84898a13acb0363bcb707f7bc", "ScKit-25065a8dda3bd4a1"),
                        StringDecoder.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55"))
                // Attaches extras built from tvCat1, wrapped as a ReflowableTextView, to the same
                // intent that the transition options accompany.
                ReflowText.addExtras(
                    intent,
                    ReflowText.ReflowableTextView(fragment.binding?.tvCat1)
                )
                // Pairs tvCat1 with a shared-element name. The transition links only if the
                // started activity has a view with that same name.
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    fragment.activity,
                    fragment.binding?.tvCat1,
                    StringDecoder.decrypt("ScKit-30679304b9f48e984f3cb4ea8ddc071b", "ScKit-bff7bff4de7436f5")
                )
                fragment.startActivity(intent, options.toBundle())
            }

            // Mirrors the clCat1 handler but uses index 1 and tvCat2.
            fragment.binding?.clCat2?.setOnClickListener {
                val intent = Intent(fragment.context, SeeAllActivity::class.java)
                intent
                    .putExtra(
                        StringDecoder.decrypt("ScKit-0c6a84e57cd6d69789e6faf272f6c66a", "ScKit-25065a8dda3bd4a1"),
                        fragment.liveCategoryList[1].liveStreamCategoryID
                    )
                    .putExtra(
                        StringDecoder.decrypt(
                            "ScKit-237516222621ef32995004923e9c5615",
                            "ScKit-25065a8dda3bd4a1"
                        ),
                        fragment.liveCategoryList[1].liveStreamCategoryName
                    )
                    .putExtra(
                        StringDecoder.decrypt("ScKit-25a6559d334939571b97827f7e343a8b", "ScKit-25065a8dda3bd4a1"),
                        fragment.liveCategoryList[1].liveStreamCounter
                    )
                    .putExtra(StringDecoder.decrypt("ScKit-893130d84898a13acb0363bcb707f7bc", "ScKit-25065a8dda3bd4a1"), StringDecoder.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55"))
                ReflowText.addExtras(
                    intent,
                    ReflowText.ReflowableTextView(fragment.binding?.tvCat2)
                )
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    fragment.activity,
                    fragment.binding?.tvCat2,
                    StringDecoder.decrypt("ScKit-30679304b9f48e984f3cb4ea8ddc071b", "ScKit-bff7bff4de7436f5")
                )
                fragment.startActivity(intent, options.toBundle())
            }

            // The third tile does not start an activity; it shows a popup with the full category
            // list.
            fragment.binding?.clAllCat?.setOnClickListener {
                fragment.showCategoriesPopup(fragment.liveCategoryList)
            }
        } catch (ignore: Exception) {
        }

        /**
         * Set LiveTV Data Adapter
         */
        try {
            // A non-empty finalLiveList shows the content container and app bar and hides the
            // empty-state view; an empty one does the reverse.
            if (fragment.finalLiveList.isNotEmpty()) {
                fragment.binding?.llLiveContainer?.visibility = View.VISIBLE
                fragment.binding?.appBarLayout?.visibility = View.VISIBLE
                fragment.binding?.containerNoContent?.visibility = View.GONE
                // Each call to load builds a new adapter and stores it on the fragment, replacing
                // any earlier one.
                fragment.liveCategoriesAdapter = LiveCategoriesAdapter(
                    fragment.requireContext(),
                    fragment.finalLiveList,
                    fragment.activity,
                    fragment.lifecycleScope,
                    fragment.firebaseDBReference,
                    fragment.rootNode
                )
                if (fragment.binding?.rvMainContent != null) {
                    val linearLayoutManager = LinearLayoutManager(
                        fragment.context, LinearLayoutManager.VERTICAL, false
                    )
                    // The vertical layout manager is also handed to the scroll listener so it can
                    // track scroll position for paging.
                    fragment.binding?.rvMainContent?.layoutManager = linearLayoutManager
                    fragment.binding?.rvMainContent?.adapter = fragment.liveCategoriesAdapter
                    // addOnScrollListener adds to any listeners already registered, so every call
                    // to load attaches one more.
                    fragment.binding?.rvMainContent?.addOnScrollListener(
                        LiveCategoriesScrollListener(
                            linearLayoutManager,
                            fragment
                        )
                    )
                    // On page 1 of 3 (currentPage < TOTAL_PAGES), a loading footer is added so
                    // more can be fetched. On page 3 of 3, isLastPageReached is set instead and no
                    // footer appears.
                    if (fragment.currentPage < fragment.TOTAL_PAGES) fragment.liveCategoriesAdapter?.addLoadingFooter() else fragment.isLastPageReached =
                        true
                }
            } else {
                fragment.binding?.llLiveContainer?.visibility = View.GONE
                fragment.binding?.appBarLayout?.visibility = View.GONE
                fragment.binding?.containerNoContent?.visibility = View.VISIBLE
            }
        } catch (ignore: Exception) {
        }
        // This block sits outside every try, so a context that is not a DashboardActivity raises
        // an exception from the cast here.
        if (needToRequest) {
            fragment.callValueEventListener()
            (fragment.context as DashboardActivity).fragmentsFullyLoaded(1)

        }
    }
}
