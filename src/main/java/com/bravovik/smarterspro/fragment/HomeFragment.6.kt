package com.bravovik.smarterspro.fragment

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.databinding.FragmentHomeBinding
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.utils.AppConst

class HomeFragment : Fragment(), View.OnClickListener, CustomKeyboardCallbackListener {

    var binding: FragmentHomeBinding? = null
    private var homeSliderList: List<RecentMoviesInfoModel?>? = null
    private var fadeIn: Animation? = null

    private var slideLeft: Animation? = null

    /**
     * Refreshes the info panel and favourite icon for the slider item at
     * viewpager2Slider.currentItem. Any exception is swallowed, so a failure midway leaves the
     * views as far as they were updated.
     */
    fun checkFavExists(isStaticSlider: Boolean) {
        var deviceMediaType = StringDecoder.decode(
            "ScKit-6c1b8ae83e9e284e40b2fecfb549a637",
            "ScKit-9c091438a055cdc0"
        )
        val tvMediaType = StringDecoder.decode(
            "ScKit-322191323bca9c1a5e4bb9e008f4d64c",
            "ScKit-9c091438a055cdc0"
        )
        try {
            var streamtype = ""
            var favExists = ""
            // A null or empty list returns before any view changes, so the panel keeps showing
            // whatever it showed before.
            if (homeSliderList == null) {
                return
            }
            if (homeSliderList!!.size <= 0)
                return
            // Every lookup below re-reads currentItem, so all fields come from the item selected
            // at the time of each read. A null binding throws here and ends in the outer catch.
            val streamid = homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.streamID
            streamtype = homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.type.toString()
            val name = homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.name.toString()
            val movieNameFilePath =
                AppConst.TMDB_IMAGE_BASE_URL_SMALL + homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.tmdbMovieNameFilePath
            try {
                // A smallest width of 600dp or more selects the TV layout. A missing context makes
                // dm!! throw, which is caught, so the default media type is kept.
                val dm = context?.resources?.configuration?.smallestScreenWidthDp
                if (dm!! >= 600) {
                    deviceMediaType = tvMediaType
                }
            } catch (e: java.lang.Exception) {
            }
            if (deviceMediaType == tvMediaType) {
                // A static slider skips the entrance animation and leaves llMovieInfo visibility
                // as it was.
                if (!isStaticSlider) {
                    binding!!.llMovieInfo.visibility = View.VISIBLE
                    binding!!.llMovieInfo.startAnimation(slideLeft)
                }
            } else {
                if (!isStaticSlider) {
                    binding!!.llMovieInfo.startAnimation(fadeIn)
                    binding!!.llMovieInfo.visibility = View.VISIBLE
                }
            }

            // The text name is filled in but hidden. It is shown only when the title image cannot
            // be used.
            binding!!.tvMovieName.text = name
            binding!!.tvMovieName.visibility = View.GONE

            if (deviceMediaType == tvMediaType) {
                try {
                    // On the TV layout the title image replaces the text name. Both callbacks
                    // return false, so Glide still delivers the result or error to ivMovieName
                    // itself.
                    Glide.with(this)
                        .asDrawable()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .load(movieNameFilePath)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Safe calls are used because the callback can run after binding
                                // has been cleared.
                                binding?.tvMovieName?.visibility = View.VISIBLE
                                binding?.ivMovieName?.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding?.tvMovieName?.visibility = View.GONE
                                binding?.ivMovieName?.visibility = View.VISIBLE
                                return false
                            }
                        })
                        .into(binding!!.ivMovieName)
                } catch (e: java.lang.Exception) {
                    binding!!.tvMovieName.visibility = View.VISIBLE
                    binding!!.ivMovieName.visibility = View.GONE
                }

                binding!!.sliderContainerGenreDirector.visibility = View.VISIBLE

            } else {

                // The phone layout shows neither the title image nor the text name.
                binding!!.sliderContainerGenreDirector.visibility = View.GONE
                binding!!.ivMovieName.visibility = View.GONE
                binding!!.tvMovieName.visibility = View.GONE
            }
            binding!!.sliderContainerRatingDuration.visibility = View.VISIBLE
            // The rating is shown only when it is non-null, non-empty and not equal to the decoded
            // placeholder value. Comparisons use ignoreCase = false, so they are case-sensitive.
            if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating.equals(
                    "", false
                ) && homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating != StringDecoder.decode(
                    "ScKit-9a3fcc235fb2b0f0097e8f278b888834",
                    "ScKit-4f90e962dd66b920"
                )
            ) {
                // A one-character rating gets the decoded suffix appended. For example, "7"
                // becomes "7" followed by the suffix. Longer ratings are shown unchanged.
                if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating?.length == 1) {
                    binding?.sliderTvRating?.text =
                        StringBuilder().append(homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating)
                            .append(
                                StringDecoder.decode(
                                    "ScKit-e183e426476e8f1d110087a232385d0b",
                                    "ScKit-4f90e962dd66b920"
                                )
                            ).toString()
                } else {
                    binding?.sliderTvRating?.text =
                        homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.rating
                }
                binding?.containerSliderTvRating?.visibility = View.VISIBLE
            } else {
                binding?.containerSliderTvRating?.visibility = View.GONE
            }

            val typeSeries = StringDecoder.decode(
                "ScKit-f2874d713b8e15cdc4235a5de97f629d",
                "ScKit-dfef1ada74a084ce"
            )
            val typeMovie = StringDecoder.decode(
                "ScKit-83e7c084469f8d7fbc7bd48c098f804f",
                "ScKit-dfef1ada74a084ce"
            )
            // Types other than movie or series leave sliderTvDuration untouched, so it keeps the
            // previous item's text and visibility.
            if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.type != null && homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.type.equals(
                    typeMovie,
                    false
                )
            ) {
                //movie
                if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.duration != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.duration.equals(
                        "",
                        false
                    )
                ) {
                    binding?.sliderTvDuration?.text =
                        homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.duration
                    binding?.sliderTvDuration?.visibility = View.VISIBLE
                } else {
                    binding?.sliderTvDuration?.visibility = View.GONE
                }
            } else if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.type != null && homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.type.equals(
                    typeSeries,
                    false
                )
            ) {
                //series
                if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.seasons == 0) {
                    binding?.sliderTvDuration?.visibility = View.GONE
                } else if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.seasons == 1) {
                    binding?.sliderTvDuration?.text =
                        StringBuilder().append(homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.seasons)
                            .append(" ").append(resources.getString(R.string.season_number))
                            .toString()
                    binding?.sliderTvDuration?.visibility = View.VISIBLE
                } else {
                    binding?.sliderTvDuration?.text =
                        StringBuilder().append(homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.seasons)
                            .append(" ").append(resources.getString(R.string.season_numbers))
                            .toString()
                    binding?.sliderTvDuration?.visibility = View.VISIBLE
                }
            }
            if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.releaseDate != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.releaseDate.equals(
                    "",
                    false
                )
            ) {
                binding?.sliderTvReleaseDate?.text =
                    homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.releaseDate
                binding?.sliderTvReleaseDate?.visibility = View.VISIBLE
            } else {
                binding?.sliderTvReleaseDate?.visibility = View.GONE
            }

            // Genre and director appear only on the TV layout. On the phone layout they keep their
            // earlier state.
            if (deviceMediaType == tvMediaType) {
                if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.genre != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.genre.equals(
                        "",
                        false
                    )
                ) {
                    binding?.sliderTvGenre?.text =
                        homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.genre
                    binding?.sliderTvGenre?.visibility = View.VISIBLE
                    binding?.sliderTvGenreTitle?.visibility = View.VISIBLE
                } else {
                    binding?.sliderTvGenre?.visibility = View.GONE
                    binding?.sliderTvGenreTitle?.visibility = View.GONE
                }
                if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.director != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.director.equals(
                        "",
                        false
                    )
                ) {
                    binding?.sliderTvDirector?.text =
                        homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.director
                    binding?.sliderTvDirector?.visibility = View.VISIBLE
                    binding?.sliderTvDirectorTitle?.visibility = View.VISIBLE
                } else {
                    // A missing director uses INVISIBLE rather than GONE, so its space in the
                    // layout is kept, unlike a missing genre.
                    binding?.sliderTvDirector?.visibility = View.INVISIBLE
                    binding?.sliderTvDirectorTitle?.visibility = View.INVISIBLE
                }
            }
            if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.videoQualityName != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.videoQualityName.equals(
                    "",
                    false
                )
            ) {
                binding?.tvVideoQualityName?.text =
                    homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.videoQualityName
                binding?.tvVideoQualityName?.visibility = View.VISIBLE
            } else {
                binding?.tvVideoQualityName?.visibility = View.GONE
            }
            if (homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.audioQualityName != null && !homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.audioQualityName.equals(
                    "",
                    false
                )
            ) {
                binding?.tvAudioQualityName?.text =
                    homeSliderList!![binding?.viewpager2Slider?.currentItem!!]?.audioQualityName
                binding?.tvAudioQualityName?.visibility = View.VISIBLE
            } else {
                // A missing audio quality keeps its space (INVISIBLE), while a missing video
                // quality collapses (GONE).
                binding?.tvAudioQualityName?.visibility = View.INVISIBLE
            }
            val addedToFav = StringDecoder.decode(
                "ScKit-12f47110901861dd9252aad20796dcf4",
                "ScKit-82681dc931cbcee3"
            )
            // streamtype is the item's type converted with toString(), so a null type matches
            // neither branch and the favourite icon is left unchanged.
            if ((streamtype == typeMovie)) {
                var favExists = ""
                for (model in AppConst.movieFavouritesList) {
                    // Movie favourites are matched on streamId directly. Series favourites are
                    // matched on seriesID converted to a string.
                    if (model.streamId == streamid) {
                        favExists = addedToFav
                        break
                    }
                }
                // A match shows add_to_fav_heart, and no match shows remove_from_fav.
                if (favExists == addedToFav) {
                    binding?.ivAddToFav?.setImageResource(R.drawable.add_to_fav_heart)
                } else {
                    binding?.ivAddToFav?.setImageResource(R.drawable.remove_from_fav)
                }

            } else if ((streamtype == typeSeries)) {
                for (model in AppConst.seriesFavouritesList) {
                    if (model.seriesID.toString() == streamid) {
                        favExists = addedToFav
                        break
                    }
                }
                if (favExists == addedToFav) {
                    binding!!.ivAddToFav.setImageResource(R.drawable.add_to_fav_heart)
                } else {
                    binding!!.ivAddToFav.setImageResource(R.drawable.remove_from_fav)
                }

            }
        } catch (e: Exception) {
        }


    }


}
