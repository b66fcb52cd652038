/*
 * Binds a wrap-around image slider in which each position shows either a fixed overlay drawable or
 * a movie picture loaded with Glide. When the picture fails to load, the movie name is shown
 * instead. Both input lists are padded with their last item in front and their first item at the
 * end. onBindViewHolder reads the same index from both padded lists, so the two inputs must be the
 * same length.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.fragment.HomeFragment
import com.bravovik.smarterspro.model.RecentMoviesInfoModel

import strings.protection.runtime.text.decoding.core.StringDecoder

class HomeFragmentSliderAdapter(
    var originalList: ArrayList<String>,
    var parentContext: Context?,
    homeSliderListTemp: List<RecentMoviesInfoModel>,
    var homeFragment: HomeFragment
) :
    RecyclerView.Adapter<HomeFragmentSliderAdapter.Pager2ViewHolder>() {

    // The last item is put in front and the first item at the end so the slider can wrap around
    val list: List<String> =
        listOf(originalList.last()) + originalList + listOf(originalList.first())

    /**
     * Padded the same way as list so that index i points to the same slide in both. For example,
     * [A,B,C] becomes [C,A,B,C,A]. Both inputs must be non-empty, because last() and first() throw
     * on an empty list.
     */
    private val homeSliderList: List<RecentMoviesInfoModel> =
        listOf(homeSliderListTemp.last()) + homeSliderListTemp + listOf(homeSliderListTemp.first())

    /**
     * Holds the poster image and the name label, which is only meant to be seen when the image
     * fails to load.
     */
    inner class Pager2ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var picture: ImageView = itemView.findViewById(R.id.picture)
        var tvMovieName: TextView = itemView.findViewById(R.id.tv_movie_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Pager2ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_fragment_slider_adapter, parent, false)
        // The view is inflated with attachToRoot set to false because the RecyclerView attaches it
        // itself.
        return Pager2ViewHolder(view)
    }

    override fun onBindViewHolder(holder: Pager2ViewHolder, @SuppressLint("RecyclerView") i: Int) {
        // When parentContext is null, nothing is bound and the recycled holder keeps its earlier
        // content.
        parentContext?.let { context ->
            val builder = if (list[i] == StringDecoder.decode(
                    "ScKit-4be396caeb9872628ebe11001adc92ec",
                    "ScKit-2a7248162a1349d5"
                )
            ) {
                // Positions whose list entry matches the decoded marker get the overlay drawable,
                // left untransformed, and their name label is not touched.
                Glide.with(context).load(R.drawable.poster_overlay)
                    .apply(RequestOptions().dontTransform())
            } else {
                var imageUrl: String? = ""
                try {
                    // A null configuration or width counts as 0, so it falls into the cover
                    // branch.
                    val smallestScreenWidthDp =
                        context.resources?.configuration?.smallestScreenWidthDp
                    // Wide screens (600dp and up) show the backdrop, others the cover
                    imageUrl = if ((smallestScreenWidthDp ?: 0) >= 600) {
                        homeSliderList[i].backdropPath
                    } else {
                        homeSliderList[i].cover
                    }
                } catch (e: Exception) {
                    // Any exception while reading the configuration falls back to the cover image.
                    imageUrl = homeSliderList[i].cover
                }
                holder.tvMovieName.text = homeSliderList[i].name
                Glide.with(context).asBitmap().load(imageUrl).apply(RequestOptions().centerCrop())
                    .listener(object : RequestListener<Bitmap?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.tvMovieName.visibility = View.VISIBLE
                            // Returning false lets Glide still apply its own failure handling to
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Once the bitmap is ready, the picture carries the slide and the name
                            // label is hidden.
                            holder.tvMovieName.visibility = View.GONE
                            return false
                        }
                    })
            }
            // Both builder branches end here, so each bind starts a new request for this
            // ImageView.
            builder.into(holder.picture)
        }
    }

    override fun getItemCount(): Int {
        // The count includes the two padding entries, so three movies give five positions.
        return list.size
    }

    fun getHomeSliderListTemp(): ArrayList<RecentMoviesInfoModel> {
        // Returns the padded list, not the constructor argument, so it has two more entries than
        // the input.
        return homeSliderList as ArrayList<RecentMoviesInfoModel>
    }
}
