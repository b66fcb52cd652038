/*
 * Shows recently added movies as poster cards in a RecyclerView and hides the poster and name of
 * any movie whose category is in AppConst.adultCategoryIDList, showing a lock instead. A tap opens
 * MoviesInfoActivity directly, or for a locked card first opens the shared password dialog. The
 * adapter is that dialog's keyboard callback, so onSubmitButtonPressed continues to the info
 * screen for the position saved in currentlySelectedPosition. A long press opens the nested popup
 * dialog, which adds or removes the movie as a Firebase favourite or reuses the card's click to
 * view details. notifyItem and notifyStreamIDs let other code rebind cards by stream ID so their
 * lock and favourite marks are recomputed.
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
import com.bravovik.smarterspro.activity.MoviesInfoActivity
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common

import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * The adapter keeps no copy of recentlyAddedList; updateDataSet edits the caller's list in place.
 * context must be an Activity for the info screen to open, and must be a DashboardActivity for
 * favourites and the dialog shadow to be used. A null firebaseDBReference makes every favourite
 * write do nothing.
 */
class MoviesTopAddedPosterAdapter(
    private val context: Context,
    private val recentlyAddedList: ArrayList<RecentMoviesInfoModel>,
    private val lifecycle: LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String
) : RecyclerView.Adapter<MoviesTopAddedPosterAdapter.ViewHolder>(), CustomKeyboardCallbackListener {

    /**
     * Stays -1 until a card is tapped or long-pressed. The password submit path reads it later, so
     * it must be set before the password dialog opens. With -1 the list lookup throws, the catch
     * in proceedToMovieInfoActivity absorbs it, and nothing opens.
     */
    private var currentlySelectedPosition: Int = -1

    private var popupWindow: PopupWindow? = null
    private var iv_add_to_fav: ImageView? = null
    private var iv_view_details: ImageView? = null
    private var tv_add_to_fav: TextView? = null
    private var tv_view_details: TextView? = null
    private var addOrRemoveFavorite = ""

    private val handler = Handler(Looper.getMainLooper())
    private var selectedStreamID = 0
    private var selectedCategoryID = ""
    private var selectedStreamType = ""
    private val handlerGetBitmap = Handler(Looper.getMainLooper())

    /**
     * Fields typed nullable may be missing from poster_sub and are used with ?. at each call. The
     * non-null ones must exist in the layout, or building the holder throws.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var iv_playlist_icon: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        var rlOuter: ConstraintLayout = itemView.findViewById(R.id.rl_outer)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
        var tvRating: TextView = itemView.findViewById(R.id.tv_rating)
        var tvMovieNameSecondary: TextView? = itemView.findViewById(R.id.tv_movie_name_secondary)
        var ivFavorite: ImageView? = itemView.findViewById(R.id.iv_add_to_fav)
        var shadowTop: View? = itemView.findViewById(R.id.shadow_top)
        var containerLock: LinearLayout? = itemView.findViewById(R.id.container_lock)
        var ivTopAddedNumber: ImageView? = itemView.findViewById(R.id.iv_top_added_number)

    }

    /**
     * Long-press menu for one card. It keeps the card's holder so that "view details" can replay
     * the card's own click. It keeps the adapter so the password dialog reports back to the
     * adapter, which still holds currentlySelectedPosition.
     */
    class showAddToFavPopup(
        private val dialogContext: Context,
        private val streamID: String,
        private val categoryID: String?,
        private val position: Int,
        private val streamIcon: String?,
        private val name: String?,
        private val holder: ViewHolder,
        private val isStreamBlocked: Boolean,
        private val firebaseDBReference: DatabaseReference?,
        private val rootNode: String,
        private val moviesTopAddedPosterAdapter: MoviesTopAddedPosterAdapter,
        private val lifecycle: LifecycleCoroutineScope

    ) : Dialog(dialogContext) {

        private var iv_add_to_fav: ImageView? = null
        private var iv_view_details: ImageView? = null
        private var tv_add_to_fav: TextView? = null
        private var tv_view_details: TextView? = null
        /**
         * onCreate sets this to the decoded remove or add value. It stays empty when the context
         * is not a DashboardActivity, and then the click handler always takes the add branch.
         */
        private var addOrRemoveFavorite = ""
        var tvNegativeButton: TextView? = null
        var tvPositiveButton: TextView? = null
        var btnCancel: LinearLayout? = null
        var btnExit: LinearLayout? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.show_add_to_fav_popup)
            // Clearing the window background lets only the layout's own background show around the
            // popup.
            window?.setBackgroundDrawable(null)
            // Cleared on open so that a plain dismiss, such as a touch outside, lets the dismiss
            // listener hide the shadow. Only the locked view-details path sets it again before
            // dismissing.
            AppConst.passwordPopUpVisible = false

            val cl_watch_now = findViewById<ConstraintLayout>(R.id.cl_watch_now)
            val cl_watch_trailer = findViewById<ConstraintLayout>(R.id.cl_watch_trailer)
            val cl_add_to_fav = findViewById<ConstraintLayout>(R.id.cl_add_to_fav)
            val cl_view_details: ConstraintLayout? = findViewById(R.id.cl_view_details)
            val shadow_top = findViewById<View>(R.id.shadow_top)
            tv_add_to_fav = findViewById(R.id.tv_add_to_fav)
            tv_view_details = findViewById(R.id.tv_view_details)
            iv_add_to_fav = findViewById(R.id.iv_add_to_fav)
            iv_view_details = findViewById(R.id.iv_view_details)
            val iv_poster: ImageView = findViewById(R.id.iv_poster)
            val tv_movie_name_secondary: TextView = findViewById(R.id.tv_movie_name_secondary)
            tv_movie_name_secondary.text = name

            // A locked movie shows the shadow, hides its name and never loads the poster.
            if (isStreamBlocked) {
                shadow_top.visibility = View.VISIBLE
                tv_movie_name_secondary.visibility = View.GONE

            } else {
                shadow_top.visibility = View.GONE
                val newUrl = streamIcon

                try {
                    // The listener swaps the name and the poster. The name shows as a fallback
                    // when loading fails and hides once the bitmap is ready. Returning false lets
                    // Glide still put the result into iv_poster.
                    Glide.with(dialogContext)
                        .asBitmap()
                        .load(newUrl)
                        .placeholder(R.drawable.bg_poster_loading_failed)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                errorCode: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (!isStreamBlocked) {
                                    tv_movie_name_secondary.visibility = View.VISIBLE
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
                                    tv_movie_name_secondary.visibility = View.GONE
                                }
                                return false
                            }
                        })
                        .into(iv_poster)
                } catch (ignored: Exception) {
                }
            }

            // Favourite state is read only inside a DashboardActivity; elsewhere the label keeps
            // its layout text.
            if (dialogContext is DashboardActivity) {
                var isInFavList = ""
                try {
                    // Stops at the first favourite whose streamId equals this stream's ID and sets
                    // the decoded marker. With no match the marker stays empty.
                    for (i in AppConst.movieFavouritesList) {
                        if (i.streamId == streamID) {
                            isInFavList = StringDecoder.decrypt("ScKit-c5115a3f67bbefc70808d813f2ed2fe7", "ScKit-7a2317b19fab5b8d")
                            break
                        }
                    }

                    // A match switches the label to the remove text and stores the remove value
                    // that the click handler below tests for.
                    if (isInFavList == StringDecoder.decrypt("ScKit-c5115a3f67bbefc70808d813f2ed2fe7", "ScKit-7a2317b19fab5b8d")) {
                        tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                        addOrRemoveFavorite = StringDecoder.decrypt("ScKit-70ff89e6893382b89d6c2571742941c5", "ScKit-7a2317b19fab5b8d")

                    } else {
                        tv_add_to_fav?.text = context.getString(R.string.add_fav)
                        addOrRemoveFavorite = StringDecoder.decrypt("ScKit-a0ba264628d4c0f59029cebe0eb76cba", "ScKit-7a2317b19fab5b8d")

                    }
                } catch (ignored: Exception) {
                }
            }

            // Toggles the favourite state of this stream
            cl_add_to_fav.setOnClickListener {
                // Same decoded value as the one stored when the movie was found in the favourites,
                // so only an existing favourite is deleted.
                if (addOrRemoveFavorite == StringDecoder.decrypt("ScKit-70ff89e6893382b89d6c2571742941c5", "ScKit-7a2317b19fab5b8d")) {
                    deleteFavoriteFromFirebaseRealtimeDatabase(streamID)
                } else {
                    addFavoriteIntoFirebaseRealtimeDatabase(streamID)
                }
                // The Firebase write runs in the background and its completion listener is empty,
                // so the dialog closes without waiting and failures are not shown.
                dismiss()
            }

            // Blocked streams ask for the password before the details open
            cl_view_details?.setOnClickListener {
                // Dismissing first, then replaying the card's click, sends an unlocked movie
                // through the adapter's normal path to the info screen.
                if (!isStreamBlocked) {
                    dismiss()
                    holder.rlOuter.performClick()
                } else {
                    // The flag is set before dismiss() because the dismiss listener reads it. Set
                    // in the other order, the shadow would be hidden under the password dialog.
                    AppConst.passwordPopUpVisible = true
                    dismiss()
                    showPasswordDialog()
                }
            }

        }

        /**
         * Writes rootNode/PARENT_PATH_FAV/CHILD_PATH_MOVIES/streamID = time in whole seconds,
         * because integer division drops the milliseconds (12,345 ms becomes 12). updateChildren
         * merges, so other favourites under the same node stay untouched.
         */
        private fun addFavoriteIntoFirebaseRealtimeDatabase(streamID: String) {
            try {
                val databaseReference = firebaseDBReference?.child(rootNode)
                    ?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
                val childUpdates = HashMap<String?, Any?>()
                childUpdates[streamID] = System.currentTimeMillis() / 1000
                databaseReference?.updateChildren(childUpdates) { _, _ -> }
            } catch (ignored: Exception) {
            }
        }

        /**
         * Removes only this stream's child under the same favourites path that the add writes to.
         */
        private fun deleteFavoriteFromFirebaseRealtimeDatabase(streamID: String) {
            try {
                val databaseReference = firebaseDBReference?.child(rootNode)
                    ?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
                    ?.child(streamID)
                databaseReference?.removeValue { _, _ -> }
            } catch (ignored: Exception) {
            }
        }

        /**
         * Shows the shadow again after this dialog's dismiss. It passes the adapter as the
         * callback, so a correct password opens the position saved at the long press.
         */
        private fun showPasswordDialog() {
            if (dialogContext is DashboardActivity) {
                dialogContext.showDialogShadow()
            }
            Common.showPasswordDialog(dialogContext, moviesTopAddedPosterAdapter, lifecycle)
        }

    }

    /**
     * Holders are recycled, so every visibility is set in both branches on each bind to clear
     * state left by the previous item. The outer try means an item that throws partway is left
     * partly bound instead of crashing the list.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        try {

            // Items of a blocked (adult) category are shown locked
            val isStreamBlocked = AppConst.adultCategoryIDList.any { it?.categoryID == recentlyAddedList[position].categoryID }

            if (isStreamBlocked) {
                holder.shadowTop?.visibility = View.VISIBLE
                holder.containerLock?.visibility = View.VISIBLE
            } else {
                holder.shadowTop?.visibility = View.GONE
                holder.containerLock?.visibility = View.GONE
            }

            val streamIcon = recentlyAddedList[position].cover

            // A null ID becomes an empty string so the favourite check and the dialog get a
            // non-null value.
            val streamID = recentlyAddedList[position].streamID ?: ""

            if (isStreamBlocked) {
                // The text is cleared as well as hidden so a recycled card does not keep an
                // unlocked movie's name.
                holder.tvMovieNameSecondary?.text = ""
                holder.tvMovieNameSecondary?.visibility = View.GONE
            } else {
                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                holder.tvMovieNameSecondary?.text = recentlyAddedList[position].name ?: ""
            }

            try {
                val ratingFromTen = recentlyAddedList[position].rating

                // The rating shows only when it is non-null, non-empty and not equal to a decoded
                // sentinel value; otherwise it is hidden.
                if (ratingFromTen != null && !ratingFromTen.equals("", false) && ratingFromTen != StringDecoder.decrypt("ScKit-1c390892d502f660bb4f337d4b564d94", "ScKit-460fbacab3fe4b79")) {
                    // A one-character rating gets a decoded suffix appended and longer ones show
                    // unchanged: "7" gets the suffix, while "7.5" is shown as it is.
                    holder.tvRating.text = if (ratingFromTen.length == 1) {
                        "$ratingFromTen" + StringDecoder.decrypt("ScKit-e11c209172f38ef0d4eecbdfb46d12d9", "ScKit-460fbacab3fe4b79")
                    } else {
                        "$ratingFromTen"
                    }
                    holder.tvRating.visibility = View.VISIBLE
                } else {
                    holder.tvRating.visibility = View.GONE
                }
            } catch (ignored: Exception) {
            }


            try {
                if (!isStreamBlocked) {
                    // Same swap of name and poster as in the popup. AUTOMATIC lets Glide pick a
                    // disk cache strategy for the source.
                    Glide.with(context)
                        .asBitmap()
                        .load(streamIcon)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.bg_poster_loading_failed)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                errorCode: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (!isStreamBlocked) {
                                    holder.tvMovieNameSecondary?.visibility = View.VISIBLE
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
                                try {
                                    if (!isStreamBlocked) {
                                        holder.tvMovieNameSecondary?.visibility = View.GONE
                                    }
                                } catch (ignored: Exception) {
                                }
                                return false
                            }
                        })
                        .into(holder.iv_playlist_icon)
                } else {
                    // Locked cards start no poster request.
                    holder.tvMovieNameSecondary?.visibility = View.GONE
                }
            } catch (ignored: Exception) {
            }

            // The favourite badge shows when this stream's ID is in AppConst.movieFavouritesList,
            // checked only inside a DashboardActivity.
            if (context is DashboardActivity) {
                var isInFavList = ""
                try {
                    for (i in AppConst.movieFavouritesList) {
                        if (i.streamId == streamID) {
                            isInFavList = StringDecoder.decrypt("ScKit-7724734dcf74861199301d2f96699ba1", "ScKit-460fbacab3fe4b79")
                            break
                        }
                    }

                    if (isInFavList == StringDecoder.decrypt("ScKit-7724734dcf74861199301d2f96699ba1", "ScKit-460fbacab3fe4b79")) {
                        holder.ivFavorite?.visibility = View.VISIBLE
                    } else {
                        holder.ivFavorite?.visibility = View.GONE
                    }
                } catch (ignored: Exception) {
                }
            }

            try {
                // The listener captures position at bind time, so after inserts without a rebind
                // it can point at a different item. Returning true consumes the long press so the
                // click listener does not also fire.
                holder.rlOuter.setOnLongClickListener {
                    try {
                        // Saved before the popup opens, because a locked view-details choice ends
                        // in onSubmitButtonPressed, which reads this field.
                        currentlySelectedPosition = position
                        if (context is DashboardActivity) {
                            context.showDialogShadow()
                        }
                        val dialog: Dialog = showAddToFavPopup(
                            context,
                            streamID,
                            recentlyAddedList[position].categoryID,
                            position,
                            recentlyAddedList[position].cover,
                            recentlyAddedList[position].name,
                            holder,
                            isStreamBlocked,
                            firebaseDBReference,
                            rootNode,
                            this@MoviesTopAddedPosterAdapter,
                            lifecycle
                        )
                        // A touch outside closes the dialog, which still runs the dismiss listener
                        // below.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.setOnDismissListener {
                            // The shadow stays while the password popup replaces this dialog
                            if (!AppConst.passwordPopUpVisible) {
                                if (context is DashboardActivity) {
                                    context.hideDialogShadow()
                                }
                            }
                        }
                        dialog.show()
                    } catch (ignored: Exception) {
                    }
                    true
                }

                // The position is saved before branching, so a password that is entered later
                // opens this card.
                holder.rlOuter.setOnClickListener {
                    currentlySelectedPosition = position
                    if (!isStreamBlocked) {
                        proceedToMovieInfoActivity(position)
                    } else {
                        showPasswordDialog()
                    }
                }
            } catch (ignored: Exception) {
            }

        } catch (ignored: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return recentlyAddedList.size
    }

    /**
     * Copies the item into a single LiveStreamsDBModel and makes it the whole of Common.vodList.
     * It then opens MoviesInfoActivity with a scene transition, passing the same fields as extras
     * under decoded keys. Any failure, such as a bad position or a context that is not an
     * Activity, is caught and nothing opens.
     */
    private fun proceedToMovieInfoActivity(position: Int) {

        try {
            val liveStreamsDBModel = LiveStreamsDBModel()
            liveStreamsDBModel.name = recentlyAddedList[position].name
            liveStreamsDBModel.streamIcon = recentlyAddedList[position].cover
            liveStreamsDBModel.streamId = recentlyAddedList[position].streamID
            liveStreamsDBModel.streamType = recentlyAddedList[position].type
            liveStreamsDBModel.contaiinerExtension = recentlyAddedList[position].containerExtension
            liveStreamsDBModel.categoryId = recentlyAddedList[position].categoryID
            liveStreamsDBModel.num = recentlyAddedList[position].num.toString()
            liveStreamsDBModel.url = recentlyAddedList[position].url

            // A null duration, or one that toLong rejects, leaves 0. For example "5400" gives
            // 5400.
            val duration = recentlyAddedList[position].duration
            var durationToSend = 0L
            if (duration != null) {
                try {
                    durationToSend = duration.toLong()
                } catch (ignored: Exception) {
                }
            }
            liveStreamsDBModel.movieDuraton = durationToSend

            liveStreamsDBModel.ratingFromTen = recentlyAddedList[position].rating

            liveStreamsDBModel.tmdbID = recentlyAddedList[position].tmdbID
            liveStreamsDBModel.isAdult = recentlyAddedList[position].isAdult
            liveStreamsDBModel.genre = recentlyAddedList[position].genre

            val movieInfoList = java.util.ArrayList<LiveStreamsDBModel>()
            movieInfoList.add(liveStreamsDBModel)
            // Replaces the shared list, so code that reads Common.vodList next sees only this
            // movie.
            Common.vodList = movieInfoList

            // The cast throws for a context that is not an Activity; the catch below then skips
            // the launch.
            val transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(context as Activity)
            val intent = Intent(context, MoviesInfoActivity::class.java)
            intent.putExtra(StringDecoder.decrypt("ScKit-4653e09ce52f18bfaa19382943cc6ba6", "ScKit-7089fd4d0cc29708"), recentlyAddedList[position].cover)
            intent.putExtra(StringDecoder.decrypt("ScKit-5a7d93ecbbc8929f07f92bea1a0e010d", "ScKit-7089fd4d0cc29708"), recentlyAddedList[position].name)
            intent.putExtra(StringDecoder.decrypt("ScKit-fd6958e6a7cb0d2fd69967f400892d6e", "ScKit-cbce1aa114812e5e"), recentlyAddedList[position].streamID)
            intent.putExtra(StringDecoder.decrypt("ScKit-da46f13cb2be5526281d9b110d1f8cf6", "ScKit-cbce1aa114812e5e"), recentlyAddedList[position].type)
            intent.putExtra(StringDecoder.decrypt("ScKit-89d8fefb0f713c744078cf1355bbccf027672e0d5a0508f6865d7da37fe22919", "ScKit-cbce1aa114812e5e"), recentlyAddedList[position].containerExtension)
            intent.putExtra(StringDecoder.decrypt("ScKit-84d168d248a691b2370e22fb32cf1d77", "ScKit-cbce1aa114812e5e"), recentlyAddedList[position].categoryID)
            intent.putExtra(StringDecoder.decrypt("ScKit-9d86d30b5574e5a3f7d9d0a421ce3e7c", "ScKit-cbce1aa114812e5e"), recentlyAddedList[position].num)
            intent.putExtra(StringDecoder.decrypt("ScKit-aacf64709beb2d4714f2dd99d36fc83f", "ScKit-cbce1aa114812e5e"), recentlyAddedList[position].url)
            // The adapter position is sent as a string, not as an Int.
            intent.putExtra(StringDecoder.decrypt("ScKit-50cd24ea80be4cdcd218897be3e93edd", "ScKit-cbce1aa114812e5e"), position.toString())
            intent.putExtra(StringDecoder.decrypt("ScKit-9169164866d8a558beba54f64bfae012", "ScKit-cbce1aa114812e5e"), recentlyAddedList[position].tmdbID)
            // The trailer value is sent under two separate keys.
            intent.putExtra(StringDecoder.decrypt("ScKit-bc6f7afab712c060b92fc215213b1515", "ScKit-cbce1aa114812e5e"), recentlyAddedList[position].youtubeTrailer)
            intent.putExtra(StringDecoder.decrypt("ScKit-1023a782871a9401155afe956bbc9752", "ScKit-493083c728ce4c18"), recentlyAddedList[position].youtubeTrailer)
            intent.putExtra(StringDecoder.decrypt("ScKit-2ebbd44d1c80f3ee1a02add74ce580db", "ScKit-493083c728ce4c18"), recentlyAddedList[position].rating)
            context.startActivity(intent, transitionActivityOptions.toBundle())
        } catch (ignored: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.poster_sub, parent, false)
        return ViewHolder(v)
    }

    /**
     * Clears and refills the same list the constructor received, so the caller's list changes too.
     * If the argument is that same list, clear() empties it first and the adapter ends up empty.
     * Every card is then rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDataSet(recentlyAddedListModified: ArrayList<RecentMoviesInfoModel>) {
        recentlyAddedList.clear()
        recentlyAddedList.addAll(recentlyAddedListModified)
        notifyDataSetChanged()
    }

    /**
     * Adapter-level path used by a tap on a locked card, with the adapter itself as the password
     * callback.
     */
    private fun showPasswordDialog() {
        if (context is DashboardActivity) {
            context.showDialogShadow()
        }
        Common.showPasswordDialog(context, this, lifecycle)
    }

    /**
     * The flag is reset and the shadow hidden only when the context is a DashboardActivity.
     */
    override fun onCancelButtonPressed() {
        if (context is DashboardActivity) {
            AppConst.passwordPopUpVisible = false
            context.hideDialogShadow()
        }
    }

    /**
     * Opens the info screen for the card saved at the tap or long press. It relies on that field
     * having been set.
     */
    override fun onSubmitButtonPressed() {
        proceedToMovieInfoActivity(currentlySelectedPosition)
    }

    /**
     * Rebinds only the first card with this stream ID. If "42" sits at indexes 3 and 7, only index
     * 3 is refreshed. With no match nothing happens.
     */
    fun notifyItem(streamID: String) {
        if (recentlyAddedList.isNotEmpty()) {
            for (i in 0 until recentlyAddedList.size) {
                if (recentlyAddedList[i].streamID == streamID) {
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * A non-empty ID list rebinds the first matching card for each ID; an empty list rebinds every
     * card. For example ["5","9"], with "9" at index 0 and "5" at index 2, refreshes 2 and then 0.
     * The search is a nested loop over both lists.
     */
    fun notifyStreamIDs(streamIDList: ArrayList<String>) {
        val isCleanupCall = streamIDList.isNotEmpty()

        if (isCleanupCall) {
            if (recentlyAddedList.isNotEmpty()) {
                for (i in 0 until streamIDList.size) {
                    for (j in 0 until recentlyAddedList.size) {
                        if (streamIDList[i] == recentlyAddedList[j].streamID) {
                            notifyItemChanged(j)
                            break
                        }
                    }
                }
            }
        } else {
            if (recentlyAddedList.isNotEmpty()) {
                for (k in 0 until recentlyAddedList.size) {
                    notifyItemChanged(k)
                }
            }
        }
    }

}
