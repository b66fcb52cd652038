/*
 * Drives the movie dashboard list. The list holds a featured header built from the last entry of
 * AppConst.moviesFragmentPosterList, then category rows that each host a horizontal
 * MoviesSeriesPosterAdapter, and an optional loading footer at the end. categoriesList is the
 * shared mutable state: getItemViewType picks the header by each item's type,
 * addFavoritesInAdapter and removeFavoritesRowFromAdapter keep the favorites row at index 1, and
 * addLoadingFooter and removeLoadingFooter manage the final placeholder. Favorite toggles write to
 * Firebase Realtime Database under rootNode. A locked header routes through
 * Common.showPasswordDialog, which reports back through onSubmitButtonPressed or
 * onCancelButtonPressed, and most follow-up notifications go to the DashboardActivity that is
 * expected as the context.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.transition.Fade
import android.transition.Transition
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.MoviesInfoActivity
import com.bravovik.smarterspro.activity.SeeAllActivity
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.model.CategoriesModel
import com.bravovik.smarterspro.model.LiveStreamCategoryIdDBModel
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.MoviesModelClass
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.ReflowText
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * categoriesList is edited in place by add, remove, clear and the favorites methods, so the
 * caller's list changes as well. lifecycle, firebaseDBReference and rootNode are handed unchanged
 * to every row's poster adapter. The last two also form the Firebase path for favorites.
 */
class MovieCategoriesAdapter(
    con:Context,
    private val categoriesList: ArrayList<MoviesModelClass>,
    att:FragmentActivity?,
    private val lifecycle:LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    CustomKeyboardCallbackListener {

    /**
     * These hold the views of the most recently opened category popup and are reassigned by each
     * showCategoriesPopup call.
     */
    private var rvCategories: RecyclerView? = null
    private var ivBack: ImageView? = null
    /**
     * Replaced by a new PopupWindow on every showCategoriesPopup call, so it refers only to the
     * latest popup.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * The three view-type constants are returned by getItemViewType and matched again in
     * onCreateViewHolder and onBindViewHolder.
     */
    private val VIEW_TYPE_HEADER = 1
    private val VIEW_TYPE_LIST = 2
    private val VIEW_TYPE_LOADING = 3
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear. While it is true,
     * getItemViewType treats the last item as the loading footer.
     */
    private var isLoadingAdded = false
    /**
     * Shared by the inner RecyclerView of every category row, so poster item views can be reused
     * across rows instead of each row keeping its own pool.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    private val context: Context = con
    /**
     * Refers to the same list object as categoriesList, so getItemViewType sees every insertion
     * and removal the other methods make.
     */
    private var CategoriesModels: ArrayList<MoviesModelClass> = categoriesList
    /**
     * Used as the origin for scene transitions and for changing the status bar colour. It may be
     * null, in which case those calls are skipped or fail inside their try blocks.
     */
    private var activity:FragmentActivity? = att

    /**
     * Keeps a reference to the RecyclerView that this adapter is attached to.
     */
    override fun onAttachedToRecyclerView(view: RecyclerView) {
        super.onAttachedToRecyclerView(view)
        mRecyclerView = view
    }


    /**
     * Assigned in onAttachedToRecyclerView.
     */
    private var mRecyclerView:RecyclerView? = null

    /**
     * Binds one of three layouts according to getItemViewType. Most of the header and row binding
     * sits inside try blocks, so a failure partway through leaves the remaining views as the
     * recycled holder last had them.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(mholder: RecyclerView.ViewHolder, position: Int) {
        // screenOrientation starts as one decoded constant and changes to largeScreenOrientation
        // on wide screens. Every later comparison against largeScreenOrientation chooses the
        // backdrop artwork, the title logo and the genre/director block.
        var screenOrientation = StringDecoder.decrypt("ScKit-1205ad794bba04593bfbf884b4d37198", "ScKit-a80e94a953bd67ec")
        val largeScreenOrientation = StringDecoder.decrypt("ScKit-c668fb54a00debacbba8f4dc752af3ec", "ScKit-a80e94a953bd67ec")
        // Typed Any? because it holds either a URL string or a drawable resource ID, and Glide's
        // load accepts both.
        var imageUrl:Any?
        val viewType = getItemViewType(position)
        if (viewType==VIEW_TYPE_HEADER) {
            run {
                try{
                    // This is true only when the adult category list is non-empty and contains the
                    // featured entry's categoryID. If moviesFragmentPosterList is empty, last()
                    // throws, the outer catch swallows it, and none of the header is bound.
                    val shouldLockCatAllMovies = (AppConst.adultCategoryIDList.size>0 && AppConst.adultCategoryIDList.any { it?.categoryID == AppConst.moviesFragmentPosterList.last().categoryID })
                    val holder: ViewHolderHeader = mholder as ViewHolderHeader
                    try {
                        if(AppConst.moviesFragmentPosterList.size>0) {

                            // screens at least 600dp wide use the large layout
                            try {
                                // For example, a device whose smallestScreenWidthDp is 600 or
                                // more, such as a typical 7-inch tablet, gets the large layout in
                                // either orientation.
                                val currentScreenDPI = context.getResources().getConfiguration().smallestScreenWidthDp
                                if (currentScreenDPI >= 600) {
                                    screenOrientation = largeScreenOrientation
                                }
                            } catch (e: Exception) {
                            }


                            if(!shouldLockCatAllMovies) {
                                // Large screens use the wide backdrop image and other screens use
                                // the cover. If reading backdropPath throws, the catch falls back
                                // to the cover.
                                try {
                                    imageUrl = if(screenOrientation == largeScreenOrientation){
                                        AppConst.moviesFragmentPosterList.last().backdropPath.toString()
                                    } else {
                                        AppConst.moviesFragmentPosterList.last().cover.toString()
                                    }
                                } catch (e: Exception) {
                                    imageUrl = AppConst.moviesFragmentPosterList.last().cover.toString()
                                }
                            }else{
                                // A locked entry shows the bundled overlay drawable instead of any
                                // of the movie's own artwork.
                                imageUrl = R.drawable.poster_overlay
                            }
                            var movieName = AppConst.moviesFragmentPosterList.last().name.toString()
                            holder.tvMovieName.text = movieName
                            // The title-logo URL is the small TMDB base URL followed by the
                            // entry's logo file path. It is loaded only on large screens.
                            val tmdb_movie_name_poster_path = AppConst.TMDB_IMAGE_BASE_URL_SMALL + AppConst.moviesFragmentPosterList.last().tmdbMovieNameFilePath.toString()
                            val rating = AppConst.moviesFragmentPosterList.last().rating.toString()
                            val type = AppConst.moviesFragmentPosterList.last().type.toString()
                            val duration = AppConst.moviesFragmentPosterList.last().duration.toString()

                            try {
                                AppConst.moviesFragmentPosterList.last().seasons!!.toInt()
                            } catch (e: Exception) {
                            }

                            val releaseDate = AppConst.moviesFragmentPosterList.last().releaseDate.toString()

                            val genre = AppConst.moviesFragmentPosterList.last().genre.toString()

                            val director = AppConst.moviesFragmentPosterList.last().director.toString()

                            val videoQualityName = AppConst.moviesFragmentPosterList.last().videoQualityName.toString()

                            val audioQualityName = AppConst.moviesFragmentPosterList.last().audioQualityName.toString()


                            // load the poster into the slider image
                            Glide.with(context)
                                .load(imageUrl)
                                .apply(RequestOptions().centerCrop())
                                .listener(object : RequestListener<Drawable> {
                                    // On failure the scale type depends on the lock state: FIT_XY
                                    // for the locked overlay and CENTER_CROP otherwise. Returning
                                    // false lets Glide continue its normal failure handling for
                                    // the target.
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        if(shouldLockCatAllMovies) {
                                            holder.ivDashboardSlider.scaleType = ImageView.ScaleType.FIT_XY
                                        }else{
                                            holder.ivDashboardSlider.scaleType = ImageView.ScaleType.CENTER_CROP
                                        }
                                        return false
                                    }

                                    // Returning false lets Glide place the drawable into
                                    // ivDashboardSlider as usual.
                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: com.bumptech.glide.load.DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return false
                                    }

                                })
                                .into(holder.ivDashboardSlider)

                            // The plain-text title is filled in but hidden. It becomes visible
                            // only if building the logo request below throws.
                            holder.tvMovieName2.text = movieName
                            holder.tvMovieName2.visibility = View.GONE

                            if (screenOrientation == largeScreenOrientation) {

                                // The catch covers only exceptions thrown while the request is
                                // being set up. A logo that fails to download goes to onLoadFailed
                                // and leaves the text title hidden.
                                try {
                                    Glide.with(context)
                                        .asBitmap()
                                        .transition(BitmapTransitionOptions.withCrossFade())
                                        .load(tmdb_movie_name_poster_path)
                                        .listener(object : RequestListener<Bitmap> {
                                            // Returns false, so Glide handles a failed logo load
                                            // in its default way.
                                            override fun onLoadFailed(
                                                e: GlideException?,
                                                model: Any?,
                                                target: Target<Bitmap>,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                return false
                                            }

                                            // Returns false, so the cross-faded bitmap is set into
                                            // ivMovieName as usual.
                                            override fun onResourceReady(
                                                resource: Bitmap,
                                                model: Any,
                                                target: Target<Bitmap>?,
                                                dataSource: com.bumptech.glide.load.DataSource,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                return false
                                            }

                                        })
                                        .into(holder.ivMovieName)
                                }catch (e:Exception){
                                    holder.tvMovieName2.visibility = View.VISIBLE
                                    holder.ivMovieName.visibility = View.GONE
                                }

                                holder.sliderContainerGenreDirector.visibility = View.VISIBLE
                            } else {
                                holder.sliderContainerGenreDirector.visibility = View.GONE
                                holder.ivMovieName.visibility = View.GONE
                                holder.tvMovieName2.visibility = View.GONE
                            }

                            holder.sliderContainerRatingDuration.visibility = View.VISIBLE

                            // A rating is shown unless it is empty or equal to a decoded sentinel
                            // value. A one-character rating gets a decoded suffix appended, so "7"
                            // becomes "7" plus that suffix, while "7.5" is shown unchanged.
                            if (rating != "" && rating != StringDecoder.decrypt("ScKit-64c9d15967b12808594dd26d7bebdbb6", "ScKit-cd6c5a7ab63effa5")) {
                                val ratingValue: String? = if (rating.length == 1) {
                                    rating + StringDecoder.decrypt("ScKit-abd4a54d23858ac4887b76f71d19925e", "ScKit-cd6c5a7ab63effa5")
                                } else {
                                    rating
                                }
                                holder.sliderTvRating.text = ratingValue
                                holder.containerSliderTvRating.visibility = View.VISIBLE

                            } else {
                                holder.containerSliderTvRating.visibility = View.GONE
                            }

                            // Duration is updated only when the type matches a decoded value. For
                            // any other type, sliderTvDuration keeps the visibility and text left
                            // by its layout or a previous bind.
                            if (type == StringDecoder.decrypt("ScKit-0ef971fe1a41f1e8e3c33c986b0812d6", "ScKit-21812d15a5a854ee")) {
                                if (duration != "") {
                                    holder.sliderTvDuration.text = duration
                                    holder.sliderTvDuration.visibility = View.VISIBLE
                                } else {
                                    holder.sliderTvDuration.visibility = View.GONE
                                }
                            }

                            if (releaseDate != "") {
                                holder.sliderTvReleaseDate.text = releaseDate
                                holder.sliderTvReleaseDate.visibility = View.VISIBLE
                            } else {
                                holder.sliderTvReleaseDate.visibility = View.GONE
                            }

                            // Genre and director are filled only on large screens. A missing genre
                            // uses GONE, but a missing director uses INVISIBLE, which keeps its
                            // space in the layout.
                            if (screenOrientation == largeScreenOrientation) {
                                if (genre != "") {
                                    holder.sliderTvGenre.text = genre
                                    holder.sliderTvGenre.visibility = View.VISIBLE
                                    holder.sliderTvGenreTitle.visibility = View.VISIBLE
                                } else {
                                    holder.sliderTvGenre.visibility = View.GONE
                                    holder.sliderTvGenreTitle.visibility = View.GONE
                                }

                                if (director != "") {
                                    holder.sliderTvDirector.text = director
                                    holder.sliderTvDirector.visibility = View.VISIBLE
                                    holder.sliderTvDirectorTitle.visibility = View.VISIBLE
                                } else {
                                    holder.sliderTvDirector.visibility = View.INVISIBLE
                                    holder.sliderTvDirectorTitle.visibility = View.INVISIBLE
                                }
                            }

                            if(videoQualityName != ""){
                                holder.tvVideoQualityName.text = videoQualityName
                                holder.tvVideoQualityName.visibility = View.VISIBLE
                            }else{
                                holder.tvVideoQualityName.visibility = View.GONE
                            }

                            if(audioQualityName != ""){
                                holder.tvAudioQualityName.text = audioQualityName
                                holder.tvAudioQualityName.visibility = View.VISIBLE
                            }else{
                                // A missing audio quality uses INVISIBLE rather than GONE, so the
                                // slot keeps its width. The video quality slot above collapses
                                // instead.
                                holder.tvAudioQualityName.visibility = View.INVISIBLE
                            }
                        }

                    }catch (e:Exception){}



                    // These are the featured entry's categories, taken from the header item's own
                    // categoriesList. A null list makes the !! throw, the outer catch swallows it,
                    // and the chips, buttons and favorite toggle are then left unbound.
                    val movieCategories: ArrayList<LiveStreamCategoryIdDBModel>? = categoriesList[position].categoriesList
                    // With no categories the whole chip bar is hidden. With exactly one, the first
                    // chip gets weight 2 and the second chip is hidden, so the single chip fills
                    // the bar.
                    if (movieCategories!!.size == 0) {
                        holder.llCategories.visibility = View.GONE
                    } else if (movieCategories.size == 1) {
                        var params:LinearLayout.LayoutParams = holder.clCat1.layoutParams as LinearLayout.LayoutParams

                        params.weight = 2.0F

                        holder.clCat2.visibility = View.GONE
                    }

                    try {

                        // Each chip's text is set only when its name is non-empty. With a single
                        // category, reading index 1 throws and the catch skips the second chip.
                        if(movieCategories[0].liveStreamCategoryName!!.length.toInt()>0) {
                            holder.tvCat1.text = movieCategories[0].liveStreamCategoryName
                        }
                    }catch (e:Exception){}

                    try {

                        if(movieCategories[1].liveStreamCategoryName!!.length.toInt()>0) {
                            holder.tvCat2.text = movieCategories[1].liveStreamCategoryName
                        }
                    }catch (e:Exception){}


                    // Opens SeeAllActivity for the first category with its ID, name and counter,
                    // plus a decoded extra that is the same for every launch here.
                    // ReflowText.addExtras adds tvCat1's text state, which the scene transition
                    // then animates from the chip using a decoded shared-element name.
                    holder.clCat1.setOnClickListener {
                        val i = Intent(context, SeeAllActivity::class.java)
                        i.putExtra(StringDecoder.decrypt("ScKit-0c6a84e57cd6d69789e6faf272f6c66a", "ScKit-25065a8dda3bd4a1"), movieCategories[0].liveStreamCategoryID)
                        i.putExtra(StringDecoder.decrypt("ScKit-237516222621ef32995004923e9c5615", "ScKit-25065a8dda3bd4a1"), movieCategories[0].liveStreamCategoryName)
                        i.putExtra(StringDecoder.decrypt("ScKit-25a6559d334939571b97827f7e343a8b", "ScKit-25065a8dda3bd4a1"), movieCategories[0].liveStreamCounter)
                        i.putExtra(StringDecoder.decrypt("ScKit-893130d84898a13acb0363bcb707f7bc", "ScKit-25065a8dda3bd4a1"), StringDecoder.decrypt("ScKit-393539e6aa3469db0e346701e33bceca", "ScKit-14ed607a6a2159b4"))

                        ReflowText.addExtras(i, ReflowText.ReflowableTextView(holder.tvCat1))
                        val options = ActivityOptions
                            .makeSceneTransitionAnimation(activity, holder.tvCat1, StringDecoder.decrypt("ScKit-112e7e860bc8b42139a0d398ea240f1f", "ScKit-55a6bef561e71b35"))
                        context.startActivity(i, options.toBundle())
                    }

                    // Same launch as the first chip, but for movieCategories[1], animating from
                    // tvCat2.
                    holder.clCat2.setOnClickListener {
                        val i = Intent(context, SeeAllActivity::class.java)
                        i.putExtra(StringDecoder.decrypt("ScKit-0c6a84e57cd6d69789e6faf272f6c66a", "ScKit-25065a8dda3bd4a1"), movieCategories[1].liveStreamCategoryID)
                        i.putExtra(StringDecoder.decrypt("ScKit-237516222621ef32995004923e9c5615", "ScKit-25065a8dda3bd4a1"), movieCategories[1].liveStreamCategoryName)
                        i.putExtra(StringDecoder.decrypt("ScKit-25a6559d334939571b97827f7e343a8b", "ScKit-25065a8dda3bd4a1"), movieCategories[1].liveStreamCounter)
                        i.putExtra(StringDecoder.decrypt("ScKit-893130d84898a13acb0363bcb707f7bc", "ScKit-25065a8dda3bd4a1"), StringDecoder.decrypt("ScKit-393539e6aa3469db0e346701e33bceca", "ScKit-14ed607a6a2159b4"))
                        ReflowText.addExtras(i, ReflowText.ReflowableTextView(holder.tvCat2))
                        val options = ActivityOptions
                            .makeSceneTransitionAnimation(activity, holder.tvCat2, StringDecoder.decrypt("ScKit-112e7e860bc8b42139a0d398ea240f1f", "ScKit-55a6bef561e71b35"))
                        context.startActivity(i, options.toBundle())
                    }

                    // Opens the full-screen popup listing every category of the featured entry,
                    // not just the two chips.
                    holder.clAllCat.setOnClickListener { showCategoriesPopup(movieCategories) }

                    holder.llMoreInfo.setOnClickListener {
                        moreInfoClicked(shouldLockCatAllMovies)
                    }

                    // favorite is captured by the click listener below. The toggle therefore acts
                    // on the status found at this bind, and the heart icon changes only when the
                    // header is bound again.
                    var favorite = ""

                    val streamID = AppConst.moviesFragmentPosterList.last().streamID.toString()

                    // On every header bind this sets AppConst.shouldCheckFavoriteStatusInMovies to
                    // true; streamID is not used by it.
                    addRemoveFavoriteButtonClicked(streamID)

                    val movieFavouritesModelsList = AppConst.movieFavouritesList

                    // The featured stream counts as a favorite when any entry in
                    // AppConst.movieFavouritesList has the same streamId. The loop stops at the
                    // first match.
                    for (model in movieFavouritesModelsList) {
                        if (model.streamId == streamID) {
                            favorite = StringDecoder.decrypt("ScKit-f9a2a94ff667a78723aa7e81a6e0ab5c", "ScKit-25f6e76d569b278c")
                            break
                        }
                    }

                    if (favorite == StringDecoder.decrypt("ScKit-f9a2a94ff667a78723aa7e81a6e0ab5c", "ScKit-25f6e76d569b278c")) {
                        holder.ivAddToFav.setImageResource(R.drawable.add_to_fav_heart)
                    } else {
                        holder.ivAddToFav.setImageResource(R.drawable.remove_from_fav)
                    }

                    // A click only writes to or deletes from Firebase. Neither the local
                    // favourites list nor the icon is changed here.
                    holder.llAddToFav.setOnClickListener {

                        if (favorite == StringDecoder.decrypt("ScKit-f9a2a94ff667a78723aa7e81a6e0ab5c", "ScKit-25f6e76d569b278c")) {
                            deleteFavoriteFromFirebaseRealtimeDatabase(streamID)
                        } else {
                            addFavoriteIntoFirebaseRealtimeDatabase(streamID)
                        }
                    }
                }catch (e:Exception){}
            }
        } else if(viewType == VIEW_TYPE_LIST) {
            run {
                val holder: ViewHolder = mholder as ViewHolder
                // strCat may be null, which string concatenation would render as text when the
                // title is built below.
                val strCat: String? = categoriesList[position].liveStreamCategoryName

                // The row whose category ID equals the decoded favorites ID counts its loaded
                // movies. addFavoritesInAdapter and removeFavoritesRowFromAdapter use the same ID
                // to recognise the favorites row. Other rows use liveStreamCounter, or 0 when it
                // is null.
                val liveStreamTotal = if (categoriesList[position].liveStreamCategoryID.equals(StringDecoder.decodeLastDigits("ScKit-20db4448ddbaa379510c6adb24aa63d8", "ScKit-a9067f6e06bb8579"))) {
                    categoriesList[position].moviesList.size
                } else {
                    categoriesList[position]
                        .liveStreamCounter ?: 0
                }

                val liveStreamTotalInt: Int = liveStreamTotal

                // The favorites row has no See All link. Every other row shows it, which resets
                // any visibility left by a recycled holder.
                if (categoriesList[position].liveStreamCategoryID.equals(StringDecoder.decodeLastDigits("ScKit-20db4448ddbaa379510c6adb24aa63d8", "ScKit-a9067f6e06bb8579"))) {
                    holder.tvSeeAll.visibility = View.GONE
                } else {
                    holder.tvSeeAll.visibility = View.VISIBLE
                }

                // Only the row at adapter position 1, directly under the header, shows the bottom
                // shadow.
                holder.vBottomShadow.visibility = if (position == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The title is the name, a decoded separator, the count and a closing parenthesis.
                // For example, "Action" with 42 items becomes "Action" followed by the separator
                // and "42)".
                holder.tvCategoryName.text = strCat + StringDecoder.decrypt("ScKit-55011716fda6dfb2aa9fb415be431ef5", "ScKit-769e723b9fb07cc6") + liveStreamTotalInt + ")"

                try {
                    // A new poster adapter and layout manager are created on every bind. If
                    // currentIndexPosition is null, the !! throws, the catch swallows it, and the
                    // row keeps whatever adapter its recycled holder already had.
                    val contentData = categoriesList[position].moviesList
                    var seriesList: ArrayList<SeriesDBModel> = ArrayList()
                    // These two decoded poster options are passed unchanged to
                    // MoviesSeriesPosterAdapter, along with an empty series list.
                    val firstPosterOption = StringDecoder.decrypt("ScKit-9522558d182da73579c5372bad26116c", "ScKit-0be92dbbe947fd74")

                    val secondPosterOption = StringDecoder.decrypt("ScKit-a1018e17d4ac95c1caa6f1546bcd30a8", "ScKit-8bb8e8d31f6cf40c")

                    val adapter: RecyclerView.Adapter<*> = MoviesSeriesPosterAdapter(context, contentData, seriesList, firstPosterOption, secondPosterOption, holder.tvCategoryName, lifecycle, firebaseDBReference, rootNode, categoriesList[position].currentIndexPosition!!)

                    holder.rvCategoriesAdapter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // The shared viewPool is attached before the adapter so that the new adapter's
                    // first layout can already draw from it.
                    holder.rvCategoriesAdapter.setRecycledViewPool(viewPool)
                    holder.rvCategoriesAdapter.setHasFixedSize(true)
                    holder.rvCategoriesAdapter.adapter = adapter

                }catch (e:Exception){}

                // The listener looks up categoriesList at the holder's current adapter position
                // when clicked.
                holder.tvSeeAll.setOnClickListener {
                    // The click is ignored when the holder is no longer bound, or when the
                    // position is past the end of a list that has shrunk since the bind.
                    val pos = holder.adapterPosition
                    if (pos == RecyclerView.NO_POSITION || pos >= categoriesList.size) return@setOnClickListener
                    val i = Intent(context, SeeAllActivity::class.java)
                    i.putExtra(StringDecoder.decrypt("ScKit-0c6a84e57cd6d69789e6faf272f6c66a", "ScKit-25065a8dda3bd4a1"), categoriesList[pos].liveStreamCategoryID)
                    i.putExtra(StringDecoder.decrypt("ScKit-237516222621ef32995004923e9c5615", "ScKit-25065a8dda3bd4a1"), categoriesList[pos].liveStreamCategoryName)
                    i.putExtra(StringDecoder.decrypt("ScKit-25a6559d334939571b97827f7e343a8b", "ScKit-25065a8dda3bd4a1"), categoriesList[pos].liveStreamCounter)
                    i.putExtra(StringDecoder.decrypt("ScKit-893130d84898a13acb0363bcb707f7bc", "ScKit-25065a8dda3bd4a1"), StringDecoder.decrypt("ScKit-393539e6aa3469db0e346701e33bceca", "ScKit-14ed607a6a2159b4"))

                    ReflowText.addExtras(i, ReflowText.ReflowableTextView(holder.tvCategoryName))
                    val options = ActivityOptions
                        .makeSceneTransitionAnimation(activity, holder.tvCategoryName, StringDecoder.decrypt("ScKit-5cc53c7d12f358ec0af526d58fe1379d", "ScKit-c9af4634e18c8a60"))
                    context.startActivity(i, options.toBundle())
                }
            }
        } else if (viewType == VIEW_TYPE_LOADING) {
            (mholder as LoadingVH).mRootContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Used by clear to take the current first item.
     */
    private fun getItem(position: Int): MoviesModelClass {
        return categoriesList[position]
    }

    /**
     * The header test comes first, so an item whose type matches the decoded header value is a
     * header even when it is last. Otherwise the last item is the footer while isLoadingAdded is
     * true. Any exception, such as an out-of-range position, falls back to a category row.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            if (CategoriesModels[position].type != null && CategoriesModels[position].type == StringDecoder.decodeLastDigits("ScKit-f2b15b247b9de1e3293eb2c8862b4389", "ScKit-d139b7fb3c7a49bf")) {
                VIEW_TYPE_HEADER
            } else if (position == categoriesList.size - 1 && isLoadingAdded) {
                VIEW_TYPE_LOADING
            } else {
                VIEW_TYPE_LIST
            }

        } catch (e: Exception) {
            VIEW_TYPE_LIST
        }
    }

    /**
     * Includes the header and the loading footer when they are present, because both are stored in
     * categoriesList.
     */
    override fun getItemCount(): Int {
        return categoriesList.size
    }

    /**
     * Inserts or refreshes the favorites row at index 1, then tells DashboardActivity which
     * related adapters to refresh. When only the header is present, the favorites row is inserted
     * at index 1.
     */
    fun addFavoritesInAdapter(modelC: MoviesModelClass,favoriteRowInsertedAtPosition: Int,favoritePresentInAdapter: String?,movieTrailer: String?,favoriteRowInsertedAtIndex: Int){

        // On an empty list nothing happens, because index 1 is always taken to be the place
        // directly after the header.
        if(categoriesList.size>0) {

            // The favorites row is recognised only at index 1. The size check keeps a header-only
            // list from reading past its end.
            val isFavoritesRowAdded: Boolean =
                categoriesList.size > 1 && categoriesList[1].liveStreamCategoryID!! == StringDecoder.decodeLastDigits("ScKit-20db4448ddbaa379510c6adb24aa63d8", "ScKit-a9067f6e06bb8579")

            if(isFavoritesRowAdded){
                // The existing row object is updated in place, so its position and identity stay
                // the same. notifyItemChanged(1) then rebinds it with the new name, ID and movies.
                val previousFavoriteModel =categoriesList[1]
                previousFavoriteModel.liveStreamCategoryName=modelC.liveStreamCategoryName
                previousFavoriteModel.liveStreamCategoryID=modelC.liveStreamCategoryID
                previousFavoriteModel.moviesList=modelC.moviesList
                categoriesList[1]=previousFavoriteModel
                notifyItemChanged(1)

                // An empty string asks DashboardActivity to refresh Top Picks at
                // favoriteRowInsertedAtIndex and the continue-watching favourites. A decoded value
                // instead sends every favourite stream ID for a post-resume refresh. Any other
                // value only updates the row.
                when (favoritePresentInAdapter) {
                    "" -> {
                        (context as DashboardActivity).notifyTopPicksAdapterMovies("$favoriteRowInsertedAtIndex")
                        (context as DashboardActivity).notifyMoviesContinueWatchingAdapterFavorites()
                    }
                    StringDecoder.decodeLastDigits("ScKit-0a9346c57ad640c908d09b80925a740a293babf2aef2af093fbe22fac376ccbe", "ScKit-a9067f6e06bb8579") -> {

                        // The list is built from every favourite that has a non-null streamId, and
                        // is passed to notifyTopPicksAdapterAfterResumeMovies.
                        val removeModelIDs = ArrayList<String>()

                        try {
                            if(AppConst.movieFavouritesList.isNotEmpty()) {
                                for (m in AppConst.movieFavouritesList) {
                                    m?.streamId?.let { removeModelIDs.add(it) }
                                }
                            }

                            if(context is DashboardActivity) {
                                (context as DashboardActivity).notifyTopPicksAdapterAfterResumeMovies(removeModelIDs)
                                (context as DashboardActivity).notifyMoviesContinueWatchingAdapterFavorites()
                            }

                            (context as DashboardActivity).notifySubAdapterWithStreamIDAfterResumeMovies()

                        }catch (e:Exception){}
                    }
                }
            }else{
                try {

                    // Inserting at index 1 puts the favorites row directly under the header and
                    // moves every category row down by one position.
                    categoriesList.add(1, modelC)
                    notifyItemInserted(1)

                    // A position of 1 is handled the same way whatever favoritePresentInAdapter
                    // holds: the first-time insert is reported and both related lists are
                    // refreshed.
                    if (favoriteRowInsertedAtPosition == 1) {
                        if (context is DashboardActivity) {
                            (context as DashboardActivity).favoriteRowInsertedMoviesFirstTime(favoritePresentInAdapter)
                            (context as DashboardActivity).notifyTopPicksAdapterMovies("$favoriteRowInsertedAtIndex")
                            (context as DashboardActivity).notifyMoviesContinueWatchingAdapterFavorites()
                        }
                    } else {
                        // For other positions, favoritePresentInAdapter selects which
                        // DashboardActivity refreshes run and in what order. Unmatched values
                        // refresh Top Picks at the given index and the continue-watching
                        // favourites.
                        when (favoritePresentInAdapter) {
                            StringDecoder.decrypt("ScKit-65ba7865c1203070558801d67f8bf98b", "ScKit-884d2939f7922890") -> {
                                (context as DashboardActivity).favoriteRowInsertedMoviesFirstTime(favoritePresentInAdapter)
                            }
                            StringDecoder.decodeLastDigits("ScKit-0a9346c57ad640c908d09b80925a740a293babf2aef2af093fbe22fac376ccbe", "ScKit-a9067f6e06bb8579") -> {
                                (context as DashboardActivity).notifyTopPicksAdapterMovies()
                                (context as DashboardActivity).favoriteRowInsertedMoviesFirstTime(favoritePresentInAdapter)
                                (context as DashboardActivity).notifyMoviesContinueWatchingAdapter()
                            }
                            StringDecoder.decrypt("ScKit-4c9e03580d4b5f62ba028ed59f05acef", "ScKit-361f0cea381bfa78") -> {
                                (context as DashboardActivity).notifyTopPicksAdapterMovies("$favoriteRowInsertedAtIndex")
                                (context as DashboardActivity).notifyMoviesContinueWatchingAdapterFavorites()
                                (context as DashboardActivity).favoriteRowInsertedMoviesFirstTime(favoritePresentInAdapter)
                            }
                            else -> {
                                (context as DashboardActivity).notifyTopPicksAdapterMovies("$favoriteRowInsertedAtIndex")
                                (context as DashboardActivity).notifyMoviesContinueWatchingAdapterFavorites()
                            }
                        }
                    }

                }catch (e:Exception){}
            }
        }
    }

    /**
     * Rebinds only the first row whose category ID equals categoryID. No match means no change.
     */
    fun notifyRowWithCategoryID(categoryID:String){
        try {
            for (i in categoriesList.indices) {
                if(categoriesList[i].liveStreamCategoryID==categoryID){
                    notifyItemChanged(i)
                    break
                }
            }
        }catch (e:Exception){}
    }

    fun checkFavExists(){}

    /**
     * Checks only that index 1 holds the favorites row, then removes the item at
     * favoriteRowRemovedAtPosition and rebinds the whole list with notifyDataSetChanged. It then
     * tells DashboardActivity which index was removed.
     */
    fun removeFavoritesRowFromAdapter(favoriteRowRemovedAtPosition: Int,movieTrailer: String?,favoriteRowRemovedAtIndex: Int) {

        var isFavoritesRowAdded = false

        if(categoriesList.size>0) {

            // Index 1 is the only place where the favorites row is looked for.
            isFavoritesRowAdded = categoriesList[1].liveStreamCategoryID == StringDecoder.decodeLastDigits("ScKit-20db4448ddbaa379510c6adb24aa63d8", "ScKit-a9067f6e06bb8579")

            if (isFavoritesRowAdded ) {
                categoriesList.removeAt(favoriteRowRemovedAtPosition)
                notifyDataSetChanged()

                (context as DashboardActivity).favoriteRowRemovedMovies(favoriteRowRemovedAtIndex)
            }
        }
    }

    /**
     * Shows a full-screen popup that lists the given categories in a vertical list animated by a
     * fall-down layout animation. The status bar is darkened while the popup is open and set back
     * to the theme background when it is dismissed.
     */
    private fun showCategoriesPopup(list: java.util.ArrayList<LiveStreamCategoryIdDBModel>) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.show_categories_popup,
            null
        ) // inflating popup layout
        // Each call creates a new PopupWindow and overwrites the field, so dismissing through
        // ivBack closes the latest popup.
        popupWindow = PopupWindow(context)

        // The same 400 ms fade serves as both the enter and exit transition. It is applied only on
        // API 23 and above, where these PopupWindow setters exist.
        val transition: Transition = Fade()
        transition.setDuration(400)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow?.enterTransition = transition
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow?.exitTransition = transition
        }


        popupWindow!!.contentView = view // Set content view of popup window
        popupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT // Set width of popup window
        popupWindow!!.height = ViewGroup.LayoutParams.MATCH_PARENT // Set height of popup window

        // The status bar is set to black while the popup covers the screen. The dismiss listener
        // below sets it back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val window = activity?.window
                if(window != null) {
                    window.statusBarColor = activity?.getColor(R.color.black)!!

                }
            }catch (e: Exception){}
        }

        // Being focusable lets the popup receive key events and back presses, and outside touches
        // also dismiss it.
        popupWindow!!.isOutsideTouchable = true // Set whether popup can be dismissed by touching outside
        popupWindow!!.isFocusable = true // Set whether popup is focusable
        // A null background leaves the popup's look entirely to the inflated layout.
        popupWindow!!.setBackgroundDrawable(null)



        // Show centered on screen
        popupWindow!!.showAtLocation(
            view,
            Gravity.CENTER, 0, 0
        )
        // restore the status bar to the theme's background color
        popupWindow!!.setOnDismissListener(PopupWindow.OnDismissListener {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val typedValue = TypedValue()
                    val theme: Resources.Theme? = context.theme
                    theme?.resolveAttribute(android.R.attr.colorBackground, typedValue, true)
                    val window: Window
                    val color: Int
                    if (typedValue.resourceId != 0) {
                        window = activity?.window ?: return@OnDismissListener
                        color = activity?.getColor(typedValue.resourceId)!!
                    } else {
                        window = activity?.window ?: return@OnDismissListener
                        color = typedValue.data
                    }
                    window.statusBarColor = color
                }
            } catch (e: Exception) {}
        })

        // Each category entry is copied into a CategoriesModel made of three strings (ID, name,
        // counter), which is the form CategoriesAdapter takes.
        val newCatList: ArrayList<CategoriesModel> = ArrayList()
        for (i in list.indices) {
            val categoryIDS =
                "" + list[i].liveStreamCategoryID
            val categoryNames =
                "" + list[i].liveStreamCategoryName
            val categoryCounts =
                "" + list[i].liveStreamCounter
            newCatList.add(CategoriesModel(categoryIDS,categoryNames,categoryCounts))
        }

        rvCategories = view.findViewById(R.id.rv_categories)
        ivBack = view.findViewById(R.id.iv_back)
        ivBack?.setOnClickListener {
            try {
                popupWindow?.dismiss()
            } catch (e: Exception) {}
        }

// Load the layout animation
        val controller: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_fall_down
        )

        // CategoriesAdapter receives this popup instance and the same decoded constant that the
        // See All intents above carry as an extra.
        val rvSubCategoriesAdapter =
            CategoriesAdapter(
                context,
                newCatList,
                popupWindow!!,
                StringDecoder.decrypt("ScKit-393539e6aa3469db0e346701e33bceca", "ScKit-14ed607a6a2159b4")
            ) //categories list adapter
        // If the inflated layout has no rv_categories view, the popup still opens but its list
        // stays empty.
        if (rvCategories != null) {
            val linearLayoutManager = LinearLayoutManager(context)
            rvCategories!!.layoutManager = linearLayoutManager
            rvCategories!!.adapter = rvSubCategoriesAdapter
            rvCategories!!.layoutAnimation = controller
        }
    }

    /*
   Helpers */
    fun add(mc: MoviesModelClass) {
        try {
            categoriesList.add(mc)
            notifyItemInserted(categoriesList.size - 1)
        }catch (e:Exception){}
    }

    /**
     * Resets the footer flag first, then removes the first item until none remain. Each removal
     * sends its own notifyItemRemoved(0), so three items give three removals at position 0.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    /**
     * Whatever the stream, this only raises the AppConst flag that asks for the movie favourites
     * status to be checked.
     */
    fun addRemoveFavoriteButtonClicked(streamID:String) {
        AppConst.shouldCheckFavoriteStatusInMovies = true
    }

    /**
     * The flag is set before the empty placeholder is added, so that when RecyclerView asks for
     * the new last item's type, getItemViewType already reports it as the loading footer.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(MoviesModelClass())
    }

    /**
     * Removes the last item whatever it is, so it must be called only while the footer is in
     * place. On an empty list removeAt(-1) throws and the catch swallows it, after the flag has
     * already been cleared.
     */
    fun removeLoadingFooter() {
        try {
            isLoadingAdded = false

            val position: Int = categoriesList.size - 1
            categoriesList.removeAt(position)
            notifyItemRemoved(position)
        }catch (e:Exception){}

    }

    /**
     * Holds the footer's root container, which onBindViewHolder makes visible.
     */
    class LoadingVH(itemView: View):
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val mRootContainer:ConstraintLayout
        override fun onClick(v: View) {}

        init {
            mRootContainer = itemView.findViewById(R.id.rootContainer)
        }
    }

    /**
     * Holds one category row: its title, its horizontal poster list, the See All link and the
     * bottom shadow shown only at position 1.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        //init the item view's
        var tvCategoryName: TextView = itemView.findViewById(R.id.category_name) // title
        var rvCategoriesAdapter: RecyclerView =
            itemView.findViewById(R.id.mainRecyclerView) // sub items list
        var tvSeeAll: TextView = itemView.findViewById(R.id.tv_see_all)
        var vBottomShadow:View = itemView.findViewById(R.id.v_bottom_shadow)

    }

    /**
     * Finds the item with indexOf, which matches by equals and takes the first match. Items not in
     * the list are ignored.
     */
    fun remove(mc: MoviesModelClass?) {
        val position = categoriesList.indexOf(mc)
        if (position > -1) {
            categoriesList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Looks up every view of the featured header once, when the holder is created, so
     * onBindViewHolder can set them directly on each bind.
     */
    class ViewHolderHeader(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var llCategories: LinearLayout = itemView.findViewById(R.id.ll_categories)
        var tvCat1: TextView = itemView.findViewById(R.id.tv_cat_1)
        var tvCat2: TextView = itemView.findViewById(R.id.tv_cat_2)
        var clCat1: ConstraintLayout = itemView.findViewById(R.id.cl_cat_1)
        var clCat2: ConstraintLayout = itemView.findViewById(R.id.cl_cat_2)
        var clAllCat: ConstraintLayout = itemView.findViewById(R.id.cl_all_cat)

        var ivDashboardSlider: ImageView = itemView.findViewById(R.id.iv_dashboard_slider)

        var llMoreInfo: LinearLayout = itemView.findViewById(R.id.ll_more_info)
        var llAddToFav: LinearLayout = itemView.findViewById(R.id.ll_add_to_fav)
        var ivAddToFav: ImageView = itemView.findViewById(R.id.iv_add_to_fav)
        var tvMovieName: TextView = itemView.findViewById(R.id.tv_movie_name)
        var sliderContainerRatingDuration: LinearLayout = itemView.findViewById(R.id.slider_container_rating_duration)
        var sliderContainerGenreDirector: LinearLayout = itemView.findViewById(R.id.slider_container_genre_director)
        var ivMovieName: ImageView = itemView.findViewById(R.id.iv_movie_name)
        var containerSliderTvRating: ConstraintLayout = itemView.findViewById(R.id.container_slider_tv_rating)
        var sliderTvRating: TextView = itemView.findViewById(R.id.slider_tv_rating)
        var sliderTvDuration: TextView = itemView.findViewById(R.id.slider_tv_duration)
        var sliderTvReleaseDate: TextView = itemView.findViewById(R.id.slider_tv_release_date)
        var sliderTvGenre: TextView = itemView.findViewById(R.id.slider_tv_genre)
        var sliderTvGenreTitle: TextView = itemView.findViewById(R.id.slider_tv_genre_title)
        var sliderTvDirector: TextView = itemView.findViewById(R.id.slider_tv_director)
        var sliderTvDirectorTitle: TextView = itemView.findViewById(R.id.slider_tv_director_title)
        var tvVideoQualityName: TextView = itemView.findViewById(R.id.tv_video_quality_name)
        var tvAudioQualityName: TextView = itemView.findViewById(R.id.tv_audio_quality_name)
        var tvMovieName2: TextView = itemView.findViewById(R.id.tv_movie_name_2)


    }


   /**
    * Unknown view types fall back to the category-row layout, the same as VIEW_TYPE_LIST.
    */
   override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

       return if (viewType == VIEW_TYPE_HEADER) {
           val v = LayoutInflater.from(viewGroup.context).inflate(
               R.layout.movies_top_fragment,
               viewGroup,
               false
           )
           ViewHolderHeader(v)
       }else if(viewType == VIEW_TYPE_LIST) {
           val v = LayoutInflater.from(viewGroup.context).inflate(
               R.layout.channels_categories,
               viewGroup,
               false
           )
           ViewHolder(v)
       } else if (viewType == VIEW_TYPE_LOADING) {
           val v = LayoutInflater.from(viewGroup.context).inflate(
               R.layout.item_progress_movies_series,
               viewGroup,
               false
           )
           LoadingVH(v)
       } else {
           val v = LayoutInflater.from(viewGroup.context).inflate(
               R.layout.channels_categories,
               viewGroup,
               false
           )
           ViewHolder(v)
       }
    }

    /**
     * Called when the password dialog is cancelled. It removes the dim shadow that moreInfoClicked
     * added.
     */
    override fun onCancelButtonPressed() {
        try{
            (context as DashboardActivity).hideDialogShadow()
        }catch (e:Exception){}
    }

    /**
     * Called when the password dialog is submitted, and continues to the movie info screen.
     */
    override fun onSubmitButtonPressed() {
        proceedToMovieInfoActivity()
    }

    /**
     * An unlocked entry opens its info screen straight away. A locked one first dims the
     * dashboard, then shows the password dialog with this adapter as its callback listener.
     */
    private fun moreInfoClicked(shouldLockCatAllMovies: Boolean) {
        try {
            if (!shouldLockCatAllMovies){
                proceedToMovieInfoActivity()
            }else {

                if (context is DashboardActivity){
                    (context as DashboardActivity).showDialogShadow()
                }

                Common.showPasswordDialog(
                    context,
                    this,
                    lifecycle
                )

            }
        }catch (e:Exception){}
    }

    /**
     * Works in two independent steps. First it stores the featured entry as a one-item
     * Common.vodList, then it launches MoviesInfoActivity with the entry's fields as extras. Each
     * step has its own try, so a failure in the first step does not stop the launch.
     */
    private fun proceedToMovieInfoActivity(){

        try{(context as DashboardActivity).hideDialogShadow()}catch(e:Exception){}

        try {
            val vodList = ArrayList<LiveStreamsDBModel>()
            val vodStream = LiveStreamsDBModel()

            // The featured entry is always the last element of moviesFragmentPosterList, the same
            // one the header shows.
            val pos = AppConst.moviesFragmentPosterList.size -1

            vodStream.name = AppConst.moviesFragmentPosterList[pos].name
            vodStream.streamIcon = AppConst.moviesFragmentPosterList[pos].cover
            vodStream.streamId = AppConst.moviesFragmentPosterList[pos].streamID
            vodStream.streamType = AppConst.moviesFragmentPosterList[pos].type
            vodStream.contaiinerExtension = AppConst.moviesFragmentPosterList[pos].containerExtension
            vodStream.categoryId = AppConst.moviesFragmentPosterList[pos].categoryID
            vodStream.num=AppConst.moviesFragmentPosterList[pos].num.toString()
            vodStream.url=AppConst.moviesFragmentPosterList[pos].url

            // Duration is parsed as a whole number of units. "120" becomes 120, while a null or
            // non-numeric value such as "2h" leaves it at 0.
            var movieDuration:Long = 0
            if(AppConst.moviesFragmentPosterList[pos].duration!=null) {
                try {
                    movieDuration =
                        AppConst.moviesFragmentPosterList[pos].duration!!.toLong()
                }catch (e:Exception){}
            }
            vodStream.movieDuraton=movieDuration

            vodStream.ratingFromTen=AppConst.moviesFragmentPosterList[pos].rating
            vodStream.tmdbID=AppConst.moviesFragmentPosterList[pos].tmdbID

            vodStream.isAdult=AppConst.moviesFragmentPosterList[pos].isAdult

            vodStream.genre=AppConst.moviesFragmentPosterList[pos].genre

            vodList.add(vodStream)
            Common.vodList = vodList

        }catch (e: Exception){}

        try {

            // The transition needs the context to be an Activity. If the cast fails, the catch
            // skips the launch entirely.
            val options = ActivityOptions
                .makeSceneTransitionAnimation(context as Activity?)
            val i = Intent(context, MoviesInfoActivity::class.java)

            val pos = AppConst.moviesFragmentPosterList.size -1
            i.putExtra(StringDecoder.decrypt("ScKit-4653e09ce52f18bfaa19382943cc6ba6", "ScKit-7089fd4d0cc29708"), AppConst.moviesFragmentPosterList[pos].cover)
            i.putExtra(StringDecoder.decrypt("ScKit-5a7d93ecbbc8929f07f92bea1a0e010d", "ScKit-7089fd4d0cc29708"), AppConst.moviesFragmentPosterList[pos].name)
            i.putExtra(StringDecoder.decrypt("ScKit-fd6958e6a7cb0d2fd69967f400892d6e", "ScKit-cbce1aa114812e5e"), AppConst.moviesFragmentPosterList[pos].streamID)
            i.putExtra(StringDecoder.decrypt("ScKit-da46f13cb2be5526281d9b110d1f8cf6", "ScKit-cbce1aa114812e5e"), AppConst.moviesFragmentPosterList[pos].type)
            i.putExtra(StringDecoder.decrypt("ScKit-89d8fefb0f713c744078cf1355bbccf027672e0d5a0508f6865d7da37fe22919", "ScKit-cbce1aa114812e5e"), AppConst.moviesFragmentPosterList[pos].containerExtension)
            i.putExtra(StringDecoder.decrypt("ScKit-84d168d248a691b2370e22fb32cf1d77", "ScKit-cbce1aa114812e5e"), AppConst.moviesFragmentPosterList[pos].categoryID)
            i.putExtra(StringDecoder.decrypt("ScKit-9d86d30b5574e5a3f7d9d0a421ce3e7c", "ScKit-cbce1aa114812e5e"), AppConst.moviesFragmentPosterList[pos].num)
            i.putExtra(StringDecoder.decrypt("ScKit-aacf64709beb2d4714f2dd99d36fc83f", "ScKit-cbce1aa114812e5e"), AppConst.moviesFragmentPosterList[pos].url)
            // The entry's index is passed as text, so a list of 5 poster entries sends "4".
            i.putExtra(StringDecoder.decrypt("ScKit-50cd24ea80be4cdcd218897be3e93edd", "ScKit-cbce1aa114812e5e"), "" + pos)
            i.putExtra(StringDecoder.decrypt("ScKit-9169164866d8a558beba54f64bfae012", "ScKit-cbce1aa114812e5e"), AppConst.moviesFragmentPosterList[pos].tmdbID)

            // The trailer value is sent under two different decoded keys.
            i.putExtra(StringDecoder.decrypt("ScKit-bc6f7afab712c060b92fc215213b1515", "ScKit-cbce1aa114812e5e"), AppConst.moviesFragmentPosterList[pos].youtubeTrailer)
            i.putExtra(StringDecoder.decrypt("ScKit-1023a782871a9401155afe956bbc9752", "ScKit-493083c728ce4c18"), AppConst.moviesFragmentPosterList[pos].youtubeTrailer)

            i.putExtra(StringDecoder.decrypt("ScKit-2ebbd44d1c80f3ee1a02add74ce580db", "ScKit-493083c728ce4c18"), AppConst.moviesFragmentPosterList[pos].rating)

            context.startActivity(i, options.toBundle())
        }catch (e:Exception){}
    }

    /**
     * Writes the stream ID as a key under rootNode/PARENT_PATH_FAV/CHILD_PATH_MOVIES. The value is
     * the current time in whole seconds, so 1700000000123 ms is stored as 1700000000.
     * updateChildren touches only this key and leaves other favourites as they are.
     */
    private fun addFavoriteIntoFirebaseRealtimeDatabase(streamIdData: String) {
        try {
            val databaseReference = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
            val childUpdates: MutableMap<String, Any> = HashMap()
            childUpdates[streamIdData] = System.currentTimeMillis() / 1000
            databaseReference?.updateChildren(childUpdates, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {}
            })
        }catch (e:Exception){}
    }

    /**
     * Deletes the stream's key from the same movies-favourites path that the add method writes to.
     * The completion listener ignores any error, so a failed delete goes unnoticed here.
     */
    private fun deleteFavoriteFromFirebaseRealtimeDatabase(streamIdData: String) {
        try {
            val databaseReference = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)?.child(streamIdData)
            databaseReference?.removeValue(object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {}
            })
        }catch (e:Exception){}
    }

}
