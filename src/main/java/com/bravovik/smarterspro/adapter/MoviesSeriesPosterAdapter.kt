/*
 * Binds a list of movie or series posters in a RecyclerView and opens the see-all, detail,
 * favourite and password screens from each poster. Comparing adapterType with a decrypted constant
 * picks which list is used. Each bind locks items whose category appears in
 * AppConst.adultCategoryIDList, loads the poster with Glide, shows a rating badge and marks
 * entries found in the global favourites lists. A long press opens the nested showAddToFavPopup
 * dialog, which writes or removes favourites under rootNode in the Firebase Realtime Database. For
 * locked items the adapter first records the chosen position and type, then calls
 * Common.showPasswordDialog with itself as the CustomKeyboardCallbackListener, so
 * onSubmitButtonPressed can later open the matching info screen. The four known host activity
 * types get showDialogShadow and hideDialogShadow calls around these dialogs, and
 * AppConst.passwordPopUpVisible decides whether a dismiss hides the shadow.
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
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.MoviesInfoActivity
import com.bravovik.smarterspro.activity.SeeAllActivity
import com.bravovik.smarterspro.activity.SeriesInfoActivity
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.model.AdultBlockContentModel
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.ReflowText
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Only one of moviesList and seriesList is read, chosen by adapterType. tvCategoryName is the
 * shared element for the see-all transition. rowIndex is copied into AppConst.rowIndex before the
 * movie info screen opens. When firebaseDBReference is null, the popup's own favourite writes
 * resolve to a null reference and do nothing.
 */
class MoviesSeriesPosterAdapter(
    private val context: Context,
    private val moviesList: ArrayList<LiveStreamsDBModel>,
    private val seriesList: ArrayList<SeriesDBModel>,
    private val activeViewType: String,
    private val adapterType: String,
    private val tvCategoryName: TextView?,
    private val lifecycle: LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String,
    private val rowIndex: Int
) : RecyclerView.Adapter<MoviesSeriesPosterAdapter.ViewHolder>(), CustomKeyboardCallbackListener {

    private var popupWindow: PopupWindow? = null
    private val handler = Handler(Looper.getMainLooper())
    private val handlerGetBitmap = Handler(Looper.getMainLooper())
    /**
     * These three values describe the item last long-pressed or opened. They start empty and keep
     * their old values when a later lookup throws part-way through.
     */
    private var selectedStreamType: String = ""
    private var selectedStreamID: String = ""
    private var selectedCategoryID: String = ""

    /**
     * View type 1 inflates poster_sub and view type 2 inflates poster_sub_see_all.
     */
    private val VIEW_TYPE_NORMAL = 1
    private val VIEW_TYPE_SEE_ALL = 2
    /**
     * Holds -1 until a poster is tapped or long-pressed. It is stored before the password dialog
     * opens, because onSubmitButtonPressed has no other way to know which item to open.
     */
    private var currentlySelectedPosition: Int = -1
    /**
     * Matched by onSubmitButtonPressed against the movie and series type constants. While it is
     * still empty, a submit opens nothing.
     */
    private var currentlySelectedType: String = ""

    /**
     * Any view type other than 1 or 2 falls back to the normal poster layout, so inflation never
     * fails on an unexpected type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == VIEW_TYPE_NORMAL) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.poster_sub, parent, false)
            return ViewHolder(view)
        } else if (viewType == VIEW_TYPE_SEE_ALL) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.poster_sub_see_all, parent, false)
            return ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.poster_sub, parent, false)
            return ViewHolder(view)
        }
    }

    /**
     * The count comes from moviesList when adapterType equals the movie constant; any other
     * adapterType counts seriesList instead.
     */
    override fun getItemCount(): Int {
        return if(adapterType == StringDecryptor.decrypt("ScKit-a1018e17d4ac95c1caa6f1546bcd30a8", "ScKit-8bb8e8d31f6cf40c")) moviesList.size else seriesList.size
    }

    /**
     * The position is ignored, so every row gets the same type, taken from activeViewType. If the
     * comparison throws, the row falls back to the normal layout.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            if(activeViewType == StringDecryptor.decrypt("ScKit-9522558d182da73579c5372bad26116c", "ScKit-0be92dbbe947fd74")) VIEW_TYPE_NORMAL else VIEW_TYPE_SEE_ALL
        } catch (e: Exception) {
            VIEW_TYPE_NORMAL
        }
    }

    /**
     * Refreshes only the first row whose id matches and stops there, so a duplicate id further
     * down the list is not redrawn.
     */
    fun notifySingleStreamID(streamID: String) {
        if (adapterType == StringDecryptor.decrypt("ScKit-a1018e17d4ac95c1caa6f1546bcd30a8", "ScKit-8bb8e8d31f6cf40c")) {
            val listIndex = moviesList.size
            for (i in 0 until listIndex) {
                if (moviesList[i].streamId == streamID) {
                    notifyItemChanged(i)
                    break
                }
            }
        } else {
            val listSize = seriesList.size
            for (i in 0 until listSize) {
                // Series ids are compared as numbers, so the string is first converted with
                // Common.parseIntZero before the comparison.
                if (seriesList[i]?.seriesID == Common.parseIntZero(streamID)) {
                    notifyItemChanged(i)
                    break
                }
            }
        }

    }

    /**
     * For each requested id, the whole list is scanned and only the first match is refreshed. With
     * k ids and n rows this costs up to k times n comparisons.
     */
    fun notifyStreamIDs(streamIDs: ArrayList<String>) {
        if (adapterType == StringDecryptor.decrypt("ScKit-a1018e17d4ac95c1caa6f1546bcd30a8", "ScKit-8bb8e8d31f6cf40c")) {
            for (streamID in 0 until streamIDs.size) {
                val listIndex = moviesList.size
                for (i in 0 until listIndex) {
                    if (streamIDs[streamID] == moviesList[i].streamId) {
                        notifyItemChanged(i)
                        break
                    }
                }
            }
        } else {
            // In this branch, series ids are compared as strings through toString. Any exception
            // thrown during the scan is swallowed, and the remaining ids are then skipped.
            try {
                for (streamID in 0 until streamIDs.size) {
                    val listSize = seriesList.size
                    for (i in 0 until listSize) {
                        if (streamIDs[streamID] == seriesList[i]?.seriesID.toString()) {
                            notifyItemChanged(i)
                            break
                        }
                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The icon is hidden first so that a recycled holder never keeps the favourite mark of its
        // previous item.
        holder.ivFavorite?.setVisibility(View.GONE)
        // These decrypted values are computed once per bind and reused for the type test, the
        // rating badge and the favourite check.
        val isMovieAdapter = adapterType == StringDecryptor.decrypt("ScKit-a1018e17d4ac95c1caa6f1546bcd30a8", "ScKit-8bb8e8d31f6cf40c")
        val ratingSuffix = StringDecryptor.decrypt("ScKit-bd19b5eed6945937ce5aeb9affe9fa0a", "ScKit-dbb83e0db2356644")
        val notAvailable = StringDecryptor.decrypt("ScKit-74a753c01999a90ba3576a358f6082be", "ScKit-dbb83e0db2356644")
        val favouriteMarker = StringDecryptor.decrypt("ScKit-4195b3f6e53dd5195d13ed399c03fac0", "ScKit-dbb83e0db2356644")
        if (isMovieAdapter) {
            var shouldLoadPoster = false
            var streamID: String = ""

            // Sets shouldLoadPoster to true when the movie's category matches an entry in the
            // list. In that case the shadow and the lock are shown, the Glide load is skipped and
            // the name is blanked.
            if (AppConst.adultCategoryIDList.isNotEmpty()) {
                for (i in AppConst.adultCategoryIDList.indices) {
                    if ((AppConst.adultCategoryIDList[i] as AdultBlockContentModel?)?.categoryID == moviesList[position].categoryId) {
                        shouldLoadPoster = true
                        holder.shadowTop?.visibility = View.VISIBLE
                        holder.containerLock?.visibility = View.VISIBLE
                        break
                    } else {
                        holder.shadowTop?.visibility = View.GONE
                        holder.containerLock?.visibility = View.GONE
                    }
                }
            } else {
                holder.shadowTop?.visibility = View.GONE
                holder.containerLock?.visibility = View.GONE
            }

            val imgURL = moviesList[position].streamIcon

            // A null streamId leaves streamID empty, so the favourites lookup below compares
            // against an empty string.
            if (moviesList[position].streamId != null) {
                streamID = moviesList[position].streamId!!
            }

            val movieNameTextView = holder.tvMovieNameSecondary
            // Blocked items show no title, so the name of a locked item is never displayed.
            if (shouldLoadPoster) movieNameTextView?.text = ""
            else movieNameTextView?.text = moviesList[position].name ?: ""

            // The badge is invisible for a null or empty rating and for the notAvailable value.
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            try {
                var ratingString: String? = moviesList[position].ratingFromTen
                if (ratingString == null || ratingString == "") {
                    holder.tvRating.visibility = View.INVISIBLE
                } else {
                    if (ratingString == notAvailable) {
                        holder.tvRating.visibility = View.INVISIBLE
                    } else {
                        // A one-character rating gets the suffix added: "7" becomes "7" followed
                        // by ratingSuffix, while "7.5" is shown unchanged.
                        if (ratingString.length == 1) {
                            ratingString = moviesList[position].ratingFromTen + ratingSuffix
                        } else {
                            ratingString = moviesList[position].ratingFromTen
                        }
                        holder.tvRating.text = ratingString
                        holder.tvRating.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
            }

            // The poster is fetched only for unblocked items. DiskCacheStrategy.ALL caches both
            // the downloaded source and the decoded result, so a rebind after scrolling can reuse
            // them.
            try {
                if (!shouldLoadPoster) {
                    Glide.with(context).asBitmap().load(imgURL).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.bg_poster_loading_failed).listener(object : RequestListener<Bitmap> {
                            // When the image fails, the title text is shown over the error
                            // drawable so that the item stays identifiable.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>, isFirstResource: Boolean): Boolean {
                                if (!shouldLoadPoster) holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                                // Returning false lets Glide go on and put the error drawable or
                                // the bitmap into the target itself.
                                return false
                            }

                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                if (!shouldLoadPoster) holder.tvMovieNameSecondary?.visibility = View.GONE
                                return false
                            }
                        }).into(holder.iv_playlist_icon)
                } else {
                    // A blocked item keeps its name hidden, because no poster load will run to
                    // decide its visibility.
                    holder.tvMovieNameSecondary?.visibility = View.GONE
                }
            } catch (_: java.lang.Exception) {
            }

            // Scans AppConst.movieFavouritesList for the first entry with the same stream id. A
            // match sets isInFavourites to favouriteMarker, and the icon is shown only in that
            // case.
            try {
                var isInFavourites = ""
                for (i in 0 until AppConst.movieFavouritesList.size) {

                    if (AppConst.movieFavouritesList[i].streamId == streamID) {
                        isInFavourites = favouriteMarker
                        break
                    }
                }
                if (isInFavourites == favouriteMarker) holder.ivFavorite?.setVisibility(View.VISIBLE)
                else holder.ivFavorite?.setVisibility(View.GONE)
            } catch (_: java.lang.Exception) {
            }

            // A long press on a regular item opens the favourites popup. Items whose typeName
            // equals the see-all constant ignore long presses.
            holder.rlOuter.setOnLongClickListener {
                if (moviesList[position].typeName != StringDecryptor.decrypt("ScKit-31ceff635c455d19c6003b80265902b9", "ScKit-4499a4128319f081")) {
                    try {
                        // The selection is recorded before the popup opens, because the popup's
                        // view-details path can lead to the password callback, which reads these
                        // fields.
                        currentlySelectedType = StringDecryptor.decrypt("ScKit-393539e6aa3469db0e346701e33bceca", "ScKit-14ed607a6a2159b4")
                        currentlySelectedPosition = position
                        selectedStreamType = moviesList[position].streamType ?: ""
                        selectedCategoryID = moviesList[position].categoryId ?: ""
                        selectedStreamID = moviesList[position].streamId ?: ""
                    } catch (_: java.lang.Exception) {
                    }
                    try {
                        // Dims the host screen behind the popup. Hosts of any other type get no
                        // shadow.
                        when (context) {
                            is DashboardActivity -> {
                                context.showDialogShadow()
                            }

                            is MoviesInfoActivity -> {
                                context.showDialogShadow()
                            }

                            is SeeAllActivity -> {
                                context.showDialogShadow()
                            }

                            is SeriesInfoActivity -> {
                                context.showDialogShadow()
                            }
                        }
                        // The holder and this adapter are passed to the popup so that it can
                        // replay the poster click or ask for a password on the adapter's behalf.
                        val dialog = showAddToFavPopup(
                            context, streamID, moviesList[position].categoryId, position,
                            moviesList[position].streamIcon, moviesList[position].name, holder, shouldLoadPoster,
                            firebaseDBReference, rootNode, rowIndex, this@MoviesSeriesPosterAdapter, lifecycle, adapterType
                        )
                        // Back does not close the popup, but a touch outside it does.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.setOnDismissListener {
                            // Keep the shadow while the password prompt replaces this popup
                            if (!AppConst.passwordPopUpVisible) {
                                when (context) {
                                    is DashboardActivity -> {
                                        context.hideDialogShadow()
                                    }

                                    is MoviesInfoActivity -> {
                                        context.hideDialogShadow()
                                    }

                                    is SeeAllActivity -> {
                                        context.hideDialogShadow()
                                    }

                                    is SeriesInfoActivity -> {
                                        context.hideDialogShadow()
                                    }
                                }
                            }
                        }
                        dialog.show()
                    } catch (_: java.lang.Exception) {
                    }
                }
                // Returning true consumes the long press, so the normal click listener does not
                // also fire.
                true
            }
            // A tap either opens the see-all screen for a see-all tile, opens the movie info
            // screen directly, or asks for a password first when the item is blocked.
            holder.rlOuter.setOnClickListener {
                AppConst.notPlayedFromContinueWatching = true
                val isSeeAllItem = moviesList[position].typeName == StringDecryptor.decrypt("ScKit-31ceff635c455d19c6003b80265902b9", "ScKit-4499a4128319f081")
                val selectedType = StringDecryptor.decrypt("ScKit-393539e6aa3469db0e346701e33bceca", "ScKit-14ed607a6a2159b4")
                if (isSeeAllItem) {
                    // num falls back to 0 when the field is null or not a number. For example,
                    // "12" gives 12, and "abc" throws inside the try and leaves 0.
                    var num = 0
                    try {
                        val numString = moviesList[position].num
                        if (numString != null) {
                            num = numString.toInt()
                        }
                    } catch (_: java.lang.Exception) {
                    }
                    val intent = Intent(context, SeeAllActivity::class.java)
                        .putExtra(StringDecryptor.decrypt("ScKit-0c6a84e57cd6d69789e6faf272f6c66a", "ScKit-25065a8dda3bd4a1"), moviesList[position].categoryId)
                        .putExtra(StringDecryptor.decrypt("ScKit-237516222621ef32995004923e9c5615", "ScKit-25065a8dda3bd4a1"), moviesList[position].categoryName)
                        .putExtra(StringDecryptor.decrypt("ScKit-25a6559d334939571b97827f7e343a8b", "ScKit-25065a8dda3bd4a1"), num)
                        .putExtra(StringDecryptor.decrypt("ScKit-893130d84898a13acb0363bcb707f7bc", "ScKit-25065a8dda3bd4a1"), selectedType)
                    // Stores the category title's text state in the intent, so the see-all screen
                    // can animate the title from this view.
                    ReflowText.addExtras(intent, ReflowText.ReflowableTextView(tvCategoryName))
                    // This call needs the context to be an Activity. tvCategoryName is the shared
                    // element, and the decrypted string is its transition name.
                    val options = ActivityOptions.makeSceneTransitionAnimation(
                        context as Activity, tvCategoryName,
                        StringDecryptor.decrypt("ScKit-72bec9e895dec3f550cb96ccbc365e76", "ScKit-14ed607a6a2159b4")
                    )
                    context.startActivity(intent, options.toBundle())
                } else {
                    // The selection is recorded before the password dialog opens, because
                    // onSubmitButtonPressed uses it to find the item.
                    currentlySelectedPosition = position
                    currentlySelectedType = selectedType
                    if (!shouldLoadPoster) {
                        proceedToMovieInfoActivity(position)
                    } else {
                        // The shadow goes up before the password prompt, and
                        // proceedToMovieInfoActivity or onCancelButtonPressed takes it down again.
                        when (context) {
                            is DashboardActivity -> {
                                context.showDialogShadow()
                            }

                            is MoviesInfoActivity -> {
                                context.showDialogShadow()
                            }

                            is SeeAllActivity -> {
                                context.showDialogShadow()
                            }

                            is SeriesInfoActivity -> {
                                context.showDialogShadow()
                            }
                        }
                        // This adapter is passed as the keyboard callback, so a correct password
                        // comes back through onSubmitButtonPressed and a cancel through
                        // onCancelButtonPressed.
                        Common.showPasswordDialog(context, this@MoviesSeriesPosterAdapter, lifecycle)
                    }
                }
            }

        } else {

            // The series path mirrors the movie path, with seriesID in place of streamId and cover
            // in place of streamIcon.
            var shouldLoadPoster = false

            if (AppConst.adultCategoryIDList.isNotEmpty()) {
                for (i in AppConst.adultCategoryIDList.indices) {
                    if ((AppConst.adultCategoryIDList[i] as AdultBlockContentModel?)?.categoryID == seriesList[position]?.categoryId) {
                        shouldLoadPoster = true
                        holder.shadowTop?.visibility = View.VISIBLE

                        holder.containerLock?.visibility = View.VISIBLE
                        break
                    } else {
                        holder.shadowTop?.visibility = View.GONE

                        holder.containerLock?.visibility = View.GONE
                    }
                }
            } else {
                holder.shadowTop?.visibility = View.GONE
                holder.containerLock?.visibility = View.GONE

            }

            var imgURL: String? = null
            var streamID: Any = ""


            // streamID holds the numeric seriesID, or an empty string when it is null. The
            // favourites lookup below compares it directly with the seriesID of each entry.
            streamID = seriesList[position]?.seriesID ?: ""
            imgURL = seriesList[position]?.cover


            val movieNameTextView = holder.tvMovieNameSecondary
            if (shouldLoadPoster) movieNameTextView?.text = ""
            else movieNameTextView?.text = seriesList[position]?.name ?: ""

            // Follows the same badge rules as movies: hidden for null, empty or notAvailable, and
            // a single character gets ratingSuffix appended.
            try {
                if (seriesList[position]?.rating != null && !seriesList[position]?.rating.equals("")) {
                    if (seriesList[position]?.rating == notAvailable) {
                        holder.tvRating.visibility = View.INVISIBLE
                    } else {
                        if (seriesList[position]?.rating?.length == 1) {
                            holder.tvRating.text = seriesList[position]?.rating.toString() + ratingSuffix
                        } else {
                            holder.tvRating.text = seriesList[position]?.rating
                        }
                        holder.tvRating.visibility = View.VISIBLE
                    }
                } else {
                    holder.tvRating.visibility = View.INVISIBLE
                }
            } catch (e: Exception) {
            }

            try {
                if (!shouldLoadPoster) {
                    Glide.with(context).asBitmap().load(imgURL).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.bg_poster_loading_failed).listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>, isFirstResource: Boolean): Boolean {
                                if (!shouldLoadPoster) holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                                return false
                            }

                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                if (!shouldLoadPoster) holder.tvMovieNameSecondary?.visibility = View.GONE
                                return false
                            }
                        }).into(holder.iv_playlist_icon)
                } else {
                    holder.tvMovieNameSecondary?.visibility = View.GONE
                }
            } catch (_: java.lang.Exception) {
            }

            // The lookup compares seriesFavouritesList ids with streamID without converting either
            // to a string. A match sets isInFavourites to the marker.
            try {
                var isInFavourites = ""
                for (i in 0 until AppConst.seriesFavouritesList.size) {

                    if (AppConst.seriesFavouritesList[i].seriesID == streamID) {
                        isInFavourites = favouriteMarker
                        break
                    }
                }
                if (isInFavourites == favouriteMarker) holder.ivFavorite?.setVisibility(View.VISIBLE)
                else holder.ivFavorite?.setVisibility(View.GONE)
            } catch (_: java.lang.Exception) {
            }

            holder.rlOuter.setOnLongClickListener {
                if (seriesList[position]?.typeName != StringDecryptor.decrypt("ScKit-5afbce9b5953d40937c6852e0ce8319b", "ScKit-fecd759e411d9564")) {
                    try {
                        currentlySelectedType = StringDecryptor.decrypt("ScKit-4e909c7056d764d7e649e36582efb009", "ScKit-67f1a8e98df94560")
                        currentlySelectedPosition = position
                        selectedStreamType = seriesList[position]?.streamType ?: ""
                        selectedCategoryID = seriesList[position]?.categoryId ?: ""
                        // A null seriesID is turned into the text "null" here instead of an empty
                        // value.
                        selectedStreamID = seriesList[position]?.seriesID.toString()
                    } catch (_: java.lang.Exception) {
                    }
                    try {
                        when (context) {
                            is DashboardActivity -> {
                                context.showDialogShadow()
                            }

                            is MoviesInfoActivity -> {
                                context.showDialogShadow()
                            }

                            is SeeAllActivity -> {
                                context.showDialogShadow()
                            }

                            is SeriesInfoActivity -> {
                                context.showDialogShadow()
                            }
                        }
                        // The series id is passed as a string, because the popup matches it
                        // against seriesFavouritesList with toString.
                        val dialog = showAddToFavPopup(
                            context, streamID.toString(), seriesList[position]?.categoryId, position,
                            seriesList[position]?.cover, seriesList[position]?.name, holder, shouldLoadPoster,
                            firebaseDBReference, rootNode, rowIndex, this@MoviesSeriesPosterAdapter, lifecycle, adapterType
                        )
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.setOnDismissListener {
                            // Keep the shadow while the password prompt replaces this popup
                            if (!AppConst.passwordPopUpVisible) {
                                when (context) {
                                    is DashboardActivity -> {
                                        context.hideDialogShadow()
                                    }

                                    is MoviesInfoActivity -> {
                                        context.hideDialogShadow()
                                    }

                                    is SeeAllActivity -> {
                                        context.hideDialogShadow()
                                    }

                                    is SeriesInfoActivity -> {
                                        context.hideDialogShadow()
                                    }
                                }
                            }
                        }
                        dialog.show()
                    } catch (_: java.lang.Exception) {
                    }
                }
                true
            }
            holder.rlOuter.setOnClickListener {
                AppConst.notPlayedFromContinueWatching = true
                // Series use their own decrypted see-all constant and their own selection type
                // constant, which keep the two paths separate in onSubmitButtonPressed.
                val isSeeAllItem = seriesList[position]?.typeName == StringDecryptor.decrypt("ScKit-5afbce9b5953d40937c6852e0ce8319b", "ScKit-fecd759e411d9564")
                val selectedType = StringDecryptor.decrypt("ScKit-4e909c7056d764d7e649e36582efb009", "ScKit-67f1a8e98df94560")
                if (isSeeAllItem) {
                    var num = 0
                    try {
                        val numString = seriesList[position]?.num
                        if (numString != null) {
                            num = numString.toInt()
                        }
                    } catch (_: java.lang.Exception) {
                    }
                    val intent = Intent(context, SeeAllActivity::class.java)
                        .putExtra(StringDecryptor.decrypt("ScKit-0c6a84e57cd6d69789e6faf272f6c66a", "ScKit-25065a8dda3bd4a1"), seriesList[position]?.categoryId)
                        .putExtra(StringDecryptor.decrypt("ScKit-237516222621ef32995004923e9c5615", "ScKit-25065a8dda3bd4a1"), seriesList[position]?.categoryName)
                        .putExtra(StringDecryptor.decrypt("ScKit-25a6559d334939571b97827f7e343a8b", "ScKit-25065a8dda3bd4a1"), num)
                        .putExtra(StringDecryptor.decrypt("ScKit-893130d84898a13acb0363bcb707f7bc", "ScKit-25065a8dda3bd4a1"), selectedType)
                    ReflowText.addExtras(intent, ReflowText.ReflowableTextView(tvCategoryName))
                    // Series use a different decrypted transition name from movies for the
                    // category-title shared element.
                    val options = ActivityOptions.makeSceneTransitionAnimation(
                        context as Activity, tvCategoryName,
                        StringDecryptor.decrypt("ScKit-a925e885c2e1143d164c3eb87fa22095", "ScKit-7089fd4d0cc29708")
                    )
                    context.startActivity(intent, options.toBundle())
                } else {
                    currentlySelectedPosition = position
                    currentlySelectedType = selectedType
                    if (!shouldLoadPoster) {
                        proceedToSeriesInfoActivity(position)
                    } else {
                        when (context) {
                            is DashboardActivity -> {
                                context.showDialogShadow()
                            }

                            is MoviesInfoActivity -> {
                                context.showDialogShadow()
                            }

                            is SeeAllActivity -> {
                                context.showDialogShadow()
                            }

                            is SeriesInfoActivity -> {
                                context.showDialogShadow()
                            }
                        }
                        Common.showPasswordDialog(context, this@MoviesSeriesPosterAdapter, lifecycle)
                    }
                }
            }

        }
    }

    /**
     * Opens the movie info screen for a position. Both the direct tap and the password-success
     * callback lead here, which is why it clears the dialog shadow first.
     */
    private fun proceedToMovieInfoActivity(pos: Int) {

        when (context) {
            is DashboardActivity -> {
                context.hideDialogShadow()
            }

            is MoviesInfoActivity -> {
                context.hideDialogShadow()
            }

            is SeeAllActivity -> {
                context.hideDialogShadow()
            }

            is SeriesInfoActivity -> {
                context.hideDialogShadow()
            }
        }

        // Each !! throws on a null field, and the catch then leaves the remaining selection fields
        // unchanged. For example, a null streamType stops the method before categoryID and
        // streamID are updated.
        try {
            selectedStreamType = moviesList[pos].streamType!!
            selectedCategoryID = moviesList[pos].categoryId!!
            selectedStreamID = moviesList[pos].streamId!!
        } catch (_: java.lang.Exception) {
        }
        try {
            // The info screen reads the whole list through Common.vodList, which is given this
            // adapter's list reference rather than a copy.
            Common.vodList = moviesList
            // This cast throws when the context is not an Activity, and the outer catch then
            // cancels the launch silently.
            val options = ActivityOptions.makeSceneTransitionAnimation(context as Activity)
            val intent = Intent(context, MoviesInfoActivity::class.java)
            intent.putExtra(StringDecryptor.decrypt("ScKit-4653e09ce52f18bfaa19382943cc6ba6", "ScKit-7089fd4d0cc29708"), moviesList[pos].streamIcon)
            intent.putExtra(StringDecryptor.decrypt("ScKit-5a7d93ecbbc8929f07f92bea1a0e010d", "ScKit-7089fd4d0cc29708"), moviesList[pos].name)
            intent.putExtra(StringDecryptor.decrypt("ScKit-fd6958e6a7cb0d2fd69967f400892d6e", "ScKit-cbce1aa114812e5e"), moviesList[pos].streamId)
            intent.putExtra(StringDecryptor.decrypt("ScKit-da46f13cb2be5526281d9b110d1f8cf6", "ScKit-cbce1aa114812e5e"), moviesList[pos].streamType)
            intent.putExtra(StringDecryptor.decrypt("ScKit-89d8fefb0f713c744078cf1355bbccf027672e0d5a0508f6865d7da37fe22919", "ScKit-cbce1aa114812e5e"), moviesList[pos].contaiinerExtension)
            intent.putExtra(StringDecryptor.decrypt("ScKit-84d168d248a691b2370e22fb32cf1d77", "ScKit-cbce1aa114812e5e"), moviesList[pos].categoryId)
            intent.putExtra(StringDecryptor.decrypt("ScKit-9d86d30b5574e5a3f7d9d0a421ce3e7c", "ScKit-cbce1aa114812e5e"), moviesList[pos].num)
            intent.putExtra(StringDecryptor.decrypt("ScKit-aacf64709beb2d4714f2dd99d36fc83f", "ScKit-cbce1aa114812e5e"), moviesList[pos].url)
            // The position is sent as text, not as an Int.
            intent.putExtra(StringDecryptor.decrypt("ScKit-50cd24ea80be4cdcd218897be3e93edd", "ScKit-cbce1aa114812e5e"), pos.toString())
            intent.putExtra(StringDecryptor.decrypt("ScKit-9169164866d8a558beba54f64bfae012", "ScKit-cbce1aa114812e5e"), moviesList[pos].tmdbID)
            // The same trailer value is sent under two different extra keys.
            intent.putExtra(StringDecryptor.decrypt("ScKit-bc6f7afab712c060b92fc215213b1515", "ScKit-cbce1aa114812e5e"), moviesList[pos].youtubeTrailer)
            intent.putExtra(StringDecryptor.decrypt("ScKit-1023a782871a9401155afe956bbc9752", "ScKit-493083c728ce4c18"), moviesList[pos].youtubeTrailer)
            intent.putExtra(StringDecryptor.decrypt("ScKit-2ebbd44d1c80f3ee1a02add74ce580db", "ScKit-493083c728ce4c18"), moviesList[pos].ratingFromTen)
            // AppConst.rowIndex is set only on the movie path. Opening a series leaves it
            // untouched.
            AppConst.rowIndex = rowIndex
            context.startActivity(intent, options.toBundle())
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Opens the series info screen for a position. Like the movie version, it runs either directly
     * on a tap or after a correct password, and it clears the shadow first.
     */
    private fun proceedToSeriesInfoActivity(pos: Int) {

        when (context) {
            is DashboardActivity -> {
                context.hideDialogShadow()
            }

            is MoviesInfoActivity -> {
                context.hideDialogShadow()
            }

            is SeeAllActivity -> {
                context.hideDialogShadow()
            }

            is SeriesInfoActivity -> {
                context.hideDialogShadow()
            }
        }

        try {
            // A null field here throws and skips the later assignments, the same way as in the
            // movie version.
            selectedStreamType = seriesList[pos]?.streamType!!
            selectedCategoryID = seriesList[pos]?.categoryId!!
            selectedStreamID = seriesList[pos]?.seriesID!!.toString()
        } catch (_: java.lang.Exception) {
        }
        try {
            val options = ActivityOptions.makeSceneTransitionAnimation(context as Activity)
            val intent = Intent(context, SeriesInfoActivity::class.java)
            intent.putExtra(StringDecryptor.decrypt("ScKit-43239f75ffb612827c3d3e0f2b4c1506", "ScKit-493083c728ce4c18"), seriesList[pos]?.num)
            intent.putExtra(StringDecryptor.decrypt("ScKit-a42dd76158999c80f7bb79308d0af239", "ScKit-493083c728ce4c18"), seriesList[pos]?.name)
            intent.putExtra(StringDecryptor.decrypt("ScKit-eddf3122558c6c263f08bf351eb04963", "ScKit-cdfdcadfc955a1e7"), seriesList[pos]?.streamType)
            intent.putExtra(StringDecryptor.decrypt("ScKit-0c1c955888604b21dd358a8ad3e3fb7f", "ScKit-cdfdcadfc955a1e7"), seriesList[pos]?.seriesID.toString())
            intent.putExtra(StringDecryptor.decrypt("ScKit-244a109acc275e030afb0b1c08484f75", "ScKit-cdfdcadfc955a1e7"), seriesList[pos]?.cover)
            intent.putExtra(StringDecryptor.decrypt("ScKit-ac424843ef2e167a5b30c50dc25ff1f1", "ScKit-cdfdcadfc955a1e7"), seriesList[pos]?.plot)
            intent.putExtra(StringDecryptor.decrypt("ScKit-95e406eeec278d80ba4a7867d0ec60fb", "ScKit-cdfdcadfc955a1e7"), seriesList[pos]?.cast)
            intent.putExtra(StringDecryptor.decrypt("ScKit-140349314de59a3768d155869ee32798", "ScKit-cdfdcadfc955a1e7"), seriesList[pos]?.director)
            intent.putExtra(StringDecryptor.decrypt("ScKit-c66f602d2da3ab4025b3c5d7d7f3ecf0", "ScKit-b0bfd559a7b2c44c"), seriesList[pos]?.genre)
            intent.putExtra(StringDecryptor.decrypt("ScKit-ebf652a066cb76d14c8ca7d5a1876a62", "ScKit-b0bfd559a7b2c44c"), seriesList[pos]?.releaseDate)
            intent.putExtra(StringDecryptor.decrypt("ScKit-8a012d3728b81a6347bbccca1e6493f8", "ScKit-b0bfd559a7b2c44c"), seriesList[pos]?.last_modified)
            intent.putExtra(StringDecryptor.decrypt("ScKit-8685baa7f6606d1c291bcdc57c463b60", "ScKit-b0bfd559a7b2c44c"), seriesList[pos]?.rating)
            intent.putExtra(StringDecryptor.decrypt("ScKit-68da32751885cfd3adcb071569ad2f4f", "ScKit-b0bfd559a7b2c44c"), seriesList[pos]?.categoryId)
            intent.putExtra(StringDecryptor.decrypt("ScKit-e1010e379dd1bccea98be3c77244779a", "ScKit-b0bfd559a7b2c44c"), seriesList[pos]?.youTubeTrailer)
            intent.putExtra(StringDecryptor.decrypt("ScKit-83a3553f3e709cb5636a74397eb1b408", "ScKit-8bb8e8d31f6cf40c"), seriesList[pos]?.backdrop)
            // This extra carries the series model's toString output rather than any single field.
            intent.putExtra(StringDecryptor.decrypt("ScKit-843d7a78c77cce3f60c237bd7293c37b", "ScKit-8bb8e8d31f6cf40c"), seriesList[pos].toString())

            context.startActivity(intent, options.toBundle())
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * Popup shown on a long press. It offers to add or remove the item from the favourites and to
     * view its details. The constructor takes the item's id, artwork, name and lock state, plus
     * the adapter and holder, so that the view-details action can go back through the adapter's
     * own click and password paths.
     */
    class showAddToFavPopup(
        private val c: Context, private val streamID: String, private val categoryID: String?, private val position: Int,
        private val streamIcon: String?, private val name: String?, private val holder: ViewHolder, private val isStreamBlocked: Boolean,
        private val firebaseDBReference: DatabaseReference?, private val rootNode: String, private val rowIndex: Int,
        private val moviesSeriesPosterAdapter: MoviesSeriesPosterAdapter, private val lifecycle: LifecycleCoroutineScope, private val adapterType: String
    ) : Dialog(c) {
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var btnCancel: LinearLayout? = null
        var btnExit: LinearLayout? = null
        private var tv_add_to_fav: TextView? = null
        private var tv_view_details: TextView? = null
        private var iv_add_to_fav: ImageView? = null
        private var iv_view_details: ImageView? = null
        /**
         * Holds one of two decrypted constants, chosen in onCreate, which tells the favourite
         * button whether to delete or add.
         */
        private var addOrRemoveFavorite: String = ""
        /**
         * Builds the popup from the item data. It shows the poster or the lock shadow, labels the
         * favourite button from the current favourites list, and wires the two actions.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.show_add_to_fav_popup)
            // A null background drawable leaves the window with no frame of its own, so only the
            // layout's own backgrounds are drawn.
            window?.setBackgroundDrawable(null)
            // The flag is cleared on each opening, so a leftover true from an earlier password
            // prompt cannot stop this popup's dismiss from hiding the shadow.
            AppConst.passwordPopUpVisible = false
            val clWatchNow = findViewById<ConstraintLayout>(R.id.cl_watch_now)
            val clWatchTrailer = findViewById<ConstraintLayout>(R.id.cl_watch_trailer)
            val clAddToFav = findViewById<ConstraintLayout>(R.id.cl_add_to_fav)
            val clViewDetails = findViewById<ConstraintLayout>(R.id.cl_view_details)
            val shadowTop = findViewById<View>(R.id.shadow_top)
            tv_add_to_fav = findViewById<TextView>(R.id.tv_add_to_fav)
            tv_view_details = findViewById<TextView>(R.id.tv_view_details)
            iv_add_to_fav = findViewById<ImageView>(R.id.iv_add_to_fav)
            iv_view_details = findViewById<ImageView>(R.id.iv_view_details)
            val ivPoster = findViewById<ImageView>(R.id.iv_poster)
            val tvMovieNameTV = findViewById<TextView>(R.id.tv_movie_name_secondary)
            tvMovieNameTV.text = name

            // A blocked item gets the shadow and no name, and its poster is never requested.
            if (isStreamBlocked) {
                shadowTop.visibility = View.VISIBLE
                tvMovieNameTV.visibility = View.GONE
            } else {
                // A missing icon URL is passed to Glide as null, which reports a failed load and
                // shows the name instead.
                val imageURL = streamIcon
                shadowTop.visibility = View.GONE
                try {
                    Glide.with(c).asBitmap().load(imageURL).error(R.drawable.bg_poster_loading_failed).listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>, isFirstResource: Boolean): Boolean {
                            if (!isStreamBlocked) tvMovieNameTV.visibility = View.VISIBLE
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            if (!isStreamBlocked) tvMovieNameTV.visibility = View.GONE
                            return false
                        }
                    }).into(ivPoster)
                } catch (_: Exception) {

                }
            }

            // Uses its own marker constant, separate from the adapter's favouriteMarker. Only
            // whether isInFavourites ends up equal to it matters.
            try {
                var isInFavourites = ""
                val isMovieAdapter = adapterType == StringDecryptor.decrypt("ScKit-a1018e17d4ac95c1caa6f1546bcd30a8", "ScKit-8bb8e8d31f6cf40c")
                val favouriteMarker = StringDecryptor.decrypt("ScKit-dc49c76d2fabcf299b97e3bdec1b3bfa", "ScKit-caa7e4118ef45e99")
                if (isMovieAdapter) {
                    for (item in AppConst.movieFavouritesList) {
                        if (item.streamId == streamID) {
                            isInFavourites = favouriteMarker
                            break
                        }
                    }
                } else {
                    for (item in AppConst.seriesFavouritesList) {
                        // Series ids are compared as strings here, because streamID arrives
                        // already converted with toString.
                        if (item.seriesID.toString() == streamID) {
                            isInFavourites = favouriteMarker
                            break
                        }
                    }
                }
                // A favourite item gets the remove label and the delete action. Any other item
                // gets the add label and the add action.
                if (isInFavourites == favouriteMarker) {
                    tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                    addOrRemoveFavorite = StringDecryptor.decrypt("ScKit-bd0c008b0c46409125678c83a983d7ce", "ScKit-fa4dd3ec55027a89")
                } else {
                    tv_add_to_fav?.text = context.getString(R.string.add_fav)
                    addOrRemoveFavorite = StringDecryptor.decrypt("ScKit-00cddd773b10931a15c7b44456572dec", "ScKit-fa4dd3ec55027a89")
                }
            } catch (_: java.lang.Exception) {
            }

            clAddToFav.setOnClickListener {
                if (addOrRemoveFavorite == StringDecryptor.decrypt("ScKit-bd0c008b0c46409125678c83a983d7ce", "ScKit-fa4dd3ec55027a89")) {
                    // When the host is an info activity, the write goes through that activity's
                    // own method. Any other host uses this dialog's Firebase helpers.
                    when (c) {
                        is MoviesInfoActivity -> c.deleteFavoriteFromFirebaseRealtimeDatabase(streamID)
                        is SeriesInfoActivity -> c.deleteFavoriteFromFirebaseRealtimeDatabase(streamID)
                        else -> deleteFavoriteFromFirebaseRealtimeDatabase(streamID)
                    }
                } else {
                    when (c) {
                        is MoviesInfoActivity -> c.addFavoriteIntoFirebaseRealtimeDatabase(streamID)
                        is SeriesInfoActivity -> c.addFavoriteIntoFirebaseRealtimeDatabase(streamID)
                        else -> addFavoriteIntoFirebaseRealtimeDatabase(streamID)
                    }
                }
                // The popup closes as soon as the write has been issued, without waiting for
                // Firebase to confirm it.
                dismiss()
            }
            clViewDetails?.setOnClickListener {
                if (!isStreamBlocked) {
                    dismiss()
                    // Clicking the poster's own row again sends this action through the adapter's
                    // normal tap logic, including the lock check.
                    holder.rlOuter.performClick()
                } else {
                    // The flag is set before dismiss, so the adapter's dismiss listener keeps the
                    // shadow up while the password prompt takes this popup's place.
                    AppConst.passwordPopUpVisible = true
                    dismiss()
                    showPasswordDialog()
                }
            }
        }

        /**
         * Writes under rootNode, the favourites parent path, and then the movies or series child,
         * which is picked the same way as in getItemCount.
         */
        private fun addFavoriteIntoFirebaseRealtimeDatabase(streamID: String) {
            try {
                var databaseReference: DatabaseReference? = null

                if (adapterType == StringDecryptor.decrypt("ScKit-a1018e17d4ac95c1caa6f1546bcd30a8", "ScKit-8bb8e8d31f6cf40c")) {
                    databaseReference = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                        ?.child(AppConst.CHILD_PATH_MOVIES)
                } else {
                    databaseReference = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                        ?.child(AppConst.CHILD_PATH_SERIES)
                }
                // The key is the stream id and the value is epoch seconds. For example, 1234567 ms
                // becomes 1234 through integer division.
                val updatedTimestamp: MutableMap<String, Any> = HashMap()
                updatedTimestamp[streamID] = System.currentTimeMillis() / 1000
                // updateChildren changes only this key and leaves other favourites alone. The
                // completion listener ignores both the outcome and any error.
                databaseReference?.updateChildren(updatedTimestamp, object : DatabaseReference.CompletionListener {
                    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    }
                })
            } catch (_: java.lang.Exception) {
            }
        }

        /**
         * Removes the whole node at the favourites path plus streamID. Removing an id that is not
         * present succeeds and changes nothing.
         */
        private fun deleteFavoriteFromFirebaseRealtimeDatabase(streamID: String) {
            try {
                var databaseReference: DatabaseReference? = null

                if (adapterType == StringDecryptor.decrypt("ScKit-a1018e17d4ac95c1caa6f1546bcd30a8", "ScKit-8bb8e8d31f6cf40c")) {
                    databaseReference = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                        ?.child(AppConst.CHILD_PATH_MOVIES)?.child(streamID)
                } else {
                    databaseReference = firebaseDBReference?.child(rootNode)?.child(
                        AppConst.PARENT_PATH_FAV
                    )
                        ?.child(AppConst.CHILD_PATH_SERIES)?.child(streamID)
                }
                databaseReference?.removeValue(object : DatabaseReference.CompletionListener {
                    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    }
                })
            } catch (_: java.lang.Exception) {
            }
        }

        /**
         * The password dialog reports back to the adapter, not to this popup, which has already
         * been dismissed.
         */
        private fun showPasswordDialog() {
            Common.showPasswordDialog(c, moviesSeriesPosterAdapter, lifecycle)
        }
    }

    /**
     * Takes down the shadow when the password prompt is cancelled. The passwordPopUpVisible flag
     * is reset only for the Dashboard and MoviesInfo hosts.
     */
    override fun onCancelButtonPressed() {
        when (context) {
            is DashboardActivity -> {
                AppConst.passwordPopUpVisible = false
                (context as DashboardActivity).hideDialogShadow()
            }

            is MoviesInfoActivity -> {
                AppConst.passwordPopUpVisible = false
                (context as MoviesInfoActivity).hideDialogShadow()
            }

            is SeeAllActivity -> {
                context.hideDialogShadow()
            }

            is SeriesInfoActivity -> {
                context.hideDialogShadow()
            }
        }
    }

    /**
     * Runs after a correct password. It opens the info screen for the position and type stored
     * before the prompt, and does nothing if the stored type matches neither constant.
     */
    override fun onSubmitButtonPressed() {

        when (currentlySelectedType) {
            StringDecryptor.decrypt("ScKit-393539e6aa3469db0e346701e33bceca", "ScKit-14ed607a6a2159b4") -> {
                proceedToMovieInfoActivity(currentlySelectedPosition)
            }

            StringDecryptor.decrypt("ScKit-4e909c7056d764d7e649e36582efb009", "ScKit-67f1a8e98df94560") -> {
                proceedToSeriesInfoActivity(currentlySelectedPosition)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Holds the views of both poster layouts. The non-null properties must exist in both
     * poster_sub and poster_sub_see_all, because a missing id throws while the holder is being
     * built.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        var rlOuter: ConstraintLayout = itemView.findViewById(R.id.rl_outer)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
        var tvRating: TextView = itemView.findViewById(R.id.tv_rating)
        /**
         * These views may be missing from a layout, so every use of them goes through a safe call.
         */
        var tvMovieNameSecondary: TextView? = itemView.findViewById(R.id.tv_movie_name_secondary)
        var ivFavorite: ImageView? = itemView.findViewById(R.id.iv_add_to_fav)
        var shadowTop: View? = itemView.findViewById(R.id.shadow_top)
        var containerLock: LinearLayout? = itemView.findViewById(R.id.container_lock)
    }
}
