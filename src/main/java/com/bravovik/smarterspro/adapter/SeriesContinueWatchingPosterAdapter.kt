/*
 * Binds each saved continue-watching entry into a poster row and routes taps and long presses
 * through static companion handlers that share one adapter instance. At bind time each row is
 * checked against AppConst.adultCategoryIDList, and that one flag drives the lock overlay, the
 * poster in the menu and whether opening needs the password dialog first. The adapter keeps one
 * piece of state of its own, currentlySelectedPosition, which the row handlers set before the
 * dialog callbacks read it. It also relies on the global flags AppConst.passwordPopUpVisible and
 * viewDetailClicked to decide when the dashboard's dialog shadow is hidden. The long-press menu
 * writes favourites and continue-watching removals to the Firebase node under rootNode.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.SeriesInfoActivity
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.util.Collections
import kotlin.jvm.internal.Ref
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * The home screen's continue-watching series row: the last watched episode of each series, newest
 * first. A tap (or "view details" in the long-press menu) opens the series' info screen, where the
 * episode is resumed; blocked series ask for the parental password first.
 */
class SeriesContinueWatchingPosterAdapter(
    private val context: Context,
    private var seriesList: ArrayList<ContinueWatchingMoviesSeriesClass>,
    private val lifecycle: LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String,
    private val loginPreferencesSharedPref: SharedPreferences?
) : RecyclerView.Adapter<SeriesContinueWatchingPosterAdapter.ViewHolder>(), CustomKeyboardCallbackListener {
    /**
     * Caches the row's views once per inflated layout. The nullable fields are only reached
     * through ?., so binding skips them where findViewById finds no such view.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvMovieNameSecondary: TextView? = itemView.findViewById(R.id.tv_movie_name_secondary)
        var ivPlayIcon: ImageView = itemView.findViewById(R.id.iv_play_icon)
        var iv_playlist_icon: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        var ivFavorite: ImageView? = itemView.findViewById(R.id.iv_add_to_fav)
        var tvRating: TextView = itemView.findViewById(R.id.tv_rating)
        var progressContinueWatching: SeekBar? = itemView.findViewById(R.id.progress_continue_watching)
        var rlOuter: ConstraintLayout = itemView.findViewById(R.id.rl_outer)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
        var shadowTop: View? = itemView.findViewById(R.id.shadow_top)
        var containerLock: LinearLayout? = itemView.findViewById(R.id.container_lock)
    }

    /**
     * Row that last received a tap or long press, or -1 before any. onSubmitButtonPressed reads it
     * after the password dialog to know which series to open.
     */
    private var currentlySelectedPosition = -1

    override fun getItemCount(): Int {
        return seriesList.size
    }

    /**
     * Rebuilds every view of a possibly recycled holder and replaces both listeners, so no state
     * or listener from a previous row survives. The Ref.ObjectRef wraps the item so that the bind
     * code and the listener objects share the same reference to the item.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val itemRef = Ref.ObjectRef<ContinueWatchingMoviesSeriesClass>()
        itemRef.element = seriesList[position]
        // A series counts as blocked when its categoryID matches any entry of the adult category
        // list. Blocked rows hide the play icon and show the shadow and lock container, and
        // unblocked rows do the reverse.
        val isStreamBlocked = AppConst.adultCategoryIDList.any { it?.categoryID == itemRef.element.categoryID }
        if (isStreamBlocked) {
            holder.ivPlayIcon.visibility = View.GONE
            holder.shadowTop?.visibility = View.VISIBLE
            holder.containerLock?.visibility = View.VISIBLE
        } else {
            holder.ivPlayIcon.visibility = View.VISIBLE
            holder.shadowTop?.visibility = View.GONE
            holder.containerLock?.visibility = View.GONE
        }
        holder.tvMovieNameSecondary?.text = itemRef.element.seriesName

        try {
            val rating = itemRef.element.rating
            // The rating is shown unless it is null, empty or equal to one fixed placeholder
            // value. A rating of a single character gets a fixed suffix appended before display.
            // Any exception leaves the rating view as it was.
            if (rating != null && rating != "" && rating != StringDecryptor.decrypt("ScKit-dae54af3d6a33cc61eb0e3a1de12196d", "ScKit-a5e571e30b721916")) {
                var ratingS = rating
                if (rating.length == 1) ratingS = rating + StringDecryptor.decrypt("ScKit-b117667ce6cf5099abb9c6c8cf01ca74", "ScKit-f14d701f320f7420")
                holder.tvRating.text = ratingS
                holder.tvRating.visibility = View.VISIBLE
            } else {
                holder.tvRating.visibility = View.INVISIBLE
            }
        } catch (ignored: Exception) {
        }

        // Percent of the episode already watched; no progress hides the bar.
        try {
            // For example, an elapsed time of 1200 against a duration of 2400 gives 0.5 × 100,
            // which rounds to 50. A result of 0, including 0/0, where NaN rounds to 0, hides the
            // bar and resets it.
            val progressPercent = Math.round(itemRef.element.movieElapsedTime.toFloat() / itemRef.element.movieDuration.toFloat() * 100)
            if (progressPercent != 0) {
                holder.progressContinueWatching?.visibility = View.VISIBLE
                holder.progressContinueWatching?.progress = progressPercent
            } else {
                holder.progressContinueWatching?.visibility = View.INVISIBLE
                holder.progressContinueWatching?.progress = 0
            }
        } catch (ignored: Exception) {
        }

        try {
            // The poster loads as a bitmap with automatic disk caching. The load listener also
            // receives the blocked flag and the holder, so it can treat locked rows differently
            // once the image arrives.
            Glide.with(context).asBitmap()
                .load(itemRef.element.streamIcon)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.bg_poster_loading_failed)
                .listener(SeriesContinueWatchingPosterLoadListener(isStreamBlocked, holder))
                .into(holder.iv_playlist_icon)
        } catch (ignored: Exception) {
        }

        // The favourite marker is set only on the dashboard. It shows when any saved series
        // favourite has an ID whose string form equals this item's seriesID. In other contexts the
        // marker keeps whatever visibility it already had.
        if (context is DashboardActivity) {
            val isExistInFavourite = AppConst.seriesFavouritesList.any { it.seriesID.toString() == itemRef.element.seriesID }
            holder.ivFavorite?.visibility = if (isExistInFavourite) View.VISIBLE else View.GONE
        }

        // Each bind passes the bound position, item reference and blocked flag to the listener
        // objects. The long-press listener also receives the holder, which the menu later uses to
        // trigger a click on the row.
        holder.rlOuter.setOnLongClickListener(SeriesContinueWatchingLongClickListener(this, position, itemRef, holder, isStreamBlocked))
        holder.rlOuter.setOnClickListener(SeriesContinueWatchingClickListener(this, position, itemRef, isStreamBlocked))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.poster_sub_movies_continue_watching, parent, false)
        val viewHolder = ViewHolder(view)
        // Disabling the SeekBar makes it display-only, so a touch cannot drag the progress shown
        // on a poster.
        viewHolder.progressContinueWatching?.isEnabled = false
        return viewHolder
    }

    /** Sorted newest first; entries without a stream type are left out. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDataSet(seriesList: ArrayList<ContinueWatchingMoviesSeriesClass>) {
        // The list is sorted with the first comparator and reversed. Entries whose streamType is
        // null are then dropped, and the remainder is sorted with the second comparator and
        // reversed again. An empty list is taken as-is. The whole data set is always redrawn.
        if (seriesList.isNotEmpty()) {
            val filteredList = ArrayList<ContinueWatchingMoviesSeriesClass>()
            try {
                Collections.sort(seriesList, ContinueWatchingTimestampComparator1())
                seriesList.reverse()
                for (series in seriesList) {
                    series.streamType?.let {
                        filteredList.add(series)
                    }
                }
                Collections.sort(filteredList, ContinueWatchingTimestampComparator2())
                filteredList.reverse()
            } catch (ignored: Exception) {
            }
            this.seriesList = filteredList
        } else {
            this.seriesList = seriesList
        }
        notifyDataSetChanged()
    }

    /**
     * Clears viewDetailClicked and starts the info screen with a shared-element transition. The
     * transition needs context to be an Activity, otherwise the cast fails, the exception is
     * caught and nothing opens.
     */
    private fun proceedToSeriesInfoActivity(item: ContinueWatchingMoviesSeriesClass, position: Int) {
        try {
            AppConst.viewDetailClicked = false
            val options = ActivityOptions.makeSceneTransitionAnimation(context as Activity)
            // Passes ten extras: cover, name, stream type, series ID, category ID, the row
            // position as a String, description, rating, backdrop and trailer.
            val intent = Intent(context, SeriesInfoActivity::class.java)
                .putExtra(StringDecryptor.decrypt("ScKit-244a109acc275e030afb0b1c08484f75", "ScKit-cdfdcadfc955a1e7"), item.seriesCover)
                .putExtra(StringDecryptor.decrypt("ScKit-a42dd76158999c80f7bb79308d0af239", "ScKit-493083c728ce4c18"), item.seriesName)
                .putExtra(StringDecryptor.decrypt("ScKit-eddf3122558c6c263f08bf351eb04963", "ScKit-cdfdcadfc955a1e7"), item.streamType)
                .putExtra(StringDecryptor.decrypt("ScKit-0c1c955888604b21dd358a8ad3e3fb7f", "ScKit-cdfdcadfc955a1e7"), item.seriesID)
                .putExtra(StringDecryptor.decrypt("ScKit-68da32751885cfd3adcb071569ad2f4f", "ScKit-b0bfd559a7b2c44c"), item.categoryID)
                .putExtra(StringDecryptor.decrypt("ScKit-843d7a78c77cce3f60c237bd7293c37b", "ScKit-8bb8e8d31f6cf40c"), position.toString())
                .putExtra(StringDecryptor.decrypt("ScKit-ac424843ef2e167a5b30c50dc25ff1f1", "ScKit-cdfdcadfc955a1e7"), item.description)
                .putExtra(StringDecryptor.decrypt("ScKit-8685baa7f6606d1c291bcdc57c463b60", "ScKit-b0bfd559a7b2c44c"), item.rating)
                .putExtra(StringDecryptor.decrypt("ScKit-83a3553f3e709cb5636a74397eb1b408", "ScKit-8bb8e8d31f6cf40c"), item.backdropPath)
                .putExtra(StringDecryptor.decrypt("ScKit-e1010e379dd1bccea98be3c77244779a", "ScKit-b0bfd559a7b2c44c"), item.youtubeTrailer)
            context.startActivity(intent, options.toBundle())
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows the dashboard's shadow and then the shared password dialog. Passing this as the
     * listener means the dialog reports back through onCancelButtonPressed or
     * onSubmitButtonPressed.
     */
    private fun showPasswordDialog() {
        if (context is DashboardActivity) {
            context.showDialogShadow()
        }
        Common.showPasswordDialog(context, this, lifecycle)
    }

    /**
     * When the password dialog is cancelled on the dashboard, both flags are reset and the shadow
     * is removed. In any other context nothing changes.
     */
    override fun onCancelButtonPressed() {
        if (context is DashboardActivity) {
            AppConst.passwordPopUpVisible = false
            AppConst.viewDetailClicked = false
            context.hideDialogShadow()
        }
    }

    /**
     * Opens the row recorded by the last tap or long press. If no row was recorded, the -1 makes
     * the list access throw, the exception is caught and nothing opens.
     */
    override fun onSubmitButtonPressed() {
        try {
            proceedToSeriesInfoActivity(seriesList[currentlySelectedPosition], currentlySelectedPosition)
        } catch (ignored: Exception) {
        }
    }

    companion object {
        @JvmStatic
        fun onRowClick(adapter: SeriesContinueWatchingPosterAdapter, position: Int, itemRef: Ref.ObjectRef<ContinueWatchingMoviesSeriesClass>, isBlocked: Boolean, view: View) {
            // The position is recorded before branching, because a blocked row only opens later,
            // from onSubmitButtonPressed, once the password is accepted.
            adapter.currentlySelectedPosition = position
            if (!isBlocked) {
                adapter.proceedToSeriesInfoActivity(itemRef.element, position)
            } else {
                adapter.showPasswordDialog()
            }
        }

        /** Opens the row's menu; true consumes the long press so the click does not also fire. */
        @JvmStatic
        fun onRowLongClick(
            adapter: SeriesContinueWatchingPosterAdapter, position: Int, itemRef: Ref.ObjectRef<ContinueWatchingMoviesSeriesClass>,
            holder: ViewHolder, isBlocked: Boolean, view: View
        ): Boolean {
            // The shadow goes up before the menu is built. setCancelable(false) is called first
            // and setCanceledOnTouchOutside(true) after it, so the dialog can still be dismissed
            // by touching outside it. Every dismissal then goes through onPopupDismissed.
            try {
                adapter.currentlySelectedPosition = position
                if (adapter.context is DashboardActivity) {
                    adapter.context.showDialogShadow()
                }
                val item = itemRef.element
                // showAddToFavPopup is a Dialog subclass, so this constructs the menu with the
                // row's data, its holder and the adapter's Firebase reference, root node and
                // lifecycle scope. A null seriesID is replaced before it is passed.
                val dialog = showAddToFavPopup(adapter.context, item.seriesID ?: "", item.categoryID, position, item.streamIcon, item.seriesName, holder, isBlocked, adapter.firebaseDBReference, adapter.rootNode, adapter, adapter.lifecycle)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setOnDismissListener(SeriesContinueWatchingDismissListener(adapter))
                dialog.show()
            } catch (ignored: Exception) {
            }
            // The method returns true even when building the menu failed and the exception was
            // swallowed.
            return true
        }

        /** The shadow stays while the password dialog replaces the menu. */
        @JvmStatic
        fun onPopupDismissed(adapter: SeriesContinueWatchingPosterAdapter, dialog: DialogInterface) {
            // onViewDetailsClick sets passwordPopUpVisible before it dismisses the menu for a
            // blocked row, which is why the shadow is not hidden in that case.
            if (!AppConst.passwordPopUpVisible && adapter.context is DashboardActivity) {
                adapter.context.hideDialogShadow()
            }
        }
    }

    /** The long-press menu of one row: favourite add/remove, view details, remove from continue watching. */
    class showAddToFavPopup(
        private val c: Context,
        private val seriesID: String,
        private val categoryID: String?,
        private val position: Int,
        private val streamIcon: String?,
        private val name: String?,
        private val holder: ViewHolder,
        private val isStreamBlocked: Boolean,
        private val firebaseDBReference: DatabaseReference?,
        private val rootNode: String,
        private val seriesContinueWatchingPosterAdapter: SeriesContinueWatchingPosterAdapter,
        private val lifecycle: LifecycleCoroutineScope
    ) : Dialog(c) {
        /**
         * Set in onCreate only on the dashboard. It stays false elsewhere, and then the favourite
         * entry always takes the add path.
         */
        private var isInFavourites = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.show_add_to_fav_popup)
            window?.setBackgroundDrawable(null)
            // The flag is reset when the menu opens, so a value left over from an earlier dialog
            // cannot stop onPopupDismissed from hiding the shadow.
            AppConst.passwordPopUpVisible = false

            val clClearContinueWatching = findViewById<ConstraintLayout>(R.id.cl_clear_continue_watching)
            clClearContinueWatching.visibility = View.VISIBLE
            val shadow = findViewById<View>(R.id.shadow_top)
            val ivPoster: ImageView = findViewById(R.id.iv_poster)
            val tvMovieNameSecondary: TextView = findViewById(R.id.tv_movie_name_secondary)
            tvMovieNameSecondary.text = name

            // A blocked series gets the shadow and no title, and its poster is never loaded into
            // the menu.
            if (isStreamBlocked) {
                shadow.visibility = View.VISIBLE
                tvMovieNameSecondary.visibility = View.GONE
            } else {
                shadow.visibility = View.GONE
                try {
                    Glide.with(c).asBitmap()
                        .load(streamIcon)
                        .placeholder(R.drawable.bg_poster_loading_failed)
                        .into(ivPoster)
                } catch (ignored: Exception) {
                }
            }

            if (c is DashboardActivity) {
                // Uses the same ID comparison as the row's favourite marker, so the menu label and
                // the marker agree for the same data.
                isInFavourites = AppConst.seriesFavouritesList.any { it.seriesID.toString() == seriesID }
                findViewById<TextView>(R.id.tv_add_to_fav).text =
                    context.getString(if (isInFavourites) R.string.remove_fav else R.string.add_fav)
            }

            // Each of the three entries gets a listener holding this popup. The clear entry is
            // made visible unconditionally a few lines above.
            findViewById<View>(R.id.cl_add_to_fav).setOnClickListener(SeriesContinueWatchingFavSecondaryListener(this))
            findViewById<View>(R.id.cl_view_details)?.setOnClickListener(SeriesContinueWatchingAddToFavClickListener(this))
            clClearContinueWatching.setOnClickListener(SeriesContinueWatchingAddToFavAltClickListener(this))
        }

        /**
         * The path is rootNode, then the favourites parent, then the series child. It evaluates to
         * null when there is no database reference, and every caller's ?. chain then does nothing.
         */
        private fun seriesFavourites(): DatabaseReference? =
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)

        companion object {
            /** Adds the series to the favourites (its id to the time in seconds) or removes it. */
            @JvmStatic
            fun onAddFavClick(popup: showAddToFavPopup, view: View) {
                try {
                    // Removes the series' node when it is already a favourite, otherwise writes
                    // it. With updateChildren, other favourite entries under the same node are
                    // left untouched.
                    if (popup.isInFavourites) {
                        popup.seriesFavourites()?.child(popup.seriesID)?.removeValue(DeleteFavoriteCompletionListener())
                    } else {
                        val map: MutableMap<String, Any> = HashMap()
                        // For example, 12_345_678 ms becomes 12_345 after integer division.
                        map[popup.seriesID] = System.currentTimeMillis() / 1000
                        popup.seriesFavourites()?.updateChildren(map, AddFavoriteCompletionListener())
                    }
                } catch (ignored: Exception) {
                }
                // The menu is dismissed whether or not the write was attempted, which also removes
                // the shadow through the dismiss listener.
                popup.dismiss()
            }

            @JvmStatic
            fun onViewDetailsClick(popup: showAddToFavPopup, view: View) {
                // The flag is set before either branch. proceedToSeriesInfoActivity clears it on
                // the open path, and onCancelButtonPressed clears it on the password path.
                AppConst.viewDetailClicked = true
                if (!popup.isStreamBlocked) {
                    popup.dismiss()
                    // Dismissing first and then performing a click on the row reuses the row's
                    // normal open path instead of building the intent here.
                    popup.holder.rlOuter.performClick()
                } else {
                    // Set before dismiss, because dismissing triggers onPopupDismissed, which
                    // checks this flag to keep the shadow in place for the password dialog.
                    AppConst.passwordPopUpVisible = true
                    popup.dismiss()
                    popup.seriesContinueWatchingPosterAdapter.showPasswordDialog()
                }
            }

            /** Removes the series (all its episodes) from the recently watched. */
            @JvmStatic
            fun onClearWatchingClick(popup: showAddToFavPopup, view: View) {
                try {
                    // The menu closes before the database call is made, so a failure in the
                    // removal cannot leave it open.
                    popup.dismiss()
                } catch (ignored: Exception) {
                }
                try {
                    // Deletes the node rootNode, recent parent, series child, then seriesID, with
                    // an empty completion callback. The row list itself is not changed here.
                    popup.firebaseDBReference?.child(popup.rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                        ?.child(AppConst.CHILD_PATH_SERIES)?.child(popup.seriesID)?.removeValue { _, _ -> }
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
