/*
 * Binds continue-watching movie entries to poster cards that show the poster, the rating, a
 * read-only progress bar, a favourite mark, and a lock for entries whose category is in
 * AppConst.adultCategoryIDList. A tap either starts playback, on a connected cast session or the
 * local VOD player, or opens the movie info screen; the shared AppConst.viewDetailClicked flag
 * decides which. Locked entries first go through Common.showPasswordDialog, which calls back into
 * this adapter's submit and cancel methods. A long press opens the nested popup dialog, which
 * toggles the favourite or clears the watch record under rootNode in the Firebase Realtime
 * Database, and which can route back into the same tap path. The selected position and stream ID
 * are stored before any dialog opens because the password callbacks act on them later.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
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
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.MoviesInfoActivity
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ChromeCastUtilClass
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ExpandedControlsActivity
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.util.Collections
import java.util.HashMap
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * The lifecycle scope is only handed on to Common.showPasswordDialog. When firebaseDBReference is
 * null, the safe-call chains in the popup resolve to null and no database write is made.
 */
class MoviesContinueWatchingPosterAdapter(
    private val context: Context,
    private var moviesList: ArrayList<ContinueWatchingMoviesSeriesClass>,
    private val lifecycle: LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String
) : RecyclerView.Adapter<MoviesContinueWatchingPosterAdapter.ViewHolder>(), CustomKeyboardCallbackListener {
    /**
     * Looks up the card's views once per inflated layout; the nullable fields are only touched
     * through safe calls during binding.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvMovieNameSecondary: TextView? = null
        var ivPlayIcon: ImageView
        var iv_playlist_icon: ImageView
        var ivFavorite: ImageView? = null
        var tvRating: TextView
        var progressContinueWatching: SeekBar? = null
        var rlOuter: ConstraintLayout
        var cardView: CardView
        var shadowTop: View? = null
        var containerLock: LinearLayout? = null

        init {
            iv_playlist_icon = itemView.findViewById<ImageView>(R.id.iv_playlist_icon)
            ivPlayIcon = itemView.findViewById<ImageView>(R.id.iv_play_icon)
            rlOuter = itemView.findViewById<ConstraintLayout>(R.id.rl_outer)
            cardView = itemView.findViewById<CardView>(R.id.cardView)
            tvRating = itemView.findViewById<TextView>(R.id.tv_rating)
            tvMovieNameSecondary = itemView.findViewById<TextView>(R.id.tv_movie_name_secondary)
            ivFavorite = itemView.findViewById<ImageView>(R.id.iv_add_to_fav)
            shadowTop = itemView.findViewById(R.id.shadow_top)
            containerLock = itemView.findViewById(R.id.container_lock)
            progressContinueWatching = itemView.findViewById(R.id.progress_continue_watching)
        }
    }

    /**
     * The only value getItemViewType returns, so every row uses the same layout.
     */
    private val VIEW_TYPE_NORMAL = 1
    /**
     * Stays -1 until the first tap or long press. onSubmitButtonPressed reads it, so it must be
     * set before the password dialog is shown.
     */
    private var currentlySelectedPosition = -1
    private var currentlySelectedStreamID = ""
    private var selectedStreamType = ""
    /**
     * Overwritten on every cast launch from Common.avu2jnkv; it is not read anywhere else here.
     */
    private var castAllowed = true
    /**
     * Refreshed from the shared CastContext at the start of each launchMovie call.
     */
    private var mCastSession: CastSession? = null
    override fun getItemCount(): Int {
        return moviesList.size
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_NORMAL
    }

    /**
     * Refreshes only the first row whose stream ID equals s and then stops, so with duplicate IDs
     * only the earliest row is rebound. If nothing matches, nothing happens.
     */
    fun notifyItem(s: String) {
        if (moviesList.isNotEmpty()) {
            for (i in 0 until moviesList.size) {
                if (moviesList[i].streamID!! == s) {
                    notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * For each ID, rebinds the first row carrying it. For example, ["12","40"] against a list with
     * 40 at index 0 and 12 at index 3 notifies row 3, then row 0. An empty ID list means every row
     * is rebound.
     */
    fun notifyStreamIDs(arrayList: ArrayList<String>) {
        if (arrayList.isNotEmpty()) {
            if (moviesList.isNotEmpty()) {
                for (i in arrayList.indices) {
                    for (j in moviesList.indices) {
                        if (arrayList[i] == moviesList[j].streamID) {
                            notifyItemChanged(j)
                            break
                        }
                    }
                }
            }
        } else {
            if (moviesList.isNotEmpty()) {
                for (i in moviesList.indices) {
                    notifyItemChanged(i)
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Captured by the Glide listener and both click listeners, so each closure works with this
        // bind's lock state and stream ID.
        var isStreamBlocked = false
        var currentStreamID = ""

        // An entry is locked when any adult category entry has the same categoryID as this row.
        if (AppConst.adultCategoryIDList.any {
                it?.categoryID == moviesList[position].categoryID
            }) {
            isStreamBlocked = true;
            holder.ivPlayIcon.visibility = View.GONE
            holder.shadowTop?.visibility = View.VISIBLE
            holder.containerLock?.visibility = View.VISIBLE
        } else {
            holder.ivPlayIcon.visibility = View.VISIBLE
            holder.shadowTop?.visibility = View.GONE
            holder.containerLock?.visibility = View.GONE
        }

        // Read before the Glide request below so that the poster URL belongs to this position.
        val streamIcon = moviesList[position].streamIcon
        holder.tvMovieNameSecondary?.text = moviesList[position].name
        currentStreamID = moviesList[position].streamID!!

        try {
            val rating = moviesList[position].rating

            // The rating is shown only when it is non-null, non-empty and different from a decoded
            // constant. Otherwise it is set INVISIBLE, so the card keeps its layout space.
            if (rating != null && !rating.equals("") && rating != StringDecryptor.decrypt("ScKit-dae54af3d6a33cc61eb0e3a1de12196d", "ScKit-a5e571e30b721916")) {
                var ratingS = rating
                // A one-character rating gets a decoded suffix appended, so "7" becomes "7"
                // followed by that suffix; longer ratings are shown unchanged.
                if (rating.length == 1) ratingS = rating + StringDecryptor.decrypt("ScKit-b117667ce6cf5099abb9c6c8cf01ca74", "ScKit-f14d701f320f7420")
                holder.tvRating.text = ratingS
                holder.tvRating.visibility = View.VISIBLE
            } else {
                holder.tvRating.visibility = View.INVISIBLE
            }
        } catch (ignored: Exception) {
        }

        try {
            // Null times count as 0. For example, 1800 elapsed of 3600 gives 50.0, rounded to 50.
            // With 0 of 0 the division yields NaN, Math.round returns 0, and the bar is hidden.
            val movieElapsedTime = moviesList[position].movieElapsedTime ?: 0L
            val totalTime = moviesList[position].movieDuration ?: 0L
            var progressPercent: Float = (movieElapsedTime.toFloat() / totalTime.toFloat()) * 100
            var progressPercentInt = 0
            try {
                progressPercentInt = Math.round(progressPercent)
            } catch (ignored: Exception) {
            }

            // A zero percentage also resets progress to 0, so a recycled card never shows another
            // movie's bar.
            if (progressPercentInt != 0) {
                holder.progressContinueWatching?.visibility = View.VISIBLE
                holder.progressContinueWatching?.progress = progressPercentInt
            } else {
                holder.progressContinueWatching?.visibility = View.INVISIBLE
                holder.progressContinueWatching?.progress = 0
            }
        } catch (ignored: Exception) {
        }

        try {
            // Both listener callbacks return false, so Glide still applies the loaded bitmap or
            // its failure handling to the image view; the callbacks only toggle the name text.
            Glide.with(context).asBitmap()
                .load(streamIcon)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.bg_poster_loading_failed)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: kotlin.Boolean): kotlin.Boolean {
                        // On a locked card the name text is never revealed, whatever the load
                        // result.
                        if (!isStreamBlocked) {
                            holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                        }
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: kotlin.Boolean): kotlin.Boolean {
                        if (!isStreamBlocked) {
                            holder.tvMovieNameSecondary?.visibility = View.GONE
                        }
                        return false
                    }
                })
                .into(holder.iv_playlist_icon)
        } catch (ignored: Exception) {
        }

        try {
            // The favourite mark is only evaluated when the adapter is hosted by
            // DashboardActivity, by a linear search of AppConst.movieFavouritesList for this
            // stream ID.
            if (context is DashboardActivity) {
                var isExistInFavourite = false
                for (favorite in AppConst.movieFavouritesList) {
                    if (favorite.streamId == currentStreamID) {
                        isExistInFavourite = true
                        break
                    }
                }

                if (isExistInFavourite) {
                    holder.ivFavorite?.visibility = View.VISIBLE
                } else {
                    holder.ivFavorite?.visibility = View.GONE
                }
            }
        } catch (ignored: java.lang.Exception) {
        }

        // Stores the selection before opening the popup, because a later password submit resolves
        // the target through currentlySelectedPosition.
        holder.rlOuter.setOnLongClickListener {
            try {
                currentlySelectedPosition = position
                currentlySelectedStreamID = currentStreamID

                if (context is DashboardActivity) {
                    context.showDialogShadow()
                }

                val dialog = showAddToFavPopup(context, currentStreamID, moviesList[position].categoryID,position, moviesList[position].streamIcon, moviesList[position].name, holder, isStreamBlocked, firebaseDBReference, rootNode, this, lifecycle)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(true)
                // The shadow stays up when passwordPopUpVisible is true. The popup sets that flag
                // just before dismissing for a locked entry, so the password dialog opens over the
                // existing shadow.
                dialog.setOnDismissListener { di: DialogInterface? ->
                    if (!AppConst.passwordPopUpVisible) {
                        if (context is DashboardActivity) {
                            context.hideDialogShadow()
                        }
                    }
                }
                dialog.show()
            } catch (ignored: Exception) {
            }

            // Returning true consumes the long press, so the row's click listener does not fire as
            // well.
            true
        }

        // Each tap records the selection first, since the password path finishes later in
        // onSubmitButtonPressed.
        holder.rlOuter.setOnClickListener { v ->
            currentlySelectedPosition = position
            currentlySelectedStreamID = currentStreamID

            if (!isStreamBlocked) {
                // viewDetailClicked is set by the popup's view-details button. Without it, a tap
                // plays the movie.
                if (AppConst.viewDetailClicked) {
                    proceedToMovieInfoActivity(position)
                } else {
                    launchMovie(position)
                }
            } else {
                // The password dialog reports back through onSubmitButtonPressed or
                // onCancelButtonPressed on this adapter.
                showPasswordDialog()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.poster_sub_movies_continue_watching, parent, false)
        val viewHolder = ViewHolder(view)
        // The disabled SeekBar only displays progress; it cannot be dragged.
        viewHolder.progressContinueWatching?.isEnabled = false
        return viewHolder
    }

    /**
     * Long-press popup. It holds a copy of the row's data plus the holder and the adapter, so it
     * can re-trigger the row click and pass the adapter as the password callback.
     */
    class showAddToFavPopup(
        private val c: Context,
        private val streamID: String,
        private val categoryID: String?,
        private val position : Int,
        private val streamIcon: String?,
        private val name: String?,
        private val holder: ViewHolder,
        private val isStreamBlocked: kotlin.Boolean,
        private val firebaseDBReference: DatabaseReference?,
        private val rootNode: String,
        private val moviesContinueWatchingPosterAdapter: MoviesContinueWatchingPosterAdapter,
        private val lifecycle: LifecycleCoroutineScope
    ) : Dialog(c) {
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null
        private var tv_view_details: TextView? = null
        private var tv_add_to_fav: TextView? = null
        private var iv_view_details: ImageView? = null
        private var iv_add_to_fav: ImageView? = null
        /**
         * Stays empty when the host is not DashboardActivity, which makes the favourite button
         * take the add path.
         */
        private var addOrRemoveFavorite: String = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.show_add_to_fav_popup)
            // Removes the window's default background so that only the layout's own background is
            // drawn.
            this.window?.setBackgroundDrawable(null)

            val tvWatchNow = findViewById<ConstraintLayout>(R.id.cl_watch_now)
            val tvWatchTrailer = findViewById<ConstraintLayout>(R.id.cl_watch_trailer)
            val llAddToFav = findViewById<ConstraintLayout>(R.id.cl_add_to_fav)
            val llViewDetails: ConstraintLayout? = findViewById(R.id.cl_view_details)
            val llClearContinueWatching = findViewById<ConstraintLayout>(R.id.cl_clear_continue_watching)
            // The clear-continue-watching action is forced visible because every entry in this
            // list has a watch record.
            llClearContinueWatching.visibility = View.VISIBLE
            val shadow = findViewById<View>(R.id.shadow_top)
            tv_add_to_fav = findViewById(R.id.tv_add_to_fav)
            tv_view_details = findViewById(R.id.tv_view_details)
            iv_add_to_fav = findViewById(R.id.iv_add_to_fav)
            iv_view_details = findViewById(R.id.iv_view_details)
            val ivPosterTv: ImageView = findViewById(R.id.iv_poster)
            val tvMovieNameSecondary: TextView = findViewById(R.id.tv_movie_name_secondary)
            tvMovieNameSecondary.text = name

            // Reset on each open so a flag left over from an earlier locked-entry flow does not
            // keep the shadow on dismiss.
            AppConst.passwordPopUpVisible = false

            // A locked entry shows the shadow, hides the name and loads no poster.
            if (isStreamBlocked) {
                shadow.visibility = View.VISIBLE
                tvMovieNameSecondary.visibility = View.GONE
            } else {
                // A missing poster URL is passed to Glide as null, which reports a failed load
                // and shows the name instead.
                val posterUrl = streamIcon
                shadow.visibility = View.GONE
                try {
                    Glide.with(c).asBitmap()
                        .load(posterUrl)
                        .placeholder(R.drawable.bg_poster_loading_failed)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: kotlin.Boolean): kotlin.Boolean {
                                if (!isStreamBlocked) {
                                    tvMovieNameSecondary.visibility = View.VISIBLE
                                }
                                return false
                            }

                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: kotlin.Boolean): kotlin.Boolean {
                                if (!isStreamBlocked) {
                                    tvMovieNameSecondary.visibility = View.GONE
                                }
                                return false
                            }
                        })
                        .into(ivPosterTv)
                } catch (ignored: Exception) {
                }
            }


            try {
                if (c is DashboardActivity) {
                    var isExistInFavourite = false
                    for (favorite in AppConst.movieFavouritesList) {
                        if (favorite.streamId == streamID) {
                            isExistInFavourite = true
                            break
                        }

                    }
                    // The label and the mode are chosen together. The mode string for an existing
                    // favourite is the same decoded constant that the click handler compares
                    // against.
                    if (isExistInFavourite) {
                        tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                        addOrRemoveFavorite = StringDecryptor.decrypt("ScKit-e57b6c72e9637e397b81f99078160a52", "ScKit-9c869452648ac871")
                    } else {
                        tv_add_to_fav?.text = context.getString(R.string.add_fav)
                        addOrRemoveFavorite = StringDecryptor.decrypt("ScKit-14491263134effb0d6a7543156d2d0ef", "ScKit-9c869452648ac871")
                    }
                }
            } catch (e: java.lang.Exception) {

            }

            llAddToFav.setOnClickListener {
                // A match with the remove mode deletes the favourite; any other mode, including
                // the empty default, adds it.
                if (addOrRemoveFavorite == StringDecryptor.decrypt("ScKit-e57b6c72e9637e397b81f99078160a52", "ScKit-9c869452648ac871")) {
                    deleteFavoriteFromFirebaseRealtimeDatabase(streamID)
                } else {
                    addFavoriteIntoFirebaseRealtimeDatabase(streamID)
                }
                dismiss()
            }

            llViewDetails?.setOnClickListener {
                // The flag is consumed either by the row click or by onSubmitButtonPressed after
                // the password; both reset it to false.
                AppConst.viewDetailClicked = true

                if (!isStreamBlocked) {
                    dismiss()
                    // performClick reuses the row's own listener, which sees the flag and opens
                    // the info screen instead of playing.
                    holder.rlOuter.performClick()
                } else {
                    // Set before dismiss so the adapter's dismiss listener leaves the shadow
                    // visible for the password dialog.
                    AppConst.passwordPopUpVisible = true
                    dismiss()
                    showPasswordDialog()
                }
            }

            // The dialog is dismissed before the record is deleted; the deletion itself runs
            // asynchronously in the database client.
            llClearContinueWatching.setOnClickListener {
                try {
                    dismiss()
                } catch (ignored: Exception) {
                }
                deleteRecentlyWatchedMovieStatusInFirebase(streamID.toString())
            }
        }

        private fun addFavoriteIntoFirebaseRealtimeDatabase(streamID: String) {
            try {
                // The target path is rootNode / PARENT_PATH_FAV / CHILD_PATH_MOVIES. Any null link
                // in the chain leaves setting null and skips the write.
                val setting: DatabaseReference? = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
                val map: MutableMap<String, Any> = HashMap()
                // The value is in whole seconds; for example, 12_345 ms becomes 12.
                val timeStamp = System.currentTimeMillis() / 1000
                // updateChildren merges only this key, so the other favourites under the same node
                // are kept.
                map[streamID] = timeStamp
                if (setting != null) {
                    // The completion callback is empty, so neither success nor failure is
                    // surfaced.
                    setting.updateChildren(map, object : DatabaseReference.CompletionListener {
                        override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {

                        }
                    })
                }
            } catch (ignored: Exception) {
            }
        }

        private fun deleteFavoriteFromFirebaseRealtimeDatabase(streamID: String) {
            try {
                // Removes the single streamID child under the same favourites path that the add
                // method writes to.
                val setting: DatabaseReference? = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.child(streamID)
                if (setting != null) {
                    setting.removeValue(object : DatabaseReference.CompletionListener {
                        override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {

                        }
                    })
                }
            } catch (ignored: Exception) {
            }
        }

        private fun deleteRecentlyWatchedMovieStatusInFirebase(streamID: String) {
            try {
                // Uses the PARENT_PATH_RECENT branch instead of the favourites branch, removing
                // only this movie's entry.
                val setting: DatabaseReference? = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)?.child(AppConst.CHILD_PATH_MOVIES)?.child(streamID)
                if (setting != null) {
                    setting.removeValue(object : DatabaseReference.CompletionListener {
                        override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {

                        }
                    })
                }
            } catch (ignored: Exception) {
            }
        }
        /**
         * Passes the adapter as the callback so that submit and cancel land in the adapter's
         * methods, which use the stored selection.
         */
        private fun showPasswordDialog() {
            if (c is DashboardActivity) {
                c.showDialogShadow()
            }
            Common.showPasswordDialog(c, moviesContinueWatchingPosterAdapter, lifecycle)
        }

    }

    /**
     * Outside DashboardActivity nothing is reset. Inside it, both flags are cleared so the next
     * tap plays normally and the next popup dismiss hides the shadow.
     */
    override fun onCancelButtonPressed() {
        if (context is DashboardActivity) {
            AppConst.passwordPopUpVisible = false
            AppConst.viewDetailClicked = false
            context.hideDialogShadow()
        }
    }

    /**
     * Resumes the action that was interrupted by the password, using the position stored at tap or
     * long-press time.
     */
    override fun onSubmitButtonPressed() {
        if (AppConst.viewDetailClicked) {
            proceedToMovieInfoActivity(currentlySelectedPosition)
        } else {
            launchMovie(currentlySelectedPosition)
        }
    }

    /**
     * Sorts and filters the incoming list and then rebinds everything. An empty input is stored as
     * given.
     */
    fun updateDataSet(moviesList: ArrayList<ContinueWatchingMoviesSeriesClass>) {
        if (moviesList.isNotEmpty()) {
            val filteredList = ArrayList<ContinueWatchingMoviesSeriesClass>()
            try {
                // compareValues orders nulls first, so after the reverse the largest elapsed time
                // comes first and nulls come last. For example, 30, null, 120 sorts to null, 30,
                // 120 and reverses to 120, 30, null.
                Collections.sort(moviesList, object : Comparator<ContinueWatchingMoviesSeriesClass> {
                    override fun compare(o1: ContinueWatchingMoviesSeriesClass, o2: ContinueWatchingMoviesSeriesClass): Int {
                        return compareValues(o1.movieElapsedTime, o2.movieElapsedTime)
                    }
                })
                // The caller's list is reordered in place, not copied.
                moviesList.reverse()
                // Only entries with a stream type are shown
                for (movie in moviesList) {
                    movie.streamType?.let {
                        filteredList.add(movie)
                    }
                }
                // The filtered list is sorted and reversed the same way, giving the order the rows
                // are shown in.
                Collections.sort(filteredList, object : Comparator<ContinueWatchingMoviesSeriesClass> {
                    override fun compare(o1: ContinueWatchingMoviesSeriesClass, o2: ContinueWatchingMoviesSeriesClass): Int {
                        return compareValues(o1.movieElapsedTime, o2.movieElapsedTime)
                    }
                })
                filteredList.reverse()
            } catch (ignored: java.lang.Exception) {
            }
            // From here on, the adapter holds the filtered list, not the caller's list.
            this.moviesList = filteredList
        } else {
            this.moviesList = moviesList
        }

        // A full refresh is needed because both the size and the order may have changed.
        notifyDataSetChanged()
    }

    /**
     * Plays on the cast device when a connected session exists; otherwise it prepares
     * Common.vodList and starts the local VOD player.
     */
    private fun launchMovie(position: Int) {
        try {
            // Any failure to reach the cast framework is swallowed, and mCastSession keeps its
            // previous value.
            val mCastContext = CastContext.getSharedInstance()
            mCastSession = mCastContext?.sessionManager?.currentCastSession
        } catch (ignored: Exception){
        }

        if (mCastSession != null && mCastSession!!.isConnected) {
            // If Common.avu2jnkv returns false, the method returns without playing anywhere.
            castAllowed = Common.avu2jnkv(context)

            if (!castAllowed) return

            val streamID = moviesList[position].streamID!!
            // The cast URL is built from the numeric stream ID, the container extension and a
            // decoded type constant.
            val url = Common.getFormattedUrl(Common.getUrl(context, Common.parseIntZero(streamID), moviesList[position].containerExtension, StringDecryptor.decrypt("ScKit-c3c87ee1bfb6d26beffc3b73c3eee2ca", "ScKit-8f2f1586831f25ad")).toString()).toString()

            // Content currently loaded on the cast device, if any
            var contentId = ""
            // contentId stays empty when the device has no media loaded, so the comparison below
            // then fails and the movie is loaded.
            if (mCastSession?.remoteMediaClient != null) {
                if (mCastSession?.remoteMediaClient?.mediaInfo != null) {
                    if (mCastSession?.remoteMediaClient?.mediaInfo?.contentId != null) {
                        contentId = mCastSession?.remoteMediaClient?.mediaInfo!!.contentId
                    }
                }
            }

            // When the device already holds this exact URL, only the expanded controls are opened,
            // so playback is not restarted.
            if (contentId == url) {
                val intent = Intent(context, ExpandedControlsActivity::class.java)
                context.startActivity(intent)
            } else {
                val mediaInfo: MediaInfo = ChromeCastUtilClass.buildMediaInfo(moviesList[position].name, "", "", 0, url, StringDecryptor.decrypt("ScKit-80fd713b314809d7d9654a13c48bf585", "ScKit-8f2f1586831f25ad"), moviesList[position].streamIcon, "", null)
                // The start position is the elapsed value times 1000; for example, 90 becomes
                // 90000. The media starts automatically.
                ChromeCastUtilClass.loadRemoteMedia(Common.parseIntZero(moviesList[position].movieElapsedTime.toString()) * 1000, true, mediaInfo, mCastSession, context)
            }
            } else {
                // Local playback clears the view-details flag so the next tap plays instead of
                // opening details.
                AppConst.viewDetailClicked = false
                val movie0 = LiveStreamsDBModel()
                movie0.name = moviesList[position].name
                movie0.streamIcon = moviesList[position].streamIcon
                movie0.streamId = moviesList[position].streamID
                movie0.streamType = moviesList[position].streamType
                movie0.contaiinerExtension = moviesList[position].containerExtension
                movie0.categoryId = moviesList[position].categoryID
                movie0.num = moviesList[position].num.toString()
                movie0.url = moviesList[position].url
                movie0.ratingFromTen = moviesList[position].rating
                movie0.movieDuraton = moviesList[position].movieDuration
                movie0.isAdult = moviesList[position].isAdult
                movie0.genre = moviesList[position].genre

                // A null duration becomes 0; otherwise the Long is narrowed to Int for the player
                // call.
                var movieDuration: Int = 0
                try {
                    movieDuration = moviesList[position].movieDuration?.toInt() ?: 0
                } catch (ignored: Exception) {
                }

                val fullMoviesList = ArrayList<LiveStreamsDBModel>()
                fullMoviesList.add(movie0)
                // Common.vodList is replaced by a list holding only this movie before the player
                // is started.
                Common.vodList = fullMoviesList
                AppConst.notPlayedFromContinueWatching = false

            Common.playWithPlayerVOD(context, "", Common.parseIntZero(moviesList[position].streamID.toString()), moviesList[position].streamType, moviesList[position].containerExtension, moviesList[position].num.toString(), moviesList[position].name, moviesList[position].url, movieDuration, "")
        }
    }

    /**
     * Opens MoviesInfoActivity for the row with a scene transition, after putting a single-entry
     * Common.vodList in place.
     */
    private fun proceedToMovieInfoActivity(position: Int) {
        try {
            AppConst.viewDetailClicked = false
            val movie0 = LiveStreamsDBModel()
        movie0.name = moviesList[position].name
        movie0.streamIcon = moviesList[position].streamIcon
        movie0.streamId = moviesList[position].streamID
        movie0.streamType = moviesList[position].streamType
        movie0.contaiinerExtension = moviesList[position].containerExtension
        movie0.categoryId = moviesList[position].categoryID
        movie0.num = moviesList[position].num.toString()
        movie0.url = moviesList[position].url

        // The duration here comes from the string field duration, not movieDuration. A null or
        // non-numeric value gives 0; for example, "5400" gives 5400 and "1h" gives 0.
        var longDurationValue: Long = 0
        val durationValue = moviesList[position].duration
        durationValue?.let {
            try {
                longDurationValue = durationValue.toLong()
            } catch (ignored: java.lang.Exception) {
            }
        }

        movie0.movieDuraton = longDurationValue
        movie0.ratingFromTen = moviesList[position].rating
        movie0.tmdbID = moviesList[position].tmdbID
        movie0.isAdult = moviesList[position].isAdult
        movie0.genre = moviesList[position].genre

        val fullContinueWatchingList = java.util.ArrayList<LiveStreamsDBModel>()
        fullContinueWatchingList.add(movie0)
        Common.vodList = fullContinueWatchingList

            // Requires the context to be an Activity. Otherwise the cast throws, the outer catch
            // swallows it, and no screen is opened.
            val activityOptions = ActivityOptions.makeSceneTransitionAnimation(context as Activity)

            val intent = Intent(context, MoviesInfoActivity::class.java)
            // Each extra uses a decoded key; the row position is passed as a string.
            intent.putExtra(StringDecryptor.decrypt("ScKit-4653e09ce52f18bfaa19382943cc6ba6", "ScKit-7089fd4d0cc29708"), moviesList[position].streamIcon)
            intent.putExtra(StringDecryptor.decrypt("ScKit-5a7d93ecbbc8929f07f92bea1a0e010d", "ScKit-7089fd4d0cc29708"), moviesList[position].name)
            intent.putExtra(StringDecryptor.decrypt("ScKit-fd6958e6a7cb0d2fd69967f400892d6e", "ScKit-cbce1aa114812e5e"), moviesList[position].streamID)
            intent.putExtra(StringDecryptor.decrypt("ScKit-da46f13cb2be5526281d9b110d1f8cf6", "ScKit-cbce1aa114812e5e"), moviesList[position].streamType)
            intent.putExtra(StringDecryptor.decrypt("ScKit-89d8fefb0f713c744078cf1355bbccf027672e0d5a0508f6865d7da37fe22919", "ScKit-cbce1aa114812e5e"), moviesList[position].containerExtension)
            intent.putExtra(StringDecryptor.decrypt("ScKit-84d168d248a691b2370e22fb32cf1d77", "ScKit-cbce1aa114812e5e"), moviesList[position].categoryID)
            intent.putExtra(StringDecryptor.decrypt("ScKit-9d86d30b5574e5a3f7d9d0a421ce3e7c", "ScKit-cbce1aa114812e5e"), moviesList[position].num)
            intent.putExtra(StringDecryptor.decrypt("ScKit-aacf64709beb2d4714f2dd99d36fc83f", "ScKit-cbce1aa114812e5e"), moviesList[position].url)
            intent.putExtra(StringDecryptor.decrypt("ScKit-50cd24ea80be4cdcd218897be3e93edd", "ScKit-cbce1aa114812e5e"), position.toString())
            intent.putExtra(StringDecryptor.decrypt("ScKit-9169164866d8a558beba54f64bfae012", "ScKit-cbce1aa114812e5e"), moviesList[position].tmdbID)
            intent.putExtra(StringDecryptor.decrypt("ScKit-bc6f7afab712c060b92fc215213b1515", "ScKit-cbce1aa114812e5e"), moviesList[position].youtubeTrailer)
            intent.putExtra(StringDecryptor.decrypt("ScKit-1023a782871a9401155afe956bbc9752", "ScKit-493083c728ce4c18"), moviesList[position].youtubeTrailer)
            intent.putExtra(StringDecryptor.decrypt("ScKit-2ebbd44d1c80f3ee1a02add74ce580db", "ScKit-493083c728ce4c18"), moviesList[position].rating)

            // The transition bundle from ActivityOptions makes the launch animate.
            context.startActivity(intent, activityOptions.toBundle())
        } catch (ignored: Exception) { }
    }

    /**
     * Used when a locked row is tapped directly. The lock dialog's callbacks come back to this
     * same adapter.
     */
    private fun showPasswordDialog() {
        if (context is DashboardActivity) {
            context.showDialogShadow()
        }
        Common.showPasswordDialog(context, this, lifecycle)
    }
}
