/*
 * Drives a vertical list of live-channel category rows, each holding its own horizontal
 * RecyclerView of posters fed by LivePosterAdapter, plus an optional loading row at the end.
 * categoriesList is the shared state: add, remove, clear and the footer methods change it and send
 * matching notify calls, while getItemViewType picks the row kind from isLoadingAdded and the last
 * index. A special first row, recognised by comparing its liveStreamCategoryID with a decoded
 * value, is updated, inserted or removed through the favorites methods, which also call back into
 * DashboardActivity when the context is one. Tapping a row's see-all label opens SeeAllActivity
 * with a shared-element transition on the category title.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.SeeAllActivity
import com.bravovik.smarterspro.model.LiveModelClass
import com.bravovik.smarterspro.utils.ReflowText
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * categoriesList is kept by reference, so the caller's list and the adapter's rows are the same
 * object; lifecycleScope, firebaseDBReference and rootNode are only passed on to each
 * LivePosterAdapter, and activity only to the scene transition.
 */
class LiveCategoriesAdapter(
    con: Context,
    private val categoriesList: ArrayList<LiveModelClass>,
    private val activity: FragmentActivity?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val context: Context = con
    private var mRecyclerView: RecyclerView? = null
    /**
     * True while the last element of categoriesList is the placeholder appended by
     * addLoadingFooter; getItemViewType relies on it to render that element as the loading row.
     */
    private var isLoadingAdded: Boolean = false
    private val VIEW_TYPE_LIST: Int = 1
    private val VIEW_TYPE_LOADING: Int = 2
    /**
     * One pool shared by every row's inner horizontal RecyclerView, so poster views from one row
     * can be reused by another.
     */
    private val viewPool = RecyclerView.RecycledViewPool()


    private fun getItem(position: Int): LiveModelClass {
        return categoriesList[position]
    }

    /**
     * Appends to the end and notifies only that index; any exception from the list or the notify
     * call is swallowed, so the caller gets no signal of a failed add.
     */
    fun add(lmc: LiveModelClass) {
        try {
            categoriesList.add(lmc)
            notifyItemInserted(categoriesList.size - 1)
        } catch (e: Exception) {
        }
    }

    fun addFavoritesInAdapter(
        lmc: LiveModelClass,
        type: Int,
        categoryId: String?,
        name: String?,
        count: Int
    ) {
        // On an empty list nothing happens, so the favorites row is only placed once at least one
        // other row exists.
        if (categoriesList.size > 0) {
            // The !! means a first row with a null ID throws here, and this check is outside any
            // try block.
            if (categoriesList[0].liveStreamCategoryID!! == StringDecoder.decrypt(
                    "ScKit-97921112dd380ab5b65f89eae045b7e1",
                    "ScKit-243d7270df995640"
                )
            ) {
                // The first row already exists: update it in place
                val firstRow = categoriesList[0]
                firstRow.liveStreamCategoryName = lmc.liveStreamCategoryName
                firstRow.liveStreamCategoryID = lmc.liveStreamCategoryID
                firstRow.liveList = lmc.liveList
                categoriesList[0] = firstRow
                notifyItemChanged(0)
                // The dashboard is told about the row only when categoryId matches a second
                // decoded value and the context is a DashboardActivity; exceptions from that
                // callback are ignored.
                if (categoryId != "" && categoryId == StringDecoder.decrypt(
                        "ScKit-cf60812ee9ed6c1f1f38d0d7f3a06abc4d9b26547423c8bdb4e09bad210bf13b",
                        "ScKit-243d7270df995640"
                    )
                ) {
                    try {
                        if (context != null && context is DashboardActivity)
                            (context as DashboardActivity).favoriteRowInsertedLiveFirstTime(
                                categoryId
                            )
                    } catch (_: Exception) {
                    }
                }

            } else {
                try {
                    // Inserting at index 0 pushes every existing row down by one: with three rows,
                    // the old index 0 becomes 1 and the list grows to four.
                    categoriesList.add(0, lmc)
                    notifyItemInserted(0)
                    if (type == 1) {
                        if (context is DashboardActivity) {

                        }
                    } else {
                        if (categoryId == StringDecoder.decrypt(
                                "ScKit-a7341e1ce8f57146ad90abaf18bbbee7",
                                "ScKit-10cd168cdb0974b4"
                            )
                        ) {

                        } else if (categoryId == StringDecoder.decrypt(
                                "ScKit-cf60812ee9ed6c1f1f38d0d7f3a06abc4d9b26547423c8bdb4e09bad210bf13b",
                                "ScKit-243d7270df995640"
                            )
                        ) {
                            try {
                                // Same dashboard notification as in the update branch, made after
                                // the insert has already been notified.
                                if (context != null && context is DashboardActivity) (context as DashboardActivity).favoriteRowInsertedLiveFirstTime(
                                    categoryId
                                )
                            } catch (_: Exception) {
                            }
                        } else if (categoryId == StringDecoder.decrypt(
                                "ScKit-24e7a7a322e96535968f28aa2d3cfce2",
                                "ScKit-10cd168cdb0974b4"
                            )
                        ) {

                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    fun addLoadingFooter() {

        // The flag is set before add so the appended empty LiveModelClass is treated as the
        // loading row from its first bind.
        isLoadingAdded = true
        add(
            LiveModelClass()
        )
    }

    fun clear() {
        isLoadingAdded = false
        // Removes from the front one item at a time, each with its own notifyItemRemoved(0), until
        // itemCount reaches zero.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    override fun getItemViewType(position: Int): Int {
        return try {
            // Only the last index can be the loading row, and only while the flag is set: with
            // five items and the flag on, position 4 is VIEW_TYPE_LOADING and positions 0 to 3 are
            // VIEW_TYPE_LIST.
            if (position == categoriesList.size - 1 && isLoadingAdded) {
                VIEW_TYPE_LOADING

            } else {
                VIEW_TYPE_LIST
            }
        } catch (_: Exception) {
            VIEW_TYPE_LIST
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType: Int = getItemViewType(position)

        if (viewType == VIEW_TYPE_LIST) {
            val viewHolder = holder as ViewHolder
            val categoryName = categoriesList[position].liveStreamCategoryName
            // For the special row the count is the size of liveList and see-all is hidden; every
            // other row shows see-all and uses liveStreamCounter, or 0 when it is null.
            val size = if (categoriesList[position].liveStreamCategoryID == StringDecoder.decrypt(
                    "ScKit-97921112dd380ab5b65f89eae045b7e1",
                    "ScKit-243d7270df995640"
                )
            ) {
                viewHolder.tvSeeAll.visibility = View.GONE
                categoriesList[position].liveList.size
            } else {
                viewHolder.tvSeeAll.visibility = View.VISIBLE
                categoriesList[position].liveStreamCounter ?: 0
            }
            // The title is the name, a decoded separator, the count and a closing parenthesis, so
            // a row with liveStreamCounter 12 ends in 12).
            viewHolder.tvCategoryName.text =
                "${categoryName}${
                    StringDecoder.decrypt(
                        "ScKit-4e76895ae11760988be48c7cbeda5173",
                        "ScKit-56fc200e6fbbfa85"
                    )
                }$size)"
            try {
                // A fresh LivePosterAdapter and layout manager are built on every bind, so the
                // inner list follows the liveList of whatever row now sits at this position; any
                // exception while building them is swallowed.
                val poster = LivePosterAdapter(
                    context,
                    categoriesList[position].liveList,
                    StringDecoder.decrypt(
                        "ScKit-d30b5180a2230e1c3b3d13d9cc3f6b2d",
                        "ScKit-56fc200e6fbbfa85"
                    ),
                    viewHolder.tvCategoryName,
                    lifecycleScope,
                    firebaseDBReference,
                    rootNode,
                    categoriesList[position].liveStreamCategoryID
                )
                viewHolder.rvCategoriesAdapter.layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                // Sharing viewPool lets inner holders move between rows; setHasFixedSize tells
                // RecyclerView that the inner list's own size does not depend on its content.
                viewHolder.rvCategoriesAdapter.setRecycledViewPool(viewPool)
                viewHolder.rvCategoriesAdapter.setHasFixedSize(true)
                viewHolder.rvCategoriesAdapter.adapter = poster

            } catch (_: Exception) {
            }
            // The listener reads categoriesList at the holder's current adapter position.
            viewHolder.tvSeeAll.setOnClickListener {
                // The position is read at click time, since rows shift whenever the favorites row
                // is inserted or removed at index 0; NO_POSITION means the holder no longer maps
                // to an item, so the click is dropped.
                val pos = viewHolder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // Four extras are passed: the row's ID, name and liveStreamCounter under decoded
                // keys, plus a fixed decoded value under a fourth key.
                val intent =
                    Intent(context, SeeAllActivity::class.java).putExtra(
                        StringDecoder.decrypt(
                            "ScKit-0c6a84e57cd6d69789e6faf272f6c66a",
                            "ScKit-25065a8dda3bd4a1"
                        ),
                        categoriesList[pos].liveStreamCategoryID
                    )
                        .putExtra(
                            StringDecoder.decrypt(
                                "ScKit-237516222621ef32995004923e9c5615",
                                "ScKit-25065a8dda3bd4a1"
                            ), categoriesList[pos].liveStreamCategoryName
                        )
                        .putExtra(
                            StringDecoder.decrypt(
                                "ScKit-25a6559d334939571b97827f7e343a8b",
                                "ScKit-25065a8dda3bd4a1"
                            ), categoriesList[pos].liveStreamCounter
                        )
                        .putExtra(
                            StringDecoder.decrypt(
                                "ScKit-893130d84898a13acb0363bcb707f7bc",
                                "ScKit-25065a8dda3bd4a1"
                            ), StringDecoder.decrypt(
                                "ScKit-2e30d2f08ec35df89b7dca60b78dfa4e",
                                "ScKit-d70858a3f5244f55"
                            )
                        )
                // Copies the title view's state into the intent through ReflowText before the
                // transition options are built.
                ReflowText.addExtras(intent, ReflowText.ReflowableTextView(viewHolder.tvCategoryName))

                // tvCategoryName is the shared element, paired with a decoded transition name.
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    viewHolder.tvCategoryName,
                    StringDecoder.decrypt(
                        "ScKit-c6ba945bdfb565171e3a1dffbd51ad3f",
                        "ScKit-d40b9a45831377ae"
                    )
                )
                context.startActivity(intent, options.toBundle())
            }

        } else if (viewType == VIEW_TYPE_LOADING) {
            val loadingVH = holder as LoadingVH
            // The shimmer container is made visible each time the loading row is bound.
            loadingVH.mRootContainer.visibility = View.VISIBLE
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the two constants falls back to a category row.
        if (viewType == VIEW_TYPE_LIST) {
            val listMovies = LayoutInflater.from(parent.context)
                .inflate(R.layout.channels_categories, parent, false)
            return ViewHolder(listMovies)

        } else if (viewType == VIEW_TYPE_LOADING) {
            val loading = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_progress_live, parent, false)
            return LoadingVH(loading)
        }
        val listMovies = LayoutInflater.from(parent.context)
            .inflate(R.layout.channels_categories, parent, false)
        return ViewHolder(listMovies)

    }

    fun remove(lmc: LiveModelClass?) {
        // indexOf finds the first element equal to lmc; if none matches it returns -1 and the list
        // is left unchanged.
        val position = categoriesList.indexOf(lmc)

        if (position > -1) {
            categoriesList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun removeFavoritesRowFromAdapter(type: Int, categoryId: String?, position: Int) {
        if (categoriesList.size > 0) {
            // Index 0 is removed only when it is the special row; notifyDataSetChanged then
            // rebinds every row, and the unchecked cast means this method requires the context to
            // be a DashboardActivity.
            if (categoriesList[0].liveStreamCategoryID == StringDecoder.decrypt(
                    "ScKit-97921112dd380ab5b65f89eae045b7e1",
                    "ScKit-243d7270df995640"
                )
            ) {
                categoriesList.removeAt(0)
                notifyDataSetChanged()
                (context as DashboardActivity).favoriteRowRemovedLive(position)
            }
        }
    }

    /**
     * Assumes the footer is the last element; on an empty list removeAt(-1) throws and the catch
     * swallows it, with the flag already cleared.
     */
    fun removeLoadingFooter() {
        try {
            isLoadingAdded = false
            val position: Int = categoriesList.size - 1

            categoriesList.removeAt(position)
            notifyItemRemoved(position)
        } catch (_: Exception) {
        }
    }


    /**
     * Holder for the loading row; its shimmer container is looked up once when the holder is
     * created.
     */
    class LoadingVH(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val mRootContainer: ShimmerFrameLayout = itemView.findViewById(R.id.rootContainer)


        override fun onClick(view: View) {

        }
    }

    /**
     * Caches the title, the inner horizontal RecyclerView and the see-all label from
     * channels_categories so binding does not repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCategoryName: TextView = itemView.findViewById(R.id.category_name)
        var rvCategoriesAdapter: RecyclerView = itemView.findViewById(R.id.mainRecyclerView)
        var tvSeeAll: TextView = itemView.findViewById(R.id.tv_see_all)

    }
}
