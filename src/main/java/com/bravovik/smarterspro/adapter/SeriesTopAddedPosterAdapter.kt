/*
 * Binds series entries into poster cards inflated from poster_sub, and hides the poster and title
 * of any entry whose category appears in AppConst.adultCategoryIDList behind a lock overlay. A tap
 * opens SeriesInfoActivity with the entry's fields as extras. For a locked entry, the tap first
 * goes through Common.showPasswordDialog, with the adapter itself as the
 * CustomKeyboardCallbackListener whose submit opens the saved position. A long press opens the
 * nested showAddToFavPopup dialog, which reads AppConst.seriesFavouritesList to decide between
 * adding and removing, then writes or deletes a timestamp under
 * rootNode/PARENT_PATH_FAV/CHILD_PATH_SERIES in Firebase Realtime Database. Two pieces of state
 * tie these flows together: currentlySelectedPosition, which is set before any dialog opens, and
 * AppConst.passwordPopUpVisible, which decides whether closing the popup also hides the
 * DashboardActivity shadow.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.SeriesInfoActivity
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * The adapter renders recentlyAddedList in place, so callers that keep a reference to the same
 * list see every change that updateDataSet makes.
 */
class SeriesTopAddedPosterAdapter(
    private val context: Context,
    private val recentlyAddedList: ArrayList<RecentMoviesInfoModel>,
    private val lifecycle: LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String
) :
    RecyclerView.Adapter<SeriesTopAddedPosterAdapter.ViewHolder>(), CustomKeyboardCallbackListener {
    private val handler = Handler(Looper.getMainLooper())
    private val handlerGetBitmap = Handler(Looper.getMainLooper())
    private var addOrRemoveFavorite: String = ""
    private var popupWindow: PopupWindow? = null
    private var tv_add_to_fav: TextView? = null
    private var tv_view_details: TextView? = null
    private var iv_view_details: ImageView? = null
    private var iv_add_to_fav: ImageView? = null
    private var selectedCategoryID: String = ""
    private var selectedStreamType: String = ""
    private var selectedStreamID: Int = 0
    /**
     * Remembers which row was last tapped or long-pressed, so that onSubmitButtonPressed can open
     * that row after the password dialog succeeds; -1 means no row has been chosen yet.
     */
    private var currentlySelectedPosition: Int = -1

    override fun getItemCount(): Int {
        return recentlyAddedList.size
    }

    /**
     * Refreshes only the first row whose streamID equals sSeriesID; later rows with the same ID
     * are left alone, and an ID with no match does nothing.
     */
    fun notifyItem(sSeriesID: String) {
        if (recentlyAddedList.isNotEmpty()) {
            for (i in 0 until recentlyAddedList.size) {
                if (sSeriesID == recentlyAddedList[i].streamID) {
                    notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Each given ID refreshes its first matching row; for example, rows A, B, C with input [C, A]
     * notify positions 2 and 0. IDs that match nothing are skipped, and the cost is IDs × rows
     * comparisons.
     */
    fun notifyStreamIDs(streamIDs: ArrayList<String>) {
        val streamIDsNotEmpty: Boolean = streamIDs.isNotEmpty()
        if (streamIDsNotEmpty) {
            if (recentlyAddedList.isNotEmpty()) {
                for (i in 0 until streamIDs.size) {
                    for (j in 0 until recentlyAddedList.size) {
                        if (streamIDs[i] == recentlyAddedList[j].streamID) {
                            notifyItemChanged(j)
                            break
                        }
                    }
                }
            }
        } else {
            // An empty ID list means the caller wants every row rebound, so each position is
            // notified one at a time instead of only matching ones.
            if (recentlyAddedList.isNotEmpty()) {
                for (i in 0 until recentlyAddedList.size) {
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Rebinds every visual aspect of a recycled card on each call (lock overlay, title, rating,
     * poster, favourite mark, click handlers), so no state from a previous item stays behind.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // An entry is locked when any listed adult category ID equals its categoryID. A null entry
        // in that list yields null, which also matches an item whose categoryID is null.
        val isBlocked = (AppConst.adultCategoryIDList.isNotEmpty()
                && AppConst.adultCategoryIDList.any { it?.categoryID == recentlyAddedList[position].categoryID })

        holder.shadowTop?.visibility = if (isBlocked) View.VISIBLE else View.GONE
        holder.containerLock?.visibility = if (isBlocked) View.VISIBLE else View.GONE


        val cover = recentlyAddedList[position].cover
        val streamID = recentlyAddedList[position].streamID


        var addedToFavouritesStatus = ""

        // A null streamID becomes an empty string so that the favourites comparison and the popup
        // always receive a non-null ID.
        val streamIDs = streamID ?: ""

        // For a locked card the title is cleared as well as hidden, so the series name never shows
        // through the lock overlay.
        if (holder.tvMovieNameSecondary != null) {
            if (isBlocked) {
                holder.tvMovieNameSecondary?.text = ""
                holder.tvMovieNameSecondary?.visibility = View.GONE
            } else {
                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                holder.tvMovieNameSecondary?.text = recentlyAddedList[position].name ?: ""
            }
        }

        // If anything here throws, the exception is swallowed and tvRating keeps whatever text and
        // visibility the recycled view already had.
        try {
            val rating = recentlyAddedList[position].rating
            if (rating != null && !rating.equals("")) {
                // A rating equal to this decoded constant is treated like a missing one and
                // hidden.
                if (!(recentlyAddedList[position].rating == StringDecryptor.decrypt(
                        "ScKit-156fb0973fbe3ae3ff4a489a8054772f",
                        "ScKit-dcddf147edf466c7"
                    ))
                ) {

                    // A one-character rating gets a decoded suffix appended; for example, "7"
                    // becomes "7" followed by that suffix, while "7.5" is shown unchanged.
                    val updatedRating = if (rating.length == 1) {
                        recentlyAddedList[position].rating + StringDecryptor.decrypt(
                            "ScKit-b0fd22ce051aa408a92e99c0484ece49",
                            "ScKit-dcddf147edf466c7"
                        )
                    } else {
                        recentlyAddedList[position].rating
                    }
                    holder.tvRating.text = updatedRating

                    holder.tvRating.visibility = View.VISIBLE
                } else {
                    holder.tvRating.visibility = View.GONE
                }

            } else {
                holder.tvRating.visibility = View.GONE
            }
        } catch (_: Exception) {
        }

        // Locked cards skip the image load entirely, so the poster URL is never requested for
        // them.
        try {
            if (!isBlocked) {
                // Glide's AUTOMATIC disk cache lets it choose what to keep for the cover URL, and
                // the loading-failed drawable stays visible until a bitmap arrives or the load
                // fails.
                Glide.with(context)
                    .asBitmap()
                    .load(cover)
                    .diskCacheStrategy(
                        DiskCacheStrategy.AUTOMATIC
                    )
                    .placeholder(R.drawable.bg_poster_loading_failed)
                    .listener(object : RequestListener<Bitmap> {
                        // If the poster cannot load, the title text is shown as a fallback so the
                        // card is still identifiable.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (!isBlocked) {
                                holder.tvMovieNameSecondary?.visibility =
                                    View.VISIBLE
                            }
                            // Returning false leaves Glide's normal handling in place, so the
                            // placeholder or error drawable is still applied to the ImageView.
                            return false
                        }

                        // Once the poster bitmap is ready, the title is hidden because the artwork
                        // now identifies the series.
                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            try {
                                if (!isBlocked) {
                                    holder.tvMovieNameSecondary?.visibility =
                                        View.GONE
                                }
                            } catch (_: Exception) {
                            }
                            // Returning false lets Glide put the bitmap into iv_playlist_icon
                            // itself.
                            return false
                        }

                    }).into(holder.iv_playlist_icon)
            } else {
                // Clearing cancels any pending load started for this recycled ImageView, so an
                // unlocked poster from an earlier binding cannot appear over the lock.
                Glide.with(context).clear(holder.iv_playlist_icon)
                holder.tvMovieNameSecondary?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }

        // The favourite mark is only updated when hosted by DashboardActivity; in any other host,
        // this binding leaves the icon's visibility untouched.
        try {
            if (context is DashboardActivity) {
                // The scan stops at the first favourite whose seriesID, converted to a string,
                // equals this row's ID; a match sets the status to a decoded marker.
                for (py in AppConst.seriesFavouritesList) {
                    if (py.seriesID.toString() == streamIDs) {
                        addedToFavouritesStatus = StringDecryptor.decrypt(
                            "ScKit-3b330c1bdca621c36f4e0c95f9d53956",
                            "ScKit-dcddf147edf466c7"
                        )
                        break  // py found, so break the loop
                    }
                }
                // The icon is shown only when the loop stored the same decoded marker, and is
                // hidden otherwise.
                if (addedToFavouritesStatus == StringDecryptor.decrypt(
                        "ScKit-3b330c1bdca621c36f4e0c95f9d53956",
                        "ScKit-dcddf147edf466c7"
                    )
                ) {
                    holder.ivFavorite?.visibility = View.VISIBLE
                } else {
                    holder.ivFavorite?.visibility = View.GONE
                }
            }
        } catch (_: Exception) {
        }
        // on item click, this will then navigate to info activity
        holder.rlOuter.setOnLongClickListener {
            // The position is stored first so that a password submit reached from the popup opens
            // this row.
            currentlySelectedPosition = position
            try {
                if (context is DashboardActivity) {
                    context.showDialogShadow()
                }
                // The popup receives the holder and the adapter so that its own actions can click
                // this card again or reuse the adapter as the password callback.
                val dialog = showAddToFavPopup(
                    context,
                    streamIDs,
                    recentlyAddedList[position].categoryID,
                    position,
                    recentlyAddedList[position].cover,
                    recentlyAddedList[position].name,
                    holder,
                    isBlocked,
                    firebaseDBReference,
                    rootNode,
                    this,
                    lifecycle
                )
                // Touches outside the popup dismiss it, and every dismissal runs the listener
                // below.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setOnDismissListener {
                    // While the password dialog is taking over from the popup, the shadow is left
                    // on screen; onCancelButtonPressed or the password flow takes care of it
                    // afterwards.
                    if (!AppConst.passwordPopUpVisible) {
                        if (context is DashboardActivity) {
                            context.hideDialogShadow()
                        }
                    }
                }
                dialog.show()
            } catch (_: Exception) {
            }
            // Returning true consumes the long press, so the normal click listener does not also
            // fire.
            true
        }
        // An unlocked card goes straight to the info screen; a locked one must pass the password
        // dialog, whose submit calls back into onSubmitButtonPressed.
        holder.rlOuter.setOnClickListener {
            currentlySelectedPosition = position
            if (!isBlocked) {
                proceedToSeriesInfoActivity(position)
            } else {
                showPasswordDialog()
            }
        }
    }

    /**
     * Called when the password dialog is cancelled: it clears the shared flag and removes the
     * shadow that the tap or popup put up. It has no effect outside DashboardActivity.
     */
    override fun onCancelButtonPressed() {
        if (context is DashboardActivity) {
            AppConst.passwordPopUpVisible = false
            context.hideDialogShadow()
        }
    }

    /**
     * The parent's context is used for inflation, and the view is not attached so that
     * RecyclerView can attach it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.poster_sub, parent, false)
        return ViewHolder(v)
    }

    /**
     * Called after a successful password entry; it opens the info screen for the row saved in
     * currentlySelectedPosition.
     */
    override fun onSubmitButtonPressed() {
        proceedToSeriesInfoActivity(currentlySelectedPosition)
    }

    /**
     * updatedList must be a different list object from the adapter's own list, because clear runs
     * first and would otherwise empty both before addAll copies anything.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDataSet(updatedList: ArrayList<RecentMoviesInfoModel>) {
        recentlyAddedList.clear()
        recentlyAddedList.addAll(updatedList)
        notifyDataSetChanged()
    }

    /**
     * Sends every field of the selected model as an Intent extra under decoded keys. A null
     * streamID travels as the string "null", because toString is called on the nullable value.
     */
    private fun proceedToSeriesInfoActivity(position: Int) {
        try {
            // using scene transition animations for navigation to info activity
            val options = ActivityOptions
                .makeSceneTransitionAnimation(context as Activity?)

            // passing all the details we have in the list to info activity, so that we can use them there

            val i = Intent(
                context,
                SeriesInfoActivity::class.java
            )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-43239f75ffb612827c3d3e0f2b4c1506", "ScKit-493083c728ce4c18"),
                    recentlyAddedList[position].num
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-a42dd76158999c80f7bb79308d0af239", "ScKit-493083c728ce4c18"),
                    recentlyAddedList[position].name
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-eddf3122558c6c263f08bf351eb04963", "ScKit-cdfdcadfc955a1e7"),
                    recentlyAddedList[position].type
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-0c1c955888604b21dd358a8ad3e3fb7f", "ScKit-cdfdcadfc955a1e7"),
                    recentlyAddedList[position].streamID.toString()
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-244a109acc275e030afb0b1c08484f75", "ScKit-cdfdcadfc955a1e7"),
                    recentlyAddedList[position].cover
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-ac424843ef2e167a5b30c50dc25ff1f1", "ScKit-cdfdcadfc955a1e7"),
                    recentlyAddedList[position].description
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-95e406eeec278d80ba4a7867d0ec60fb", "ScKit-cdfdcadfc955a1e7"),
                    recentlyAddedList[position].cast
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-140349314de59a3768d155869ee32798", "ScKit-cdfdcadfc955a1e7"),
                    recentlyAddedList[position].director
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-c66f602d2da3ab4025b3c5d7d7f3ecf0", "ScKit-b0bfd559a7b2c44c"),
                    recentlyAddedList[position].genre
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-ebf652a066cb76d14c8ca7d5a1876a62", "ScKit-b0bfd559a7b2c44c"),
                    recentlyAddedList[position].releaseDate
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-8a012d3728b81a6347bbccca1e6493f8", "ScKit-b0bfd559a7b2c44c"),
                    recentlyAddedList[position].lastModified
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-8685baa7f6606d1c291bcdc57c463b60", "ScKit-b0bfd559a7b2c44c"),
                    recentlyAddedList[position].rating
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-68da32751885cfd3adcb071569ad2f4f", "ScKit-b0bfd559a7b2c44c"),
                    recentlyAddedList[position].categoryID
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-e1010e379dd1bccea98be3c77244779a", "ScKit-b0bfd559a7b2c44c"),
                    recentlyAddedList[position].youtubeTrailer
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-83a3553f3e709cb5636a74397eb1b408", "ScKit-8bb8e8d31f6cf40c"),
                    recentlyAddedList[position].backdropPath
                )
                .putExtra(
                    StringDecryptor.decrypt("ScKit-5ab62e08a5a4a70aa7f407c08571f181", "ScKit-b93d878e92e0a5b9"),
                    recentlyAddedList[position].tmdbID
                )

            // The options bundle carries the scene-transition animation. Any failure in this
            // method, such as a context that is not an Activity, is swallowed, so the tap then
            // does nothing.
            context.startActivity(
                i, options.toBundle()
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Puts up the dashboard shadow before the password dialog, so that onCancelButtonPressed has a
     * shadow to hide later.
     */
    private fun showPasswordDialog() {
        if (context is DashboardActivity) {
            context.showDialogShadow()
        }
        Common.showPasswordDialog(
            context,
            this,
            lifecycle
        )
    }

    /**
     * Views typed as non-null must exist in poster_sub, because a missing ID would fail when the
     * holder is constructed; the nullable ones may be absent from the layout.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        var rlOuter: ConstraintLayout = itemView.findViewById(R.id.rl_outer)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
        var tvRating: TextView = itemView.findViewById(R.id.tv_rating)
        /**
         * Because these views may be null, the binding code always reaches them with safe calls.
         */
        var tvMovieNameSecondary: TextView? = itemView.findViewById(R.id.tv_movie_name_secondary)
        var ivFavorite: ImageView? = itemView.findViewById(R.id.iv_add_to_fav)
        var shadowTop: View? = itemView.findViewById(R.id.shadow_top)
        var containerLock: LinearLayout? = itemView.findViewById(R.id.container_lock)
        var ivTopAddedNumber: ImageView? = itemView.findViewById(R.id.iv_top_added_number)
    }

    /**
     * A nested, not inner, dialog class, so it gets the adapter, holder and Firebase reference
     * through its constructor instead of from an outer instance.
     */
    class showAddToFavPopup(
        private val c: Context,
        private val streamID: String,
        private val categoryID: String?,
        private val position: Int,
        private val streamIcon: String?,
        private val name: String?,
        private val holder: ViewHolder,
        private val isStreamBlocked: Boolean,
        private val firebaseDBReference: DatabaseReference?,
        private val rootNode: String,
        private val seriesTopAddedPosterAdapter: SeriesTopAddedPosterAdapter,
        private val lifecycle: LifecycleCoroutineScope
    ) : Dialog(c) {
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var btnCancel: LinearLayout? = null
        var btnExit: LinearLayout? = null
        /**
         * Holds the decoded action chosen in onCreate, and the add-to-favourites click reads it to
         * choose between deleting and adding.
         */
        private var addOrRemoveFavorite: String = ""
        private var tv_add_to_fav: TextView? = null
        private var tv_view_details: TextView? = null
        private var iv_view_details: ImageView? = null
        private var iv_add_to_fav: ImageView? = null

        /**
         * Merges a single child, the stream ID mapped to the current epoch time in whole seconds,
         * into the series favourites node; other favourites under that node stay as they are.
         */
        private fun addFavoriteIntoFirebaseRealtimeDatabase(streamID: String) {
            try {
                val dbRef = firebaseDBReference?.child(rootNode)
                    ?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)
                // to insert/update data
                val seriesFav =
                    HashMap<String, Any>() // key-value pair storage is used here, with both key and value treated as objects
                // Integer division drops the milliseconds, so for example 12345 ms is stored as
                // 12.
                seriesFav[streamID] = System.currentTimeMillis() / 1000
                // setting the hashmap to the table row
                dbRef?.updateChildren(
                    seriesFav
                ) { _, _ -> }
            } catch (_: Exception) {
            }
        }

        /**
         * Deletes only this stream's child under the series favourites node. If
         * firebaseDBReference is null, the safe calls make this a no-op.
         */
        private fun deleteFavoriteFromFirebaseRealtimeDatabase(streamID: String) {
            try {
                val dbRef = firebaseDBReference?.child(rootNode)
                    ?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)
                    ?.child(streamID)
                // The completion callback ignores both the error and the reference, so a failed
                // delete is never reported to the user.
                dbRef?.removeValue { _, _ -> }
            } catch (_: Exception) {
            }
        }

        /**
         * Builds the popup content: it mirrors the card's lock state, loads the poster, labels the
         * favourite action from the current favourites list, and wires the action rows.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.show_add_to_fav_popup)
            // Removing the window background lets the layout's own drawables define how the dialog
            // looks.
            window?.setBackgroundDrawable(null)
            // A fresh popup resets the flag, so that a plain dismiss hides the dashboard shadow
            // again.
            AppConst.passwordPopUpVisible = false

            val pwWatchNow = findViewById<ConstraintLayout>(R.id.cl_watch_now)
            val pwWatchTrailer = findViewById<ConstraintLayout>(R.id.cl_watch_trailer)
            val pwAddToFav = findViewById<ConstraintLayout>(R.id.cl_add_to_fav)
            val pwViewDetails = findViewById<ConstraintLayout>(R.id.cl_view_details)
            val contentShadow = findViewById<View>(R.id.shadow_top)
            tv_add_to_fav = findViewById(R.id.tv_add_to_fav)
            tv_view_details = findViewById(R.id.tv_view_details)
            iv_add_to_fav = findViewById(R.id.iv_add_to_fav)
            iv_view_details = findViewById(R.id.iv_view_details)
            val ivPoster: ImageView = findViewById(R.id.iv_poster)


            val tvMovieNameSecondary: TextView =
                findViewById(R.id.tv_movie_name_secondary)
            tvMovieNameSecondary.text = name


            // A locked entry shows the shadow overlay and hides the title; its poster is not
            // loaded at all.
            if (isStreamBlocked) {
                contentShadow.visibility = View.VISIBLE
                tvMovieNameSecondary.visibility = View.GONE
            } else {
                val streamIcon = streamIcon
                contentShadow.visibility = View.GONE
                try {
                    Glide.with(c)
                        .asBitmap()
                        .load(streamIcon)
                        .placeholder(R.drawable.bg_poster_loading_failed)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (!isStreamBlocked) {
                                    tvMovieNameSecondary.visibility = View.VISIBLE
                                }
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: Target<Bitmap>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (!isStreamBlocked) {
                                    tvMovieNameSecondary.visibility = View.GONE
                                }
                                return false
                            }

                        }).into(ivPoster)
                } catch (_: Exception) {
                }
            }

            // As in the card binding, the favourites lookup only runs under DashboardActivity; in
            // other hosts addOrRemoveFavorite stays empty, which leads the click handler to add.
            try {
                if (c is DashboardActivity) {
                    var addedToFavouritesStatus = ""
                    for (py in AppConst.seriesFavouritesList) {
                        if (py.seriesID.toString() == streamID) {
                            addedToFavouritesStatus = StringDecryptor.decrypt(
                                "ScKit-daa102f8b61d0ed1013a86b40a5bb014",
                                "ScKit-f8db33c9847041a0"
                            )
                            break  // py found, so break the loop
                        }
                    }
                    if (addedToFavouritesStatus == StringDecryptor.decrypt(
                            "ScKit-daa102f8b61d0ed1013a86b40a5bb014",
                            "ScKit-f8db33c9847041a0"
                        )
                        ) {

                        // Inside this nested class, context is the Dialog's own context, not the
                        // adapter's.
                        tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                        addOrRemoveFavorite = StringDecryptor.decrypt(
                            "ScKit-ae29263ef38f5bcbf3c3c91e548b53ff",
                            "ScKit-f8db33c9847041a0"
                        )
                    } else {
                        tv_add_to_fav?.text = context.getString(R.string.add_fav)
                        addOrRemoveFavorite = StringDecryptor.decrypt(
                            "ScKit-c82f06c5f9c3b05a9f5fb117da5e5b14",
                            "ScKit-f8db33c9847041a0"
                        )
                    }
                }
            } catch (_: Exception) {
            }

            // Chooses deletion when the popup was labelled for removal and addition otherwise,
            // then closes the popup without waiting for Firebase to respond.
            pwAddToFav.setOnClickListener {
                if (addOrRemoveFavorite == StringDecryptor.decrypt(
                        "ScKit-ae29263ef38f5bcbf3c3c91e548b53ff",
                        "ScKit-f8db33c9847041a0"
                    )
                 ) {
                    // delete from online firebase realtime database
                    deleteFavoriteFromFirebaseRealtimeDatabase(
                        streamID
                    )
                } else {
                    // add favorite in it
                    addFavoriteIntoFirebaseRealtimeDatabase(streamID)
                }
                dismiss()
            }

            // Works like a tap on the card, but a locked entry goes straight to the password
            // dialog.
            pwViewDetails?.setOnClickListener {
                if (!isStreamBlocked) {
                    dismiss()
                    // Clicking the card's outer layout reuses the adapter's click listener, so
                    // navigation logic exists in only one place.
                    holder.rlOuter.performClick()
                } else {
                    // The flag is set before dismiss so that the dismiss listener keeps the
                    // dashboard shadow for the password dialog.
                    AppConst.passwordPopUpVisible = true
                    dismiss()
                    showPasswordDialog()// to open password dialog
                }
            }
        }

        /**
         * Passes the adapter as the password callback, so a submit opens the position that the
         * long press stored.
         */
        private fun showPasswordDialog() {
            Common.showPasswordDialog(c, seriesTopAddedPosterAdapter, lifecycle)
        }

    }
}
