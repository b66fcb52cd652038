/*
 * Shows master-search results as poster cards, locks rows whose category is in the adult list, and
 * routes taps by item type to a details screen, casting, or local playback. onCreateViewHolder
 * builds the stream base URL (mFilePath) from login preferences, and the cast branch of
 * proceedToInfoActivity appends the stream id to it. A tap on a locked row goes through
 * Common.showPasswordDialog, and the adapter, as the keyboard callback listener, resumes in
 * onSubmitButtonPressed using selectedPosition. A long press opens showAddToFavPopup, which writes
 * or removes a favourite in the Firebase Realtime Database. The popup can replay the row's click
 * or reopen the password dialog, sharing AppConst.passwordPopUpVisible with the adapter so the
 * activity shadow stays up between the two dialogs.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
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
import coil.Coil
import coil.dispose
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.images.WebImage
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.MasterSearchActivity
import com.bravovik.smarterspro.activity.MoviesInfoActivity
import com.bravovik.smarterspro.activity.SeriesInfoActivity
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ChromeCastUtilClass
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.SearchMoviesSeriesModelClass
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * searchList is the caller's own list, held by reference, so clearing it here also empties it for
 * the owner. A null list means zero rows. firebaseDBReference and rootNode are only passed on to
 * the favourites popup, which writes beneath them.
 */
class MasterSearchAdapter(
    private val context: Context,
    private val searchList: ArrayList<SearchMoviesSeriesModelClass>?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val liveStreamDBHandler: LiveStreamDBHandler?,
    val type: String,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String,
) : RecyclerView.Adapter<MasterSearchAdapter.ViewHolder>(), CustomKeyboardCallbackListener {

    /**
     * Loaded again in every onCreateViewHolder call. It stays null if getSharedPreferences throws,
     * and each preference read then yields null.
     */
    private var loginPreferencesSharedPref: SharedPreferences? = null
    /**
     * The selection fields are set by the click handler, the long-click handler and
     * proceedToInfoActivity before any dialog opens, so they describe the row the pending dialog
     * belongs to.
     */
    private var selectedCategoryID: String = ""
    private var selectedStreamType: String = ""
    private var selectedStreamID: Int = 0

    /**
     * Formatted base URL from onCreateViewHolder. The cast branch appends a stream id to it. It is
     * null until the first view holder is created.
     */
    private var mFilePath: String? = null
    /**
     * Read again from CastContext each time the playback branch runs. If that lookup throws, the
     * value from the previous tap is kept.
     */
    private var mCastSession: CastSession? = null
    private var popupWindow: PopupWindow? = null
    private var popupWindowEPG: PopupWindow? = null
    /**
     * Replaced with a new main-looper handler on each onCreateViewHolder call, then handed to
     * ChromeCastUtilClass.castHLSLive.
     */
    var mHandler: Handler? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val handlerGetBitmap: Handler = Handler(Looper.getMainLooper())
    private var addOrRemoveFavorite: String = ""

    /**
     * Normalized in onCreateViewHolder to either an empty string or one decrypted value. Empty
     * selects the URL layout without an extra path segment.
     */
    private var allowedFormat: String? = null
    /**
     * Unformatted base URL (server:port/user/password/) before Common.getFormattedUrl is applied.
     */
    private var mFilePath1: String = ""
    /**
     * -1 until a row is clicked or long-pressed. onSubmitButtonPressed passes this index to
     * proceedToInfoActivity.
     */
    private var selectedPosition: Int = -1

    private var tv_add_to_fav: TextView? = null
    private var iv_add_to_fav: ImageView? = null
    private var tv_view_details: TextView? = null
    private var iv_view_details: ImageView? = null

    /**
     * Refreshed through Common.isCastAvailable only while a connected cast session exists.
     * Otherwise it keeps its last value.
     */
    private var castAvailable: Boolean = true

    /**
     * Clears the list in place, then calls notifyDataSetChanged so every visible holder is
     * rebound. Any exception is swallowed, which leaves the list and the UI as they were.
     */
    fun clearDataSet() {
        try{
            this.searchList?.clear()
            notifyDataSetChanged()
        }catch (e: Exception){}
    }

    /**
     * A null list reports zero items, so RecyclerView never calls onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return searchList?.size ?: 0
    }

    /**
     * Chooses one of three actions from the item's type string. The first three decrypted types
     * open MoviesInfoActivity. The next two either cast or play locally. Every other type,
     * including null, opens SeriesInfoActivity. position must index searchList: only the first
     * block below is guarded, so a bad index throws from the type comparison.
     */
    private fun proceedToInfoActivity(position: Int){
        try {
            // A null type or category becomes an empty string. A null streamID goes to
            // Common.parseIntZero as an empty string.
            selectedStreamType = searchList?.get(position)?.type ?: ""
            selectedCategoryID = searchList?.get(position)?.categoryID ?: ""
            selectedStreamID = Common.parseIntZero(searchList?.get(position)?.streamID ?: "")
        }catch (ignored: Exception){}

        if(searchList?.get(position)?.type == StringDecryptor.decrypt("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef")
            || searchList?.get(position)?.type == StringDecryptor.decrypt("ScKit-08db0a0cd1e088d948cec271f0cc0a4a", "ScKit-afacd4afdb91ac08")
            || searchList?.get(position)?.type == StringDecryptor.decrypt("ScKit-fb71bfd92570c5f9d555f698461a0b65", "ScKit-1cec1a404c02294e")){

            // Copies the search result into a LiveStreamsDBModel so that Common.vodList can carry
            // it alongside the intent extras.
            val liveStreamsDBModel = LiveStreamsDBModel()
            liveStreamsDBModel.name = searchList?.get(position)?.name
            liveStreamsDBModel.streamIcon = searchList?.get(position)?.cover
            liveStreamsDBModel.streamId = searchList?.get(position)?.streamID
            liveStreamsDBModel.streamType = searchList?.get(position)?.type
            liveStreamsDBModel.contaiinerExtension = searchList?.get(position)?.containerExtension
            liveStreamsDBModel.categoryId = searchList?.get(position)?.categoryID
            // Kotlin's toString on a null num gives the text "null", so a missing number is stored
            // as that string rather than as null.
            liveStreamsDBModel.num = searchList?.get(position)?.num.toString()
            liveStreamsDBModel.url = searchList?.get(position)?.url
            liveStreamsDBModel.ratingFromTen = searchList?.get(position)?.rating

            // Defaults to 0. A null duration throws at the non-null assertion, and non-numeric
            // text such as "1h" throws in toLong. Both are caught, so "5400" becomes 5400 and
            // either failure becomes 0.
            var durat: Long = 0

            try {
                durat = searchList?.get(position)?.duration!!.toLong()
            } catch (ignored: Exception) {

            }
            
            liveStreamsDBModel.movieDuraton = durat
            val list1: ArrayList<LiveStreamsDBModel> = ArrayList()
            list1.add(liveStreamsDBModel)
            // Replaces Common.vodList with a list holding just this item, so the previous contents
            // are discarded.
            Common.vodList = list1

            // The row index goes in as text, and num is passed through toString, so a null num
            // arrives as "null".
            context.startActivity(
                Intent(
                    context,
                    MoviesInfoActivity::class.java,
                )
                    .putExtra(StringDecryptor.decrypt("ScKit-4653e09ce52f18bfaa19382943cc6ba6", "ScKit-7089fd4d0cc29708"), searchList?.get(position)?.cover)
                    .putExtra(StringDecryptor.decrypt("ScKit-5a7d93ecbbc8929f07f92bea1a0e010d", "ScKit-7089fd4d0cc29708"), searchList?.get(position)?.name)
                    .putExtra(StringDecryptor.decrypt("ScKit-fd6958e6a7cb0d2fd69967f400892d6e", "ScKit-cbce1aa114812e5e"), searchList?.get(position)?.streamID)
                    .putExtra(StringDecryptor.decrypt("ScKit-da46f13cb2be5526281d9b110d1f8cf6", "ScKit-cbce1aa114812e5e"), searchList?.get(position)?.type)
                    .putExtra(
                        StringDecryptor.decrypt("ScKit-89d8fefb0f713c744078cf1355bbccf027672e0d5a0508f6865d7da37fe22919", "ScKit-cbce1aa114812e5e"),
                        searchList?.get(position)?.containerExtension
                    )
                    .putExtra(StringDecryptor.decrypt("ScKit-84d168d248a691b2370e22fb32cf1d77", "ScKit-cbce1aa114812e5e"), searchList?.get(position)?.categoryID)
                    .putExtra(StringDecryptor.decrypt("ScKit-9d86d30b5574e5a3f7d9d0a421ce3e7c", "ScKit-cbce1aa114812e5e"), searchList?.get(position)?.num.toString())
                    .putExtra(StringDecryptor.decrypt("ScKit-aacf64709beb2d4714f2dd99d36fc83f", "ScKit-cbce1aa114812e5e"), searchList?.get(position)?.url)
                    .putExtra(StringDecryptor.decrypt("ScKit-50cd24ea80be4cdcd218897be3e93edd", "ScKit-cbce1aa114812e5e"), position.toString())
                    .putExtra(StringDecryptor.decrypt("ScKit-2ebbd44d1c80f3ee1a02add74ce580db", "ScKit-493083c728ce4c18"), searchList?.get(position)?.rating)
            )
        }else if(searchList?.get(position)?.type == StringDecryptor.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55")
            || searchList?.get(position)?.type == StringDecryptor.decrypt("ScKit-818c8b5d187ce20a1df240923a1c15a0", "ScKit-1cec1a404c02294e")){
            // CastContext.getSharedInstance can throw when casting cannot be set up on the device.
            // The catch keeps that failure from stopping the tap.
            try {
                mCastSession = CastContext.getSharedInstance()?.sessionManager?.currentCastSession
            }catch (ignored: Exception){}
            // A connected session takes the cast path. When castAvailable then turns out false,
            // neither branch runs and the tap does nothing.
            if (mCastSession != null && mCastSession!!.isConnected) {
                castAvailable = Common.isCastAvailable(context)
                if (castAvailable) {
                    // Metadata for the cast receiver: the item name under a decrypted key, plus
                    // the cover as a WebImage.
                    val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                    movieMetadata.putString(
                        StringDecryptor.decrypt("ScKit-0f2be8c9c5608abebf834a1e0873f2a6fed008d50d47752310105758d1dc46a811a6fa7a18047f7baec2fc76b059f619", "ScKit-1cec1a404c02294e"),
                        searchList?.get(position)?.name.toString()
                    )
                    movieMetadata.addImage(WebImage(Uri.parse(searchList?.get(position)?.cover)))

                    ChromeCastUtilClass.castHLSLive(
                        mHandler,
                        if (mCastSession != null) mCastSession!!.remoteMediaClient else null,
                        Uri.parse(
                            StringBuilder().append(mFilePath).append(Common.parseIntZero(searchList?.get(position)?.streamID ?: ""))
                                .append(StringDecryptor.decrypt("ScKit-64b1716a68e5869cbd5fc2999b45874e", "ScKit-afacd4afdb91ac08")).toString()
                        ).toString(),
                        movieMetadata,
                        context
                    )
                }
            }else {
                // Without a connected session the stream plays locally. streamID.toString() turns
                // null into "null", which is then given to Common.parseIntZero.
                Common.playWithPlayerVOD(context, "", Common.parseIntZero(searchList?.get(position)?.streamID.toString()),
                    StringDecryptor.decrypt("ScKit-10dad8a42af1070dbef80b91b9eed8fc", "ScKit-5f787a9c6b44841c"), searchList?.get(position)?.containerExtension,
                    searchList?.get(position)?.num.toString(), searchList?.get(position)?.name,
                    "", 0, searchList?.get(position)?.epgChannelID.toString())
            }
        }else{
            // Fallback for every other type. Unlike the movie branch, num is passed as is rather
            // than through toString.
            context.startActivity(
                Intent(
                    context,
                    SeriesInfoActivity::class.java,
                )
                    .putExtra(StringDecryptor.decrypt("ScKit-43239f75ffb612827c3d3e0f2b4c1506", "ScKit-493083c728ce4c18"), searchList?.get(position)?.num)
                    .putExtra(StringDecryptor.decrypt("ScKit-a42dd76158999c80f7bb79308d0af239", "ScKit-493083c728ce4c18"), searchList?.get(position)?.name)
                    .putExtra(StringDecryptor.decrypt("ScKit-eddf3122558c6c263f08bf351eb04963", "ScKit-cdfdcadfc955a1e7"), searchList?.get(position)?.type)
                    .putExtra(
                        StringDecryptor.decrypt("ScKit-0c1c955888604b21dd358a8ad3e3fb7f", "ScKit-cdfdcadfc955a1e7"),
                        searchList?.get(position)?.streamID.toString()
                    )
                    .putExtra(StringDecryptor.decrypt("ScKit-244a109acc275e030afb0b1c08484f75", "ScKit-cdfdcadfc955a1e7"), searchList?.get(position)?.cover)
                    .putExtra(
                        StringDecryptor.decrypt("ScKit-ac424843ef2e167a5b30c50dc25ff1f1", "ScKit-cdfdcadfc955a1e7"),
                        searchList?.get(position)?.description
                    )
                    .putExtra(StringDecryptor.decrypt("ScKit-95e406eeec278d80ba4a7867d0ec60fb", "ScKit-cdfdcadfc955a1e7"), searchList?.get(position)?.cast)
                    .putExtra(StringDecryptor.decrypt("ScKit-140349314de59a3768d155869ee32798", "ScKit-cdfdcadfc955a1e7"), searchList?.get(position)?.director)
                    .putExtra(StringDecryptor.decrypt("ScKit-c66f602d2da3ab4025b3c5d7d7f3ecf0", "ScKit-b0bfd559a7b2c44c"), searchList?.get(position)?.genre)
                    .putExtra(StringDecryptor.decrypt("ScKit-ebf652a066cb76d14c8ca7d5a1876a62", "ScKit-b0bfd559a7b2c44c"), searchList?.get(position)?.releaseDate)
                    .putExtra(StringDecryptor.decrypt("ScKit-8a012d3728b81a6347bbccca1e6493f8", "ScKit-b0bfd559a7b2c44c"), searchList?.get(position)?.lastModified)
                    .putExtra(StringDecryptor.decrypt("ScKit-8685baa7f6606d1c291bcdc57c463b60", "ScKit-b0bfd559a7b2c44c"), searchList?.get(position)?.rating)
                    .putExtra(StringDecryptor.decrypt("ScKit-68da32751885cfd3adcb071569ad2f4f", "ScKit-b0bfd559a7b2c44c"), searchList?.get(position)?.categoryID)
                    .putExtra(StringDecryptor.decrypt("ScKit-e1010e379dd1bccea98be3c77244779a", "ScKit-b0bfd559a7b2c44c"), searchList?.get(position)?.youtubeTrailer)
                    .putExtra(StringDecryptor.decrypt("ScKit-83a3553f3e709cb5636a74397eb1b408", "ScKit-8bb8e8d31f6cf40c"), searchList?.get(position)?.backdropPath)
            )
        }
    }

    /**
     * Dims the search activity, then opens the shared password dialog with this adapter as the
     * listener. The result comes back through onCancelButtonPressed or onSubmitButtonPressed.
     */
    private fun showPasswordDialog() {
        if(context is MasterSearchActivity){
            context.showDialogShadow()
        }

        Common.showPasswordDialog(
            context,
            this@MasterSearchAdapter,
            lifecycleScope
        )
    }

    /**
     * Binds one card in a fixed order: lock overlay, title, rating, poster, favourite badge, then
     * the click and long-click handlers. Later steps read isStreamBlocked from the first step.
     * Each step has its own try, so one failure leaves the other steps in place.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            // A local per bind, so each row's listeners and Coil callbacks capture that row's own
            // lock state.
            var isStreamBlocked = false

            // APPLY ADULT BLOCK CHECK
            try {
                // Walks the adult category list. Each non-matching entry adds one decrypted flag,
                // and the first match adds the other flag and stops. Only whether the match flag
                // is present matters. For example, with three entries and a match at index 1, the
                // flags are [no-match, match] and the row is locked.
                val blockedFlags = ArrayList<String>()
                if(AppConst.adultCategoryIDList.isNotEmpty()){
                    for (index in 0 until AppConst.adultCategoryIDList.size) {
                        if (AppConst.adultCategoryIDList[index]?.categoryID == searchList?.get(position)?.categoryID) {
                            blockedFlags.add(StringDecryptor.decrypt("ScKit-d343813fe425dc65fb2fc5117f5e9b2e", "ScKit-a7c355bbe712b8e1"))
                            break
                        }else{
                            blockedFlags.add(StringDecryptor.decrypt("ScKit-754dd5f03081be2adaaa4f34b0dbf0ff", "ScKit-a7c355bbe712b8e1"))
                        }
                    }

                    if(blockedFlags.contains(StringDecryptor.decrypt("ScKit-d343813fe425dc65fb2fc5117f5e9b2e", "ScKit-a7c355bbe712b8e1"))){
                        holder.shadowTop?.visibility = View.VISIBLE
                        holder.containerLock?.visibility = View.VISIBLE
                        isStreamBlocked = true
                    }else{
                        holder.shadowTop?.visibility = View.GONE
                        holder.containerLock?.visibility = View.GONE
                        isStreamBlocked = false
                    }
                }else{
                    holder.shadowTop?.visibility = View.GONE
                    holder.containerLock?.visibility = View.GONE
                    isStreamBlocked = false
                }
            }catch (ignored: Exception){}

            // If the lock check threw, isStreamBlocked is still false here and the overlay keeps
            // the visibility from its previous bind.
            try {
                val position1: String? = searchList?.get(position)?.cover

                // A locked row shows neither title nor image. The secondary name and both images
                // are also cleared so a recycled row does not leak the previous ones.
                if (isStreamBlocked) {
                    holder.tvMovieNameSecondary?.text = ""
                    holder.tvMovieNameSecondary?.visibility = View.GONE
                    holder.iv_channel_icon.dispose()
                    holder.iv_channel_icon.setImageDrawable(null)
                    holder.iv_playlist_icon.dispose()
                    holder.iv_playlist_icon.setImageDrawable(null)
                } else {
                    holder.tvMovieNameSecondary?.text = searchList?.get(position)?.name
                    holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                }

                // Stays 0 when streamID is null (the assertion throws) or cannot be parsed. It is
                // the id used for the favourite badge and the long-press popup.
                var id = 0
                try {
                    val streamId1 = searchList?.get(position)?.streamID!!
                    id = Common.parseIntZero(streamId1)
                } catch (ignored: Exception) { }

                try {
                    // Hidden when the rating is null, empty, or equal to one decrypted value. A
                    // one-character rating gets a decrypted suffix: "7" is shown as "7" plus the
                    // suffix, while "7.5" is shown unchanged.
                    var isVisible = false
                    if (searchList?.get(position)?.rating != null
                        && !searchList?.get(position)?.rating.equals("")
                    ) {

                        isVisible = true
                        if (searchList?.get(position)?.rating == StringDecryptor.decrypt("ScKit-3362312268b58cbb123c218f7d371ea8", "ScKit-fd13a357038cb3be")) {
                            holder.tvMovieRating?.visibility = View.GONE
                        } else {

                            if (searchList?.get(position)?.rating != null && searchList?.get(position)?.rating!!.length == 1) {
                                holder.tvMovieRating?.text =
                                    searchList?.get(position)?.rating + StringDecryptor.decrypt("ScKit-a12e209a20125460022038855d7f1bb9", "ScKit-fd13a357038cb3be")
                            } else {
                                holder.tvMovieRating?.text = searchList?.get(position)?.rating
                            }
                            holder.tvMovieRating?.visibility = View.VISIBLE

                        }
                    }
                    if (!isVisible) {
                        holder.tvMovieRating?.visibility = View.GONE
                    }
                } catch (e: Exception) { }


                // Two decrypted types use the channel image, scaled to FIT. All other types use
                // the poster image, scaled to FILL. Only one of the two image views is visible at
                // a time.
                if (searchList?.get(position)?.type == StringDecryptor.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55")
                    || searchList?.get(position)?.type == StringDecryptor.decrypt("ScKit-07a29e417ab5fe2889c97c1b07a23e12", "ScKit-fd13a357038cb3be")
                ) {
                    holder.iv_playlist_icon.visibility = View.GONE
                    holder.iv_channel_icon.visibility = View.VISIBLE

                    try {
                        if (!isStreamBlocked) {
                            // Placeholder, fallback and error all use the same drawable.
                            // allowHardware(false) gives a software bitmap. The listener shows the
                            // text title only when the image fails, because a loaded image already
                            // identifies the item.
                            Coil.imageLoader(holder.iv_channel_icon.context)
                                .enqueue(
                                    ImageRequest.Builder(holder.iv_channel_icon.context)
                                        .data(position1)
                                        .target(holder.iv_channel_icon)
                                        .placeholder(R.drawable.bg_poster_loading_failed)
                                        .fallback(R.drawable.bg_poster_loading_failed)
                                        .error(R.drawable.bg_poster_loading_failed)
                                        .scale(Scale.FIT)
                                        .crossfade(750)
                                        .allowHardware(false)
                                        .allowConversionToBitmap(true)
                                        .listener(object : ImageRequest.Listener {
                                            override fun onCancel(request: ImageRequest) {
                                                super.onCancel(request)
                                            }

                                            override fun onError(
                                                request: ImageRequest,
                                                result: ErrorResult
                                            ) {
                                                super.onError(request, result)
                                                try {
                                                    if (!isStreamBlocked) {
                                                        holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                                                    }
                                                } catch (_: Exception) { }
                                            }

                                            override fun onStart(request: ImageRequest) {
                                                super.onStart(request)
                                            }

                                            override fun onSuccess(
                                                request: ImageRequest,
                                                result: SuccessResult
                                            ) {
                                                super.onSuccess(request, result)
                                                try {
                                                    if (!isStreamBlocked) {
                                                        holder.tvMovieNameSecondary?.visibility = View.GONE
                                                    }
                                                } catch (_: Exception) { }
                                            }
                                        })
                                        .build()
                                )
                        } else {
                            // Locked rows never start a load. The title stays hidden and the
                            // images stay cleared as set above.
                            holder.tvMovieNameSecondary?.visibility = View.GONE
                        }
                    } catch (ignored: Exception) { }
                } else {
                    holder.iv_playlist_icon.visibility = View.VISIBLE
                    holder.iv_channel_icon.visibility = View.GONE

                    try {
                        if (!isStreamBlocked) {
                            Coil.imageLoader(holder.iv_playlist_icon.context)
                                .enqueue(
                                    ImageRequest.Builder(holder.iv_playlist_icon.context)
                                        .data(position1)
                                        .target(holder.iv_playlist_icon)
                                        .placeholder(R.drawable.bg_poster_loading_failed)
                                        .fallback(R.drawable.bg_poster_loading_failed)
                                        .error(R.drawable.bg_poster_loading_failed)
                                        .scale(Scale.FILL)
                                        .crossfade(750)
                                        .allowHardware(false)
                                        .allowConversionToBitmap(true)
                                        .listener(object : ImageRequest.Listener {
                                            override fun onCancel(request: ImageRequest) {
                                                super.onCancel(request)
                                            }

                                            override fun onError(
                                                request: ImageRequest,
                                                result: ErrorResult
                                            ) {
                                                super.onError(request, result)
                                                try {
                                                    if (!isStreamBlocked) {
                                                        holder.tvMovieNameSecondary?.visibility = View.VISIBLE
                                                    }
                                                } catch (_: Exception) { }
                                            }

                                            override fun onStart(request: ImageRequest) {
                                                super.onStart(request)
                                            }

                                            override fun onSuccess(
                                                request: ImageRequest,
                                                result: SuccessResult
                                            ) {
                                                super.onSuccess(request, result)
                                                try {
                                                    if (!isStreamBlocked) {
                                                        holder.tvMovieNameSecondary?.visibility = View.GONE
                                                    }
                                                } catch (_: Exception) { }
                                            }
                                        })
                                        .build()
                                )
                        } else {
                            holder.tvMovieNameSecondary?.visibility = View.GONE
                        }
                    } catch (ignored: Exception) { }
                }

                // Starts as the not-favourite value and scans the list for this type. Each miss
                // resets it, and the first match sets favourite and stops. Matching uses the
                // parsed id, so streamID "0042" is compared as "42", and a series entry with a
                // null seriesID never matches.
                var isFavorite1 = StringDecryptor.decrypt("ScKit-f119a12eb99c7aa57083d443cb038fcc", "ScKit-67051a4438e8f8af")
                try {
                    if (searchList?.get(position)?.type == StringDecryptor.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55")
                        || searchList?.get(position)?.type == StringDecryptor.decrypt("ScKit-07a29e417ab5fe2889c97c1b07a23e12", "ScKit-fd13a357038cb3be")
                    ) {
                        for (liveStream in AppConst.liveFavouritesList) {
                            if (liveStream.streamId == id.toString()) {
                                isFavorite1 = StringDecryptor.decrypt("ScKit-dc9d70d4aa14ef90a7e0d2bf3322e749", "ScKit-67051a4438e8f8af")
                                break
                            }
                            isFavorite1 =
                                StringDecryptor.decrypt("ScKit-f119a12eb99c7aa57083d443cb038fcc", "ScKit-67051a4438e8f8af")
                        }
                    } else {
                        // The series list is checked only for one decrypted type. Every type that
                        // is not live goes to the movie list.
                        if (searchList?.get(position)?.type == StringDecryptor.decrypt("ScKit-38fd98624d192a9983c95ba7491aedec", "ScKit-55ac8298b0eb0252")) {
                            for (series in AppConst.seriesFavouritesList) {
                                if (series.seriesID != null && series.seriesID == id) {
                                    isFavorite1 =
                                        StringDecryptor.decrypt("ScKit-dc9d70d4aa14ef90a7e0d2bf3322e749", "ScKit-67051a4438e8f8af")
                                    break
                                }
                                isFavorite1 =
                                    StringDecryptor.decrypt("ScKit-f119a12eb99c7aa57083d443cb038fcc", "ScKit-67051a4438e8f8af")
                            }
                        } else {
                            for (movie in AppConst.movieFavouritesList) {
                                if (movie.streamId == id.toString()) {
                                    isFavorite1 = StringDecryptor.decrypt("ScKit-dc9d70d4aa14ef90a7e0d2bf3322e749", "ScKit-67051a4438e8f8af")
                                    break
                                }
                                isFavorite1 =
                                    StringDecryptor.decrypt("ScKit-f119a12eb99c7aa57083d443cb038fcc", "ScKit-67051a4438e8f8af")
                            }
                        }
                    }

                    if (isFavorite1 == StringDecryptor.decrypt("ScKit-dc9d70d4aa14ef90a7e0d2bf3322e749", "ScKit-67051a4438e8f8af")) {
                        holder.ivFavorite?.visibility = View.VISIBLE
                    } else {
                        holder.ivFavorite?.visibility = View.GONE
                    }
                } catch (ignored: Exception) { }
                // position is the index captured at bind time, which is why the lint warning is
                // suppressed. clearDataSet rebinds every row, so the captured indices stay in step
                // with the list. Locked rows record the selection first so the password dialog's
                // submit can resume with selectedPosition.
                holder.rlOuter.setOnClickListener {

                    if(!isStreamBlocked){

                        proceedToInfoActivity(position)

                    }else{
                        selectedStreamID = id
                        selectedPosition = position
                        selectedStreamType = searchList?.get(position)?.type ?: ""

                        showPasswordDialog()
                    }
                }
                // Records the selection as the click path does, dims the activity, and maps the
                // item type to the popup's searchType. The default is one decrypted value, the
                // live pair maps to a second, and the series type maps to itself. The popup uses
                // searchType to pick the favourites list and the database path.
                holder.rlOuter.setOnLongClickListener(View.OnLongClickListener {

                    try {
                        selectedPosition = position
                        selectedStreamType = searchList?.get(position)?.type ?: ""
                        selectedCategoryID = searchList?.get(position)?.categoryID ?: ""

                        val streamId1: String = searchList?.get(position)?.streamID ?: ""
                        selectedStreamID = Common.parseIntZero(streamId1)
                    }catch (_: Exception){}

                    try {
                        if (context is MasterSearchActivity) {
                            (context as MasterSearchActivity).showDialogShadow()  // show the shadow
                        }

                        val itemType = searchList?.get(position)?.type
                        var searchType = StringDecryptor.decrypt("ScKit-823a83592aa017fafdda0687a5579239", "ScKit-55ac8298b0eb0252")

                        if (itemType == StringDecryptor.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55")
                            || itemType == StringDecryptor.decrypt("ScKit-ce3c13a3096864e5e251238de4d04097", "ScKit-55ac8298b0eb0252")) {

                            searchType = StringDecryptor.decrypt("ScKit-ce3c13a3096864e5e251238de4d04097", "ScKit-55ac8298b0eb0252")
                        } else if (itemType == StringDecryptor.decrypt("ScKit-38fd98624d192a9983c95ba7491aedec", "ScKit-55ac8298b0eb0252")) {
                            searchType = StringDecryptor.decrypt("ScKit-38fd98624d192a9983c95ba7491aedec", "ScKit-55ac8298b0eb0252")
                        }

                        val lsm = showAddToFavPopup(
                            context,
                            id.toString(),
                            searchList?.get(position)?.categoryID,
                            position,
                            searchList?.get(position)?.cover,
                            searchList?.get(position)?.name,
                            holder,
                            isStreamBlocked,
                            firebaseDBReference,
                            rootNode,
                            this@MasterSearchAdapter,
                            lifecycleScope,
                            searchType
                        )
                        lsm.setCancelable(false)
                        lsm.setCanceledOnTouchOutside(true)
                        // The shadow is lifted only when no password dialog is taking over. The
                        // popup's view-details path sets passwordPopUpVisible before dismissing,
                        // so the shadow stays for that dialog.
                        lsm.setOnDismissListener {
                            if (!AppConst.passwordPopUpVisible) {
                                if(context is MasterSearchActivity){
                                    (context as MasterSearchActivity).hideDialogShadow()
                                }
                            }
                        }
                        lsm.show()

                    }catch (_: Exception){}

                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire.
                    true
                })
            } catch (ignored: Exception) { }
        }
    }

    /**
     * Rebuilds the stream base URL from saved login settings each time a holder is created, so
     * mFilePath reflects the current preferences before any row can be tapped.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        try {
            this.loginPreferencesSharedPref = context.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )
        } catch (ignored: Exception) { }

        this.mHandler = Handler(Looper.getMainLooper())

        val userName: String? = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")
        val password: String? = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "")

        // Three decrypted format values are recognized: one maps to empty, and two map to
        // decrypted segments. null and anything else become empty. An empty allowedFormat selects
        // the URL layout without an extra segment.
        this.allowedFormat = Common.getStreamFormat(context)

        if (allowedFormat != null && allowedFormat!!.isNotEmpty() && allowedFormat != ""
            && allowedFormat == StringDecryptor.decrypt("ScKit-07a21e005d22ad38b4e31fc7c0e3abe5", "ScKit-da4eb02b71a1ffdc")) {
            allowedFormat = ""
        } else if (allowedFormat != null && allowedFormat!!.isNotEmpty() && allowedFormat != ""
            && allowedFormat == StringDecryptor.decrypt("ScKit-3a3739d483d7ec6230bdcf3945bd7bd4", "ScKit-da4eb02b71a1ffdc")) {
            allowedFormat = StringDecryptor.decrypt("ScKit-bc4582dc6ace2992a1919fdcf47a9222", "ScKit-4e0b7d5e3dad5cdb")
        }else if(allowedFormat == null){
            allowedFormat = ""
        }else if (allowedFormat!!.isNotEmpty() && allowedFormat != ""
            && allowedFormat == StringDecryptor.decrypt("ScKit-5528561800ed9b57b1befe2c515e1001", "ScKit-4e0b7d5e3dad5cdb")) {
            this.allowedFormat = StringDecryptor.decrypt("ScKit-b8e7e86fd2d60989cbe98fa711e88c20", "ScKit-4e0b7d5e3dad5cdb")
        } else {
            this.allowedFormat = ""
        }

        // The HTTPS port preference is the starting port, and the protocol branches below replace
        // it with the HTTP or RTMP port where needed.
        var serverUrl: String? = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_URL, "")
        val serverProtocol: String? = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")
        var serverPort: String? = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, "")

        val htpp: String? = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_PORT, "")
        val rtmp: String? = this.loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, "")

        // For each protocol, serverUrl gets a decrypted prefix only if it does not already start
        // with one. HTTP and unknown protocols use the HTTP port, RTMP uses its own port, and
        // HTTPS keeps the starting port. With no stored protocol, the URL is left as is and the
        // port is empty.
        if(serverProtocol != null) {
            if (serverProtocol.equals(AppConst.HTTP)) {
                if (serverUrl != null && !serverUrl.startsWith(StringDecryptor.decrypt("ScKit-147756f6330bfeda3f5bfe7a9726f133", "ScKit-4e0b7d5e3dad5cdb"))) {
                    serverUrl = StringDecryptor.decrypt("ScKit-147756f6330bfeda3f5bfe7a9726f133", "ScKit-4e0b7d5e3dad5cdb") + serverUrl
                }
                serverPort = htpp
            } else if (serverProtocol.equals(AppConst.HTTPS)) {
                if (serverUrl != null && !serverUrl.startsWith(StringDecryptor.decrypt("ScKit-e6eee5544d519711ebc169be86b6201e", "ScKit-4e0b7d5e3dad5cdb"))) {
                    serverUrl = StringDecryptor.decrypt("ScKit-e6eee5544d519711ebc169be86b6201e", "ScKit-4e0b7d5e3dad5cdb") + serverUrl
                }
            } else if (serverProtocol.equals(AppConst.RMTP)) {
                if (serverUrl != null && !serverUrl.startsWith(StringDecryptor.decrypt("ScKit-d5bf55a5b42fdce9866fa384139383b8", "ScKit-4e0b7d5e3dad5cdb"))) {
                    serverUrl = StringDecryptor.decrypt("ScKit-d5bf55a5b42fdce9866fa384139383b8", "ScKit-4e0b7d5e3dad5cdb") + serverUrl
                }
                serverPort = rtmp
            } else {
                if (serverUrl != null && !(serverUrl.startsWith(StringDecryptor.decrypt("ScKit-147756f6330bfeda3f5bfe7a9726f133", "ScKit-4e0b7d5e3dad5cdb")))
                    && !(serverUrl.startsWith(StringDecryptor.decrypt("ScKit-e6eee5544d519711ebc169be86b6201e", "ScKit-4e0b7d5e3dad5cdb")))
                ) {
                    serverUrl = StringDecryptor.decrypt("ScKit-147756f6330bfeda3f5bfe7a9726f133", "ScKit-4e0b7d5e3dad5cdb") + serverUrl
                }
                serverPort = htpp
            }
        }else{
            serverPort = ""
        }

        // For example, url "X", port "80", user "u", password "p" give "X:80/u/p/". With a
        // non-empty format, a decrypted segment replaces the slash after the port. A null value is
        // appended as the text "null".
        mFilePath1 = if (allowedFormat == "") {
            StringBuilder()
                .append(serverUrl).append(":").append(serverPort).append("/")
                .append(userName).append("/")
                .append(password).append("/").toString()
        } else {
            StringBuilder()
                .append(serverUrl).append(":").append(serverPort)
                .append(StringDecryptor.decrypt("ScKit-3f537b92ff6362cad402fecc1b501dca", "ScKit-b414a1e712ed518f"))
                .append(userName).append("/")
                .append(password).append("/").toString()
        }


        mFilePath =
            Common.getFormattedUrl(mFilePath1)

        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.poster_sub_see_all, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only a MasterSearchActivity context has its flag reset and its shadow removed. Any other
     * context is left unchanged.
     */
    override fun onCancelButtonPressed() {
        if(context is MasterSearchActivity){
            AppConst.passwordPopUpVisible = false
            context.hideDialogShadow()
        }
    }

    /**
     * Resumes with the row recorded before the password dialog opened, whether from a row tap or
     * from the popup's view-details on a locked row.
     */
    override fun onSubmitButtonPressed() {
        proceedToInfoActivity(selectedPosition)
    }

    /**
     * Looks up every child view once per holder. Several lookups use non-null casts, so the layout
     * must contain each of those ids even though the fields are declared nullable.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        var iv_channel_icon: ImageView = itemView.findViewById(R.id.iv_channel_icon)
        var rlOuter: ConstraintLayout = itemView.findViewById(R.id.rl_outer)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
        var tvMovieNameSecondary: TextView? = itemView.findViewById<View>(R.id.tv_movie_name_secondary) as TextView
        var ivFavorite: ImageView? = itemView.findViewById<View>(R.id.iv_add_to_fav) as ImageView
        var shadowTop: View? = itemView.findViewById(R.id.shadow_top)
        var tvMovieRating: TextView? = itemView.findViewById<View>(R.id.tv_rating) as TextView
        var containerLock: LinearLayout? = itemView.findViewById(R.id.container_lock)
    }

    /**
     * Long-press dialog for one row. It shows the poster or lock shadow and offers add or remove
     * favourite and view details. It is a nested rather than inner class, so it takes the adapter,
     * the holder and the lifecycle scope explicitly to replay the row click or open the password
     * dialog.
     */
    class showAddToFavPopup(
        private val c: Context, private val streamID: String,
        private val categoryID: String?,
        private val position: Int,
        private val streamIcon: String?,
        private val name: String?,
        private val holder: ViewHolder,
        private val isStreamBlocked: Boolean,
        private val firebaseDBReference: DatabaseReference?,
        private val rootNode: String,
        private val masterSearchAdapter: MasterSearchAdapter,
        private val lifecycle: LifecycleCoroutineScope,
        private val searchType: String
    ) :
        Dialog(c) {
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null

        private var tv_add_to_fav: TextView? = null
        private var iv_add_to_fav: ImageView? = null
        private var tv_view_details: TextView? = null
        private var iv_view_details: ImageView? = null
        /**
         * Holds one of two decrypted action values chosen in onCreate. The add-to-favourites click
         * removes on one value and adds on anything else.
         */
        private var addOrRemoveFavorite: String = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.show_add_to_fav_popup)
            // A null background leaves only what the layout itself draws.
            window?.setBackgroundDrawable(null)

            // Reset on every open so this dialog's dismiss listener lifts the shadow, unless
            // view-details sets the flag again.
            AppConst.passwordPopUpVisible = false

            val clWatchNow: ConstraintLayout = findViewById(R.id.cl_watch_now)
            val btnWatchNow: ConstraintLayout = findViewById(R.id.cl_watch_trailer)
            val cl_add_to_fav: ConstraintLayout = findViewById(R.id.cl_add_to_fav)
            val cl_view_details: ConstraintLayout = findViewById(R.id.cl_view_details)
            val shadowTop: View = findViewById(R.id.shadow_top)
            tv_add_to_fav = findViewById(R.id.tv_add_to_fav)
            tv_view_details = findViewById(R.id.tv_view_details)
            iv_add_to_fav = findViewById(R.id.iv_add_to_fav)
            iv_view_details = findViewById(R.id.iv_view_details)
            val ivPoster: ImageView = findViewById(R.id.iv_poster)
            val tvMovieNameSecondary: TextView = findViewById(R.id.tv_movie_name_secondary)

            // Details are hidden for the live searchType, matching the live branch of
            // proceedToInfoActivity, which plays instead of opening a details screen.
            if(searchType == StringDecryptor.decrypt("ScKit-ce3c13a3096864e5e251238de4d04097", "ScKit-55ac8298b0eb0252")){
                cl_view_details.visibility = View.GONE
            }

            tvMovieNameSecondary.text = this.name

            // A locked item shows the shadow, hides its title and never loads the poster.
            if(this.isStreamBlocked) {
                shadowTop.visibility = View.VISIBLE
                tvMovieNameSecondary.visibility = View.GONE
            }else{
                shadowTop.visibility = View.GONE

                try {
                    // Same scaling as the row: FIT for the live searchType, FILL otherwise. The
                    // title appears only if the image fails.
                    if(searchType == StringDecryptor.decrypt("ScKit-ce3c13a3096864e5e251238de4d04097", "ScKit-55ac8298b0eb0252")){
                        Coil.imageLoader(ivPoster.context)
                            .enqueue(
                                ImageRequest.Builder(ivPoster.context)
                                    .data(this.streamIcon)
                                    .target(ivPoster)
                                    .placeholder(R.drawable.bg_poster_loading_failed)
                                    .fallback(R.drawable.bg_poster_loading_failed)
                                    .error(R.drawable.bg_poster_loading_failed)
                                    .scale(Scale.FIT)
                                    .crossfade(750)
                                    .allowHardware(false)
                                    .allowConversionToBitmap(true)
                                    .listener(object : ImageRequest.Listener {
                                        override fun onCancel(request: ImageRequest) {
                                            super.onCancel(request)

                                        }

                                        override fun onError(
                                            request: ImageRequest,
                                            result: ErrorResult
                                        ) {
                                            super.onError(request, result)
                                            try {
                                                if(!isStreamBlocked){
                                                    tvMovieNameSecondary.visibility = View.VISIBLE
                                                }
                                            } catch (_: Exception) {
                                            }
                                        }

                                        override fun onStart(request: ImageRequest) {
                                            super.onStart(request)

                                        }

                                        override fun onSuccess(
                                            request: ImageRequest,
                                            result: SuccessResult
                                        ) {
                                            super.onSuccess(request, result)
                                            try {
                                                if(!isStreamBlocked){
                                                    tvMovieNameSecondary.visibility = View.GONE
                                                }
                                            } catch (_: Exception) {
                                            }
                                        }
                                    })
                                    .build()
                            )
                    }else{
                        Coil.imageLoader(ivPoster.context)
                            .enqueue(
                                ImageRequest.Builder(ivPoster.context)
                                    .data(this.streamIcon)
                                    .target(ivPoster)
                                    .placeholder(R.drawable.bg_poster_loading_failed)
                                    .fallback(R.drawable.bg_poster_loading_failed)
                                    .error(R.drawable.bg_poster_loading_failed)
                                    .scale(Scale.FILL)
                                    .crossfade(750)
                                    .allowHardware(false)
                                    .allowConversionToBitmap(true)
                                    .listener(object : ImageRequest.Listener {
                                        override fun onCancel(request: ImageRequest) {
                                            super.onCancel(request)

                                        }

                                        override fun onError(
                                            request: ImageRequest,
                                            result: ErrorResult
                                        ) {
                                            super.onError(request, result)
                                            try {
                                                if(!isStreamBlocked){
                                                    tvMovieNameSecondary.visibility = View.VISIBLE
                                                }
                                            } catch (_: Exception) {
                                            }
                                        }

                                        override fun onStart(request: ImageRequest) {
                                            super.onStart(request)

                                        }

                                        override fun onSuccess(
                                            request: ImageRequest,
                                            result: SuccessResult
                                        ) {
                                            super.onSuccess(request, result)
                                            try {
                                                if(!isStreamBlocked){
                                                    tvMovieNameSecondary.visibility = View.GONE
                                                }
                                            } catch (_: Exception) {
                                            }
                                        }
                                    })
                                    .build()
                            )
                    }

                }catch (_: Exception){}
            }

            // The favourite state is computed only inside MasterSearchActivity. Elsewhere
            // addOrRemoveFavorite stays empty, the label keeps its layout text, and a click takes
            // the add path.
            try {
                if(c is MasterSearchActivity){
                    var favAction = ""

                    if(searchType == StringDecryptor.decrypt("ScKit-823a83592aa017fafdda0687a5579239", "ScKit-55ac8298b0eb0252")){
                        if (AppConst.movieFavouritesList.any { it.streamId == this.streamID }) {
                            favAction = StringDecryptor.decrypt("ScKit-4270525f31a91a7e42896f682d2dab33", "ScKit-7b1d4efe3c1b39a9")
                        }
                    }else if(searchType == StringDecryptor.decrypt("ScKit-ce3c13a3096864e5e251238de4d04097", "ScKit-55ac8298b0eb0252")){
                        if (AppConst.liveFavouritesList.any { it.streamId == this.streamID }) {
                            favAction = StringDecryptor.decrypt("ScKit-4270525f31a91a7e42896f682d2dab33", "ScKit-7b1d4efe3c1b39a9")
                        }
                    }else if(searchType == StringDecryptor.decrypt("ScKit-38fd98624d192a9983c95ba7491aedec", "ScKit-55ac8298b0eb0252")){
                        // seriesID is compared through toString, so a null id reads as "null" and
                        // never matches a numeric streamID.
                        if (AppConst.seriesFavouritesList.any { it.seriesID.toString() == this.streamID }) {
                            favAction = StringDecryptor.decrypt("ScKit-4270525f31a91a7e42896f682d2dab33", "ScKit-7b1d4efe3c1b39a9")
                        }
                    }

                    if(favAction == StringDecryptor.decrypt("ScKit-4270525f31a91a7e42896f682d2dab33", "ScKit-7b1d4efe3c1b39a9")){
                        tv_add_to_fav?.text = context.getString(R.string.remove_fav)
                        addOrRemoveFavorite = StringDecryptor.decrypt("ScKit-9564759c7cbe27ba77a6558fc77509c0", "ScKit-4dd70f0fb7e02443")
                    }else{
                        tv_add_to_fav?.text = context.getString(R.string.add_fav)
                        addOrRemoveFavorite = StringDecryptor.decrypt("ScKit-670a62e909ad5967f193184c2b9beb78", "ScKit-4dd70f0fb7e02443")
                    }
                }
            }catch (_: Exception){}

            // Writes to the database and closes the dialog. The write completes in the background.
            // This dialog does not change the AppConst favourite lists or notify the adapter.
            cl_add_to_fav.setOnClickListener {

                if (addOrRemoveFavorite == StringDecryptor.decrypt("ScKit-9564759c7cbe27ba77a6558fc77509c0", "ScKit-4dd70f0fb7e02443")) {
                    deleteFavoriteFromFirebaseRealtimeDatabase(this.streamID)
                }else{
                    addFavoriteIntoFirebaseRealtimeDatabase(this.streamID)
                }

                dismiss()
            }

            if(cl_view_details != null){
                cl_view_details.setOnClickListener {

                    // Unlocked: close the dialog, then replay the row's click listener, which runs
                    // proceedToInfoActivity with that row's bind-time position. Locked: set the
                    // flag before dismissing so the shadow survives, then ask for the password.
                    // Submit resumes with the selectedPosition recorded at long press.
                    if(!isStreamBlocked){
                        dismiss()

                        holder.rlOuter.performClick()

                    }else{
                        AppConst.passwordPopUpVisible = true
                        dismiss()

                        showPasswordDialog()
                    }
                }
            }
        }

        /**
         * Picks the child path from searchType (movies, live, otherwise series) and merges
         * {streamId: epoch seconds} under rootNode/PARENT_PATH_FAV/path. For example, 12_345 ms
         * becomes 12. updateChildren sets only that key and leaves the other favourites in place.
         * With a null reference nothing is written, and the completion result is ignored.
         */
        private fun addFavoriteIntoFirebaseRealtimeDatabase(streamId: String) {
            try{
                val path = if(searchType == StringDecryptor.decrypt("ScKit-823a83592aa017fafdda0687a5579239", "ScKit-55ac8298b0eb0252")){
                    AppConst.CHILD_PATH_MOVIES
                }else if(searchType == StringDecryptor.decrypt("ScKit-ce3c13a3096864e5e251238de4d04097", "ScKit-55ac8298b0eb0252")){
                    AppConst.CHILD_PATH_LIVE
                }else{
                    AppConst.CHILD_PATH_SERIES
                }

                val userRef: DatabaseReference? = firebaseDBReference?.child(rootNode)
                    ?.child(AppConst.PARENT_PATH_FAV)?.child(path)

                val modelHashMap = HashMap<String, Any>()

                modelHashMap[streamId] = System.currentTimeMillis() / 1000

                userRef?.updateChildren(modelHashMap, object : DatabaseReference.CompletionListener {
                    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    }
                })
            } catch (_: Exception){}
        }

        /**
         * Uses the same path choice as the add method, then deletes the streamId child node. With
         * a null reference nothing happens, and any error passed to the completion listener is
         * ignored.
         */
        private fun deleteFavoriteFromFirebaseRealtimeDatabase(streamId: String) {
            try{
                val path = if(searchType == StringDecryptor.decrypt("ScKit-823a83592aa017fafdda0687a5579239", "ScKit-55ac8298b0eb0252")){
                    AppConst.CHILD_PATH_MOVIES
                }else if(searchType == StringDecryptor.decrypt("ScKit-ce3c13a3096864e5e251238de4d04097", "ScKit-55ac8298b0eb0252")){
                    AppConst.CHILD_PATH_LIVE
                }else{
                    AppConst.CHILD_PATH_SERIES
                }

                val userRef: DatabaseReference? = firebaseDBReference?.child(rootNode)
                    ?.child(AppConst.PARENT_PATH_FAV)?.child(path)?.child(streamId)

                userRef?.removeValue(object : DatabaseReference.CompletionListener {
                    override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    }
                })
            } catch (_: Exception){}
        }

        /**
         * Unlike the adapter's version, this does not dim the activity, because the long-press
         * already showed the shadow and the dismiss listener left it up. The adapter remains the
         * callback listener, so cancel and submit are handled there.
         */
        private fun showPasswordDialog() {
            Common.showPasswordDialog(
                c,
                masterSearchAdapter,
                lifecycle
            )
        }
    }
}
