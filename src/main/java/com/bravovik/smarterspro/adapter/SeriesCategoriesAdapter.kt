/*
 * Builds the series dashboard list from categoriesList. An item whose type equals headerType
 * becomes the header. The last item becomes a loading footer while isLoadingAdded is set. Every
 * other item becomes a category row holding a horizontal MoviesSeriesPosterAdapter. The header
 * reads its series from AppConst.seriesFragmentPosterList and its favourite state from
 * AppConst.seriesFavouritesList, and its heart writes to or deletes from the Firebase series
 * favourites node. Outside callers insert, refresh and remove the favourites row at index 1 and
 * add or remove the footer; those changes may tell DashboardActivity which lists to refresh. A
 * locked header asks for the PIN, and the answer comes back through the
 * CustomKeyboardCallbackListener methods.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.transition.Fade
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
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
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.SeeAllActivity
import com.bravovik.smarterspro.activity.SeriesInfoActivity
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.model.CategoriesModel
import com.bravovik.smarterspro.model.LiveStreamCategoryIdDBModel
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.SeriesModelClass
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.ReflowText
import kotlin.jvm.internal.Ref
import strings.protection.runtime.text.decoding.core.StringDecoder
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Feeds the series dashboard list, as MovieCategoriesAdapter feeds the movies one: the header (the
 * last added series and the category tiles) at index 0, any favourites row at index 1, then one
 * row of posters per category, and a loading footer while pages remain.
 */
class SeriesCategoriesAdapter(
    private val context: Context,
    private val categoriesList: ArrayList<SeriesModelClass>,
    private val activity: FragmentActivity?,
    private val lifecycle: LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CustomKeyboardCallbackListener {

    /**
     * View type ids. They are only compared inside this adapter.
     */
    private val VIEW_TYPE_HEADER = 1
    private val VIEW_TYPE_LIST = 2
    private val VIEW_TYPE_LOADING = 3
    /**
     * True between addLoadingFooter and removeLoadingFooter. getItemViewType needs it to treat the
     * last item as the footer.
     */
    private var isLoadingAdded = false
    /**
     * One pool is shared by every row's inner RecyclerView, so poster views from one row can be
     * reused in another.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Kept so dismissCategoriesPopup can close the popup. It is null until showCategoriesPopup
     * first runs, and is replaced on each later call.
     */
    private var popupWindow: PopupWindow? = null

    /** The type SeriesFragment gives its header item. */
    private val headerType = StringDecoder.decode("ScKit-0d489495a8e232a488038b2889f1958e", "ScKit-7d6cc852dba8dedf")

    /** The category id SeriesFragment gives the favourites row. */
    private val favoritesCategoryID = StringDecoder.decode("ScKit-66f5a0414f138f03e7c54ec26efa455a", "ScKit-46bf50bec95a6bbd")

    /** What SeriesFragment passes when its favourites listener refreshes the row. */
    private val favoritesFromFragment = StringDecoder.decode("ScKit-76716b97d593fef23afadb73537af0d09808a6fff5be214552c488263c169242", "ScKit-46bf50bec95a6bbd")

    /** The content type that the see-all screen and the poster adapter take for series. */
    private val seriesType = StringDecryptor.decrypt("ScKit-4e909c7056d764d7e649e36582efb009", "ScKit-67f1a8e98df94560")

    /**
     * Stored in the header's favourite Ref when the series is already a favourite.
     * onFavoriteButtonClicked compares against it to choose delete over add.
     */
    private val favoriteMarker = StringDecoder.decrypt("ScKit-f9a2a94ff667a78723aa7e81a6e0ab5c", "ScKit-25f6e76d569b278c")

    /**
     * The header test runs first, so a header in the last slot stays a header even while the
     * footer flag is set.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            if (categoriesList[position].type == headerType) {
                VIEW_TYPE_HEADER
            } else if (position == categoriesList.size - 1 && isLoadingAdded) {
                VIEW_TYPE_LOADING
            } else {
                VIEW_TYPE_LIST
            }
        } catch (e: Exception) {
            // Any exception in the lookup, such as a position past the end, falls back to a
            // category row.
            VIEW_TYPE_LIST
        }
    }

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            // The header reuses the movies top layout. Its movie-named views are filled with
            // series data in bindHeader.
            VIEW_TYPE_HEADER -> ViewHolderHeader(inflater.inflate(R.layout.movies_top_fragment, viewGroup, false))
            VIEW_TYPE_LOADING -> LoadingVH(inflater.inflate(R.layout.item_progress_movies_series, viewGroup, false))
            else -> ViewHolder(inflater.inflate(R.layout.channels_categories, viewGroup, false))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(mholder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, the same way onCreateViewHolder chose the
        // holder, so each cast matches.
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> bindHeader(mholder as ViewHolderHeader, position)
            // The footer only needs to be made visible; it has no data.
            VIEW_TYPE_LOADING -> (mholder as LoadingVH).mRootContainer.visibility = View.VISIBLE
            else -> bindRow(mholder as ViewHolder, position)
        }
    }

    /**
     * The header shows the last of AppConst.seriesFragmentPosterList, locked when its category is
     * blocked, over the first two category tiles and the all-categories tile.
     */
    private fun bindHeader(holder: ViewHolderHeader, position: Int) {
        try {
            // On an empty poster list, lastOrNull gives null. The image, texts and heart are then
            // left unbound, but the More info and category tiles below are still bound.
            val poster = AppConst.seriesFragmentPosterList.lastOrNull()
            // The header is locked when any blocked category id equals the poster's categoryID.
            // The lock is also passed to the More info listener so it asks for the PIN.
            val shouldLockCatAllSeries = poster != null && AppConst.adultCategoryIDList.any { it?.categoryID == poster.categoryID }
            if (poster != null) {
                // A smallest width of 600dp or more counts as a large screen. For example, a 720dp
                // tablet gets the backdrop plus genre and director, while a 411dp phone gets the
                // cover only.
                val largeScreen = context.resources.configuration.smallestScreenWidthDp >= 600
                // A locked header shows the overlay drawable in place of the series art.
                val imageUrl: Any? = if (shouldLockCatAllSeries) R.drawable.poster_overlay
                else if (largeScreen) poster.backdropPath else poster.cover
                Glide.with(context).load(imageUrl).apply(RequestOptions().centerCrop())
                    .listener(object : RequestListener<Drawable> {
                        // Only a failed load changes the scale type: FIT_XY when locked, centre
                        // crop otherwise. Returning false leaves Glide's normal failure handling
                        // on the target in place.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            holder.ivDashboardSlider.scaleType =
                                if (shouldLockCatAllSeries) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // Returning false lets Glide put the drawable into the view as usual.
                            return false
                        }
                    }).into(holder.ivDashboardSlider)
                holder.tvMovieName.text = poster.name ?: ""
                // These views are used only by the movies header, so they are hidden here.
                holder.ivMovieName.visibility = View.GONE
                holder.tvMovieName2.visibility = View.GONE
                holder.sliderContainerRatingDuration.visibility = View.VISIBLE
                val rating = poster.rating ?: ""
                // An empty rating, or one specific rating value, hides the rating badge.
                if (rating != "" && rating != StringDecoder.decrypt("ScKit-64c9d15967b12808594dd26d7bebdbb6", "ScKit-cd6c5a7ab63effa5")) {
                    // A one-character rating gets a fixed suffix appended. Longer ratings are
                    // shown as they are.
                    holder.sliderTvRating.text = if (rating.length == 1) rating + StringDecoder.decrypt("ScKit-abd4a54d23858ac4887b76f71d19925e", "ScKit-cd6c5a7ab63effa5") else rating
                    holder.containerSliderTvRating.visibility = View.VISIBLE
                } else {
                    holder.containerSliderTvRating.visibility = View.GONE
                }
                // Duration and the quality labels are never shown for a series.
                holder.sliderTvDuration.visibility = View.GONE
                holder.tvVideoQualityName.visibility = View.GONE
                holder.tvAudioQualityName.visibility = View.GONE
                showIfNotEmpty(holder.sliderTvReleaseDate, poster.releaseDate)
                if (largeScreen) {
                    holder.sliderContainerGenreDirector.visibility = View.VISIBLE
                    showIfNotEmpty(holder.sliderTvGenre, poster.genre)
                    // Each heading copies its value's visibility, so a missing genre or director
                    // hides its heading too.
                    holder.sliderTvGenreTitle.visibility = holder.sliderTvGenre.visibility
                    showIfNotEmpty(holder.sliderTvDirector, poster.director)
                    holder.sliderTvDirectorTitle.visibility = holder.sliderTvDirector.visibility
                } else {
                    holder.sliderContainerGenreDirector.visibility = View.GONE
                }

                // The Ref passes the favourite state to the click listener. It is set only here,
                // so after a toggle the icon and state change only when the header is bound again.
                val favorite = Ref.ObjectRef<String>()
                favorite.element = ""
                // Favourites are matched on the string forms of the ids, because the two models
                // may hold them as different types.
                val seriesID = poster.streamID.toString()
                if (AppConst.seriesFavouritesList.any { it.seriesID.toString() == seriesID }) {
                    favorite.element = favoriteMarker
                }
                holder.ivAddToFav.setImageResource(if (favorite.element == favoriteMarker) R.drawable.add_to_fav_heart else R.drawable.remove_from_fav)
                // The listener gets the Ref and the id. onFavoriteButtonClicked then deletes when
                // the marker is set and adds otherwise.
                holder.llAddToFav.setOnClickListener(SeriesCategoryClickListener(favorite, this, seriesID))
            }
            // This is bound whether or not a poster exists, with the lock decided above.
            holder.llMoreInfo.setOnClickListener(SeriesCategoriesSelectClickListener(this, shouldLockCatAllSeries))

            // The header item carries the category list used by the tiles.
            val seriesCategories: ArrayList<LiveStreamCategoryIdDBModel> = categoriesList[position].categoriesList
            // With no categories the tile row is hidden. With one, the first tile gets weight 2
            // and the second is hidden, so the first fills the row.
            if (seriesCategories.size == 0) {
                holder.llCategories.visibility = View.GONE
            } else if (seriesCategories.size == 1) {
                (holder.clCat1.layoutParams as LinearLayout.LayoutParams).weight = 2.0F
                holder.clCat2.visibility = View.GONE
            }
            // getOrNull leaves a tile's text unchanged when the list has fewer entries.
            seriesCategories.getOrNull(0)?.let { holder.tvCat1.text = it.liveStreamCategoryName }
            seriesCategories.getOrNull(1)?.let { holder.tvCat2.text = it.liveStreamCategoryName }
            // Each tile opens the see-all screen for its own index, with that tile's text as the
            // shared element.
            holder.clCat1.setOnClickListener(SeriesCategoriesHeaderClickListener(this, seriesCategories, holder))
            holder.clCat2.setOnClickListener(SeriesCategoriesHeaderAltClickListener(this, seriesCategories, holder))
            // The all-categories tile opens the full-screen popup listing every category.
            holder.clAllCat.setOnClickListener(SeriesCategoriesClickListener(this, seriesCategories))
        } catch (e: Exception) {
        }
    }

    /**
     * Empty or null text hides the view rather than showing a blank line.
     */
    private fun showIfNotEmpty(view: TextView, text: String?) {
        if (!text.isNullOrEmpty()) {
            view.text = text
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /** A category row: its name and count over its posters; the favourites row has no "see all". */
    private fun bindRow(holder: ViewHolder, position: Int) {
        val model = categoriesList[position]
        // The favourites row is the one whose id equals favoritesCategoryID.
        val isFavoritesRow = model.liveStreamCategoryID == favoritesCategoryID
        // For the favourites row the count is the number of series it holds, e.g. 4 favourites
        // show 4. Other rows show liveStreamCounter, or 0 when it is null.
        val total = if (isFavoritesRow) model.seriesList.size else model.liveStreamCounter ?: 0
        // The favourites row has no see-all screen, so its link is hidden.
        holder.tvSeeAll.visibility = if (isFavoritesRow) View.GONE else View.VISIBLE
        // Only index 1, the first row below the header, draws the bottom shadow.
        holder.vBottomShadow.visibility = if (position == 1) View.VISIBLE else View.GONE
        // The title is the name, a fixed opening text, the total and a closing bracket, e.g. name
        // + opening + 12 + ")".
        holder.tvCategoryName.text = model.liveStreamCategoryName + StringDecoder.decrypt("ScKit-55011716fda6dfb2aa9fb415be431ef5", "ScKit-769e723b9fb07cc6") + total + ")"
        try {
            // A new poster adapter is built on every bind, with an empty live list and this row's
            // series. A null currentIndexPosition throws inside the try, and the row is then left
            // with whatever adapter it had.
            val adapter = MoviesSeriesPosterAdapter(
                context, ArrayList<LiveStreamsDBModel>(), model.seriesList,
                StringDecryptor.decrypt("ScKit-9522558d182da73579c5372bad26116c", "ScKit-0be92dbbe947fd74"),
                StringDecryptor.decrypt("ScKit-3019bfd8eeb547995f3235c512a35e8d", "ScKit-b897b36a3fc28a06"),
                holder.tvCategoryName, lifecycle, firebaseDBReference, rootNode, model.currentIndexPosition!!
            )
            // The layout manager is replaced on every bind along with the adapter.
            holder.rvCategoriesAdapter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The shared pool must be set before the adapter, so the inner list draws its views
            // from it.
            holder.rvCategoriesAdapter.setRecycledViewPool(viewPool)
            holder.rvCategoriesAdapter.setHasFixedSize(true)
            holder.rvCategoriesAdapter.adapter = adapter
        } catch (e: Exception) {
        }
        // The bound position is only a fallback. onSeeAllClicked prefers the holder's current
        // adapter position, so the correct row opens even after rows are inserted above it.
        holder.tvSeeAll.setOnClickListener(SeriesCategoriesHolderClickListener(this, position, holder))
    }

    /**
     * Inserts the favourites row at index 1, or refreshes the one there, and tells the dashboard
     * which of its other lists to refresh.
     */
    fun addFavoritesInAdapter(modelC: SeriesModelClass, favoriteRowInsertedAtPosition: Int, favoritePresentInAdapter: String?, seriesTrailer: String?, favoriteRowInsertedAtIndex: Int) {
        // Nothing happens while the list is empty. Otherwise the header is taken to sit at index
        // 0.
        if (categoriesList.size > 0) {
            val dashboard = context as? DashboardActivity
            // If a favourites row is already at index 1, it is updated in place and only that item
            // is rebound.
            if (categoriesList.size > 1 && categoriesList[1].liveStreamCategoryID == favoritesCategoryID) {
                val previousFavoriteModel = categoriesList[1]
                previousFavoriteModel.liveStreamCategoryName = modelC.liveStreamCategoryName
                previousFavoriteModel.liveStreamCategoryID = modelC.liveStreamCategoryID
                previousFavoriteModel.seriesList = modelC.seriesList
                notifyItemChanged(1)
                // Only the value sent by SeriesFragment's favourites listener makes the dashboard
                // refresh its top picks, continue-watching and sub-adapter lists with the current
                // favourite ids.
                if (favoritePresentInAdapter == favoritesFromFragment) {
                    val ids = ArrayList<String>()
                    AppConst.seriesFavouritesList.forEach { ids.add(it.seriesID.toString()) }
                    dashboard?.notifyTopPicksAdapterAfterResumeSeries(ids)
                    dashboard?.notifyContinueWatchingSeriesAdapterAfterResume(ids)
                    dashboard?.notifySubAdapterWithStreamIDAfterResumeSeries()
                }
            } else {
                // Otherwise the new row goes right after the header, every category row moves down
                // by one, and the dashboard is told the row was inserted for the first time.
                categoriesList.add(1, modelC)
                notifyItemInserted(1)
                dashboard?.favoriteRowInsertedSeriesFirstTime(favoritePresentInAdapter)
            }
        }
    }

    /** Removes the favourites row (at the given position) when index 1 holds it. */
    fun removeFavoritesRowFromAdapter(favoriteRowRemovedAtPosition: Int, seriesTrailer: String?, favoriteRowRemovedAtIndex: Int) {
        // This acts only when index 1 holds the favourites row. The removal uses the passed
        // position and then redraws the whole list.
        if (categoriesList.size > 1 && categoriesList[1].liveStreamCategoryID == favoritesCategoryID) {
            categoriesList.removeAt(favoriteRowRemovedAtPosition)
            notifyDataSetChanged()
            (context as? DashboardActivity)?.favoriteRowRemovedSeries(favoriteRowRemovedAtIndex)
        }
    }

    /** Rebinds the first row with this category id. */
    fun notifyRowWithCategoryID(categoryID: String) {
        // Only the first matching row is rebound. An unknown id does nothing.
        val index = categoriesList.indexOfFirst { it.liveStreamCategoryID == categoryID }
        if (index >= 0) notifyItemChanged(index)
    }

    fun addLoadingFooter() {
        // The flag is set before the insert, so the new last item is typed as the footer when it
        // is bound.
        isLoadingAdded = true
        // An empty model stands in for the footer. Its type never matches headerType.
        categoriesList.add(SeriesModelClass())
        notifyItemInserted(categoriesList.size - 1)
    }

    fun removeLoadingFooter() {
        // The flag is cleared first, then the last item is removed on the assumption that it is
        // the footer. On an empty list removeAt throws, and the catch keeps the cleared flag.
        try {
            isLoadingAdded = false
            val position = categoriesList.size - 1
            categoriesList.removeAt(position)
            notifyItemRemoved(position)
        } catch (e: Exception) {
        }
    }

    /** Opens the see-all screen on one category, its name flowing from the given text view. */
    private fun openSeeAll(categoryID: String?, categoryName: String?, counter: Int?, sharedView: TextView) {
        val i = Intent(context, SeeAllActivity::class.java)
        i.putExtra(StringDecryptor.decrypt("ScKit-0c6a84e57cd6d69789e6faf272f6c66a", "ScKit-25065a8dda3bd4a1"), categoryID)
        i.putExtra(StringDecryptor.decrypt("ScKit-237516222621ef32995004923e9c5615", "ScKit-25065a8dda3bd4a1"), categoryName)
        // A null counter is sent as 0.
        i.putExtra(StringDecryptor.decrypt("ScKit-25a6559d334939571b97827f7e343a8b", "ScKit-25065a8dda3bd4a1"), counter ?: 0)
        i.putExtra(StringDecryptor.decrypt("ScKit-893130d84898a13acb0363bcb707f7bc", "ScKit-25065a8dda3bd4a1"), seriesType)
        // The ReflowText extras and the shared element let the category name animate into the
        // see-all screen.
        ReflowText.addExtras(i, ReflowText.ReflowableTextView(sharedView))
        // The text view is the scene transition's shared element, under a fixed transition name.
        val options = ActivityOptions.makeSceneTransitionAnimation(activity, sharedView, StringDecryptor.decrypt("ScKit-a925e885c2e1143d164c3eb87fa22095", "ScKit-7089fd4d0cc29708"))
        context.startActivity(i, options.toBundle())
    }

    /** A full-screen list of every category; the status bar is black while it shows. */
    private fun showCategoriesPopup(list: ArrayList<LiveStreamCategoryIdDBModel>) {
        // The view is inflated without a parent because the popup window hosts it.
        val view = LayoutInflater.from(context).inflate(R.layout.show_categories_popup, null)
        popupWindow = PopupWindow(context)
        // Showing and closing the popup fade over 400 ms each.
        popupWindow?.enterTransition = Fade().setDuration(400)
        popupWindow?.exitTransition = Fade().setDuration(400)
        popupWindow?.contentView = view
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        try {
            // The status bar turns black while the popup shows. applyThemeStatusBarColor restores
            // it from the dismiss listener.
            activity?.window?.statusBarColor = context.getColor(R.color.black)
        } catch (e: Exception) {
        }
        popupWindow?.isOutsideTouchable = true
        // The popup is focusable so it takes key input while shown.
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
        // This listener runs on every dismiss, whether from back, an outside tap or
        // dismissCategoriesPopup.
        popupWindow?.setOnDismissListener(SeriesCategoriesPopupDismissListener(this))

        val newCatList = ArrayList<CategoriesModel>()
        list.forEach {
            // Each field is turned into text by string concatenation. A null field becomes the
            // text "null".
            newCatList.add(CategoriesModel("" + it.liveStreamCategoryID, "" + it.liveStreamCategoryName, "" + it.liveStreamCounter))
        }
        view.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener(SeriesCategoriesClickListener2(this))
        view.findViewById<RecyclerView>(R.id.rv_categories)?.let {
            it.layoutManager = LinearLayoutManager(context)
            // popupWindow was assigned above, so the !! holds here. CategoriesAdapter gets the
            // popup so it can close it.
            it.adapter = CategoriesAdapter(context, newCatList, popupWindow!!, seriesType)
            it.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        }
    }

    /**
     * When the PIN dialog is cancelled, only the shade is removed.
     */
    override fun onCancelButtonPressed() {
        (context as? DashboardActivity)?.hideDialogShadow()
    }

    /**
     * When the PIN is accepted, the locked header's series opens.
     */
    override fun onSubmitButtonPressed() {
        proceedToSeriesInfoActivity()
    }

    /** Opens the info screen of the header's series, with the extras the poster adapter gives it. */
    private fun proceedToSeriesInfoActivity() {
        (context as? DashboardActivity)?.hideDialogShadow()
        try {
            // last() throws on an empty list. The catch then skips the launch, after the shade is
            // already hidden.
            val poster = AppConst.seriesFragmentPosterList.last()
            val intent = Intent(context, SeriesInfoActivity::class.java)
            // num is sent as a string, while streamID is sent in its own type.
            intent.putExtra(StringDecryptor.decrypt("ScKit-43239f75ffb612827c3d3e0f2b4c1506", "ScKit-493083c728ce4c18"), poster.num.toString())
            intent.putExtra(StringDecryptor.decrypt("ScKit-a42dd76158999c80f7bb79308d0af239", "ScKit-493083c728ce4c18"), poster.name)
            intent.putExtra(StringDecryptor.decrypt("ScKit-eddf3122558c6c263f08bf351eb04963", "ScKit-cdfdcadfc955a1e7"), poster.type)
            intent.putExtra(StringDecryptor.decrypt("ScKit-0c1c955888604b21dd358a8ad3e3fb7f", "ScKit-cdfdcadfc955a1e7"), poster.streamID)
            intent.putExtra(StringDecryptor.decrypt("ScKit-244a109acc275e030afb0b1c08484f75", "ScKit-cdfdcadfc955a1e7"), poster.cover)
            intent.putExtra(StringDecryptor.decrypt("ScKit-ac424843ef2e167a5b30c50dc25ff1f1", "ScKit-cdfdcadfc955a1e7"), poster.description)
            intent.putExtra(StringDecryptor.decrypt("ScKit-95e406eeec278d80ba4a7867d0ec60fb", "ScKit-cdfdcadfc955a1e7"), poster.cast)
            intent.putExtra(StringDecryptor.decrypt("ScKit-140349314de59a3768d155869ee32798", "ScKit-cdfdcadfc955a1e7"), poster.director)
            intent.putExtra(StringDecryptor.decrypt("ScKit-c66f602d2da3ab4025b3c5d7d7f3ecf0", "ScKit-b0bfd559a7b2c44c"), poster.genre)
            intent.putExtra(StringDecryptor.decrypt("ScKit-ebf652a066cb76d14c8ca7d5a1876a62", "ScKit-b0bfd559a7b2c44c"), poster.releaseDate)
            intent.putExtra(StringDecryptor.decrypt("ScKit-8a012d3728b81a6347bbccca1e6493f8", "ScKit-b0bfd559a7b2c44c"), poster.lastModified)
            intent.putExtra(StringDecryptor.decrypt("ScKit-8685baa7f6606d1c291bcdc57c463b60", "ScKit-b0bfd559a7b2c44c"), poster.rating)
            intent.putExtra(StringDecryptor.decrypt("ScKit-68da32751885cfd3adcb071569ad2f4f", "ScKit-b0bfd559a7b2c44c"), poster.categoryID)
            intent.putExtra(StringDecryptor.decrypt("ScKit-e1010e379dd1bccea98be3c77244779a", "ScKit-b0bfd559a7b2c44c"), poster.youtubeTrailer)
            intent.putExtra(StringDecryptor.decrypt("ScKit-83a3553f3e709cb5636a74397eb1b408", "ScKit-8bb8e8d31f6cf40c"), poster.backdropPath)
            // context is cast to Activity for the transition. A non-activity context throws into
            // the catch, and nothing opens.
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as Activity).toBundle())
        } catch (e: Exception) {
        }
    }

    /** Writes rootNode/PARENT_PATH_FAV/CHILD_PATH_SERIES/<seriesID> = the time in seconds. */
    private fun addFavoriteIntoFirebaseRealtimeDatabase(seriesID: String) {
        // The key is the series id and the value is the time in whole seconds, e.g. 12345678 ms
        // gives 12345. updateChildren merges, so other favourites stay.
        val childUpdates: MutableMap<String, Any> = HashMap()
        childUpdates[seriesID] = System.currentTimeMillis() / 1000
        // A null database reference skips the write without notice.
        firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)
            ?.updateChildren(childUpdates, object : DatabaseReference.CompletionListener {
                // The result is not checked. The header icon changes only on a later bind.
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {}
            })
    }

    private fun deleteFavoriteFromFirebaseRealtimeDatabase(seriesID: String) {
        // Only this series' child is deleted. The rest of the favourites node is untouched.
        firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)?.child(seriesID)
            ?.removeValue(object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {}
            })
    }

    class LoadingVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRootContainer: ConstraintLayout = itemView.findViewById(R.id.rootContainer)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCategoryName: TextView = itemView.findViewById(R.id.category_name)
        var rvCategoriesAdapter: RecyclerView = itemView.findViewById(R.id.mainRecyclerView)
        var tvSeeAll: TextView = itemView.findViewById(R.id.tv_see_all)
        var vBottomShadow: View = itemView.findViewById(R.id.v_bottom_shadow)
    }

    class ViewHolderHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
        var tvMovieName2: TextView = itemView.findViewById(R.id.tv_movie_name_2)
        var ivMovieName: ImageView = itemView.findViewById(R.id.iv_movie_name)
        var sliderContainerRatingDuration: LinearLayout = itemView.findViewById(R.id.slider_container_rating_duration)
        var sliderContainerGenreDirector: LinearLayout = itemView.findViewById(R.id.slider_container_genre_director)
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
    }

    /**
     * Entry points used by the listener classes. Each one takes the adapter explicitly.
     */
    companion object {
        @JvmStatic
        fun onAllCategoriesClicked(adapter: SeriesCategoriesAdapter, items: ArrayList<LiveStreamCategoryIdDBModel>, view: View?) {
            adapter.showCategoriesPopup(items)
        }

        @JvmStatic
        fun dismissCategoriesPopup(adapter: SeriesCategoriesAdapter, view: View?) {
            // Does nothing if no popup has been shown yet.
            adapter.popupWindow?.dismiss()
        }

        @JvmStatic
        fun onFirstCategoryClicked(adapter: SeriesCategoriesAdapter, items: ArrayList<LiveStreamCategoryIdDBModel>, holder: ViewHolderHeader, view: View?) {
            // Reached only from the first tile, which stays hidden when no categories exist.
            adapter.openSeeAll(items[0].liveStreamCategoryID, items[0].liveStreamCategoryName, items[0].liveStreamCounter, holder.tvCat1)
        }

        @JvmStatic
        fun onSecondCategoryClicked(adapter: SeriesCategoriesAdapter, items: ArrayList<LiveStreamCategoryIdDBModel>, holder: ViewHolderHeader, view: View?) {
            // Reached only from the second tile, which is visible only with two or more
            // categories.
            adapter.openSeeAll(items[1].liveStreamCategoryID, items[1].liveStreamCategoryName, items[1].liveStreamCounter, holder.tvCat2)
        }

        @JvmStatic
        fun onSeeAllClicked(adapter: SeriesCategoriesAdapter, position: Int, holder: ViewHolder, view: View?) {
            // NO_POSITION, when the holder is not attached or is being removed, falls back to the
            // position captured at bind time.
            val currentPosition = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: position
            val model = adapter.categoriesList[currentPosition]
            adapter.openSeeAll(model.liveStreamCategoryID, model.liveStreamCategoryName, model.liveStreamCounter, holder.tvCategoryName)
        }

        /** The popup has closed: the status bar takes the theme's background colour again. */
        @JvmStatic
        fun applyThemeStatusBarColor(adapter: SeriesCategoriesAdapter) {
            try {
                val typedValue = TypedValue()
                // With resolveRefs true, a non-zero resourceId means the attribute points to a
                // colour resource. Otherwise data holds the colour value directly.
                adapter.context.theme.resolveAttribute(android.R.attr.colorBackground, typedValue, true)
                val color = if (typedValue.resourceId != 0) adapter.context.getColor(typedValue.resourceId) else typedValue.data
                adapter.activity?.window?.statusBarColor = color
            } catch (e: Exception) {
            }
        }

        /** A locked header asks for the parental PIN first (the answer comes to onSubmitButtonPressed). */
        @JvmStatic
        fun onMoreInfoClicked(adapter: SeriesCategoriesAdapter, shouldLockCatAllSeries: Boolean, view: View?) {
            // An unlocked header opens the info screen at once. A locked one shows the dashboard
            // shade and the PIN dialog, with this adapter as the callback.
            if (!shouldLockCatAllSeries) {
                adapter.proceedToSeriesInfoActivity()
            } else {
                (adapter.context as? DashboardActivity)?.showDialogShadow()
                Common.showPasswordDialog(adapter.context, adapter, adapter.lifecycle)
            }
        }

        /** The header's heart: removes the series from the favourites when it is one, else adds it. */
        @JvmStatic
        fun onFavoriteButtonClicked(favorite: Ref.ObjectRef<String>, adapter: SeriesCategoriesAdapter, seriesID: String, view: View?) {
            // Whether to delete or add depends only on the marker set at the last bind, not on a
            // fresh check of AppConst.seriesFavouritesList.
            if (favorite.element == adapter.favoriteMarker) {
                adapter.deleteFavoriteFromFirebaseRealtimeDatabase(seriesID)
            } else {
                adapter.addFavoriteIntoFirebaseRealtimeDatabase(seriesID)
            }
        }
    }
}
