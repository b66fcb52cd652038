package com.bravovik.smarterspro.activity

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import coil.request.ImageRequest
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.databinding.ActivitySeriesInfoBinding
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface

class SeriesInfoActivity : BaseActivity(), View.OnClickListener, SearchTVShowsInterface,
    SeriesInterface {
    private var streamType: String? = null
    private var seriesID: String? = null
    private var lastModified: String? = null
    internal var categoryID: String? = null
    private var num: String? = null
    private var title: String? = null
    private var director: String? = null
    private var genre: String? = null
    private var plot: String? = null
    private var cover: String? = null
    private var indexPosition: String? = null
    private var releaseDate: String? = null
    private var seriesRating: String? = null
    private var backdrop: String? = null
    private var binding: ActivitySeriesInfoBinding? = null
    private var fade_in: Animation? = null
    /**
     * An empty string means no trailer. It is never left null, and the click listener relies on
     * that.
     */
    internal var youtubeTrailer: String = ""

    /**
     * Each extra is read only when its key is present, so a missing key leaves the field null and
     * its view as the layout set it. View updates go through binding?. and do nothing until
     * binding is assigned.
     */
    private fun loadIntentsData() {
        if (intent != null) {
            val coverKey = StringDecryptor.decrypt("ScKit-a03288d9ba63faa43d7fb70f619cfa9c","ScKit-c201358e39eb2ba6")
            if (intent.hasExtra(coverKey)) {
                cover =
                    intent.getStringExtra(coverKey)
            }
            val numKey = StringDecryptor.decrypt("ScKit-7008aa38c29935f9318fceed06b8fa87","ScKit-c201358e39eb2ba6")
            if (intent.hasExtra(numKey)) {
                num =
                    intent.getStringExtra(numKey)
            }
            val titleKey = StringDecryptor.decrypt("ScKit-d9def3c8d045e6fa84f769648241e6ae","ScKit-c201358e39eb2ba6")
            if (intent.hasExtra(titleKey)) {
                title =
                    intent.getStringExtra(titleKey)
                binding?.tvMovieName?.text = title
            }
            val streamTypeKey = StringDecryptor.decrypt("ScKit-342b13587623cbadfbd792569a215976","ScKit-c201358e39eb2ba6")
            if (intent.hasExtra(streamTypeKey)) {
                streamType =
                    intent.getStringExtra(streamTypeKey)
            }
            val seriesIdKey = StringDecryptor.decrypt("ScKit-c4bf0e901a73d5a5ba52c8a9e587f2cc","ScKit-c201358e39eb2ba6")
            if (intent.hasExtra(seriesIdKey)) {
                seriesID =
                    intent.getStringExtra(seriesIdKey)
            }
            val lastModifiedKey = StringDecryptor.decrypt("ScKit-5892c1f2de4a657c154cb0679f3bf609","ScKit-c201358e39eb2ba6")
            if (intent.hasExtra(lastModifiedKey)) {
                lastModified =
                    intent.getStringExtra(lastModifiedKey)
            }
            val categoryIdKey = StringDecryptor.decrypt("ScKit-83e4234af365810d45d8d4439c1a12d3","ScKit-c6670c5d163b1b44")
            if (intent.hasExtra(categoryIdKey)) {
                categoryID =
                    intent.getStringExtra(categoryIdKey)
            }
            val indexPositionKey = StringDecryptor.decrypt("ScKit-dbba04da2770bb25d2ddd84202f85452","ScKit-c6670c5d163b1b44")
            if (intent.hasExtra(indexPositionKey)) {
                indexPosition =
                    intent.getStringExtra(indexPositionKey)
            }
            val plotKey = StringDecryptor.decrypt("ScKit-41dd7107db615156783e579cd65e0e08","ScKit-c6670c5d163b1b44")
            if (intent.hasExtra(plotKey)) {
                plot =
                    intent.getStringExtra(plotKey)
                // An empty plot hides the text with INVISIBLE, which keeps its layout space. A
                // null value fails the == true test and takes the else branch, so the view is not
                // hidden.
                if (plot?.isEmpty() == true) {
                    plot = ""
                    binding?.tvMovieDesc?.text = ""
                    binding?.tvMovieDesc?.visibility = View.INVISIBLE
                } else {
                    binding?.tvMovieDesc?.text = plot
                }
            }
            val directorKey = StringDecryptor.decrypt("ScKit-acdd0ab98b1c0e03d4b674028857993d","ScKit-0ff5c4d5be18fafc")
            if (intent.hasExtra(directorKey)) {
                director =
                    intent.getStringExtra(directorKey)
                // Only the director row is toggled between VISIBLE and INVISIBLE here, never GONE,
                // so surrounding rows keep their positions.
                if (director?.isEmpty() == true) {
                    director = ""
                    binding?.tvDirectedBy?.text = ""
                    binding?.clDirectedBy?.visibility = View.INVISIBLE
                } else {
                    binding?.tvDirectedBy?.text = director
                    binding?.clDirectedBy?.visibility = View.VISIBLE
                }
            }
            val genreKey = StringDecryptor.decrypt("ScKit-9cac220beeb349a2bb728ef40e9582f8","ScKit-0ff5c4d5be18fafc")
            if (intent.hasExtra(genreKey)) {
                genre =
                    intent.getStringExtra(genreKey)
                if (genre?.isEmpty() == true) {
                    genre = ""
                    binding?.tvGenre?.text = ""
                    binding?.clGenre?.visibility = View.INVISIBLE
                } else {
                    binding?.tvGenre?.text = genre.toString()
                    binding?.clGenre?.visibility = View.VISIBLE
                }
            }
            val releaseDateKey = StringDecryptor.decrypt("ScKit-0c3e3549a66ced2184c6bbb0db79aa2c","ScKit-c942bf8ccdc48965")
            if (intent.hasExtra(releaseDateKey)) {
                releaseDate =
                    intent.getStringExtra(releaseDateKey)
                if (releaseDate?.isEmpty() == true) {
                    releaseDate = ""
                    binding?.tvReleaseDate?.text = ""
                    binding?.tvReleaseDate?.visibility = View.INVISIBLE
                } else {
                    binding?.tvReleaseDate?.text = releaseDate.toString()
                    binding?.tvReleaseDate?.visibility = View.VISIBLE
                }
            }
            val seriesRatingKey = StringDecryptor.decrypt("ScKit-66b6f97bd2225b9a33403879d21e4a5d","ScKit-7e3ee2f20d8955ae")
            if (intent.hasExtra(seriesRatingKey)) {
                seriesRating =
                    intent.getStringExtra(seriesRatingKey)
                // A null or non-numeric rating throws inside the try and falls back to 0 stars,
                // e.g. "8.4" gives 4.2 but "N/A" gives 0.
                try {
                    // The rating bar shows half of the series rating
                    binding?.ratingBar?.rating = seriesRating!!.toFloat() / 2
                } catch (e1: Exception) {
                    binding?.ratingBar?.rating = 0f
                }
            }
            val backdropKey = StringDecryptor.decrypt("ScKit-563544e9f3a2790d316762b2f3dce436","ScKit-7e3ee2f20d8955ae")
            if (intent.hasExtra(backdropKey)) {
                backdrop =
                    intent.getStringExtra(backdropKey)
                try {
                    // Both null checks come before the !! uses below, so those calls cannot throw
                    // on a missing binding or slider.
                    if (null != binding) {
                        if (binding?.ivDashboardSlider != null) {
                            val imgLoader12 = u2.a_2.a(
                                binding!!.ivDashboardSlider.context
                            )

                            val builder = f3.g_2.a_2(binding!!.ivDashboardSlider.context).e(backdrop)
                                .q(binding!!.ivDashboardSlider)
                            builder.j(R.drawable.shape_default_theme_color_bg)
                            builder.g(R.drawable.shape_default_theme_color_bg)
                            builder.h(R.drawable.shape_default_theme_color_bg)
                            builder.p(g3.h_2.FILL)
                            builder.d(750)
                            builder.b(false)
                            builder.a(true)
                            builder.i(LoadIntentsDataListener())
                            imgLoader12.a(builder.c())
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            val youtubeTrailerKey = StringDecryptor.decrypt("ScKit-4d08091b2714e05b26011203a8c752de","ScKit-c8ddb12732d2cd83")
            if (intent.hasExtra(youtubeTrailerKey)) {
                try {
                    youtubeTrailer =
                        intent.getStringExtra(youtubeTrailerKey).toString()
                    // The play icon is only made visible and clickable for a non-empty trailer
                    // value. Anything else stores "" so the click listener's isNotEmpty check
                    // fails.
                    if (youtubeTrailer.length > 0) {
                        binding?.ivPlayIcon?.animation = fade_in
                        binding?.ivPlayIcon?.visibility = View.VISIBLE
                        // The listener reads youtubeTrailer from the activity when clicked, not
                        // the value at this moment.
                        binding?.ivPlayIcon?.setOnClickListener(SeriesInfoClickListener(this))
                    } else {
                        youtubeTrailer = ""
                    }
                } catch (e: Exception) {
                    youtubeTrailer = ""
                }
            }
        }
    }

    /**
     * It overrides nothing, so every callback keeps the interface's default behaviour.
     */
    private class LoadIntentsDataListener : ImageRequest.Listener

    /**
     * It holds a nullable reference to the activity and checks it on every click before use.
     */
    private class SeriesInfoClickListener (var activity: SeriesInfoActivity?) :
        View.OnClickListener {
        override fun onClick(v: View) {
            try {
                if (null != activity) {
                    // This is re-checked at click time because youtubeTrailer is a mutable field.
                    if (activity!!.youtubeTrailer.isNotEmpty()) {
                        val intent = Intent(activity, YoutubePlayerActivity::class.java)
                        intent.putExtra(
                            StringDecryptor.decrypt("ScKit-83d87f892fd2cb479f0aa34b7c803bc1","ScKit-b3cd554dcfe91099"),
                            activity!!.youtubeTrailer
                        )
                        // The current title is forwarded with the trailer. It may be null if no
                        // title extra was given.
                        intent.putExtra(
                            StringDecryptor.decrypt("ScKit-d9def3c8d045e6fa84f769648241e6ae","ScKit-b3cd554dcfe91099"),
                            activity!!.title
                        )
                        activity!!.startActivity(intent)
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }


}
