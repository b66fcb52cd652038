package com.bravovik.smarterspro.fragment

import android.os.Handler
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.adapter.HomeFragmentSliderAdapter
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.FragmentHomeBinding
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.util.HashMap

class HomeFragment : Fragment(), View.OnClickListener, CustomKeyboardCallbackListener {

    var binding: FragmentHomeBinding? = null

    var firebaseDBReference: DatabaseReference? = null
    var liveStreamDBHandler: LiveStreamDBHandler? = null
    lateinit var rootNode: String

    private var homeSliderListTemp: ArrayList<RecentMoviesInfoModel>? = null
    private var homeSliderList: List<RecentMoviesInfoModel>? = null
    private var handler: Handler? = Handler()
    private var runnable: Runnable? = null
    private var sliderSlideDelay = 5000
    private var blockedPositions: ArrayList<Int> = ArrayList()
    private var PageImages: ArrayList<String>? = null
    private var pagerAdapter: HomeFragmentSliderAdapter? = null
    private fun setUpAdapters() {
        pagerAdapter =
            HomeFragmentSliderAdapter(PageImages!!, context, homeSliderListTemp!!, this)
        binding?.viewpager2Slider?.adapter = pagerAdapter
        // Starting at 1 rather than 0 means the first automatic advance is a plain one-step move,
        // since advanceSlider treats 0 as a wrap point.
        binding?.viewpager2Slider?.currentItem = 1

        var pages = pagerAdapter?.list
        homeSliderList = pagerAdapter?.homeSliderListTemp
        for (item in pages!!) {
            // Remember the positions of matching pages
            if (item == EncodedStrings.decode(
                    "ScKit-73a379e0fa6ee381169914f8b1a6ae4a",
                    "ScKit-9c90129a76545b4b"
                )
            ) {
                // indexOf returns the first match, so repeated matching values all record that
                // same first index.
                blockedPositions.add(pages.indexOf(item))
            }
            Log.e(
                EncodedStrings.decode(
                    "ScKit-243b51e8cf471f7f672835b3ebb1c856",
                    "ScKit-9c90129a76545b4b"
                ), item.toString()
            )
        }

        // The count is two more than the image count, so 3 images give 5.
        onInfinitePageChangeCallback(PageImages!!.size + 2)
        runnable = Runnable { advanceSlider(this) }
        // The slide is posted once, 5000 ms later. advanceSlider does not post it again.
        handler?.postDelayed(runnable!!, sliderSlideDelay.toLong())

    }

    companion object {

        // Moves the slider one page on, wrapping around at both ends
        private fun advanceSlider(fragmentTestingFragment: HomeFragment) {
            val position = fragmentTestingFragment.binding?.viewpager2Slider?.currentItem
            if (position == 5) {
                fragmentTestingFragment.binding?.viewpager2Slider?.currentItem = 2
            } else if (position == 0) {
                fragmentTestingFragment.binding?.viewpager2Slider?.currentItem = 5
            } else {
                // With no binding, position is null and the else branch is reached. This check
                // skips the step instead of reaching the !! on a null item.
                if (fragmentTestingFragment.binding?.viewpager2Slider != null) {
                    fragmentTestingFragment.binding?.viewpager2Slider?.setCurrentItem(
                        fragmentTestingFragment.binding?.viewpager2Slider?.currentItem!!
                                + 1
                    )
                }
            }
            // Passing null clears every pending callback and message on this handler, not only the
            // slider runnable.
            fragmentTestingFragment.handler?.removeCallbacksAndMessages(null)

        }
    }



    fun showContinueWatchingSeriesRecyclerviewPreview() {
        binding?.tvContinueWatchingSeries?.visibility = View.VISIBLE
        binding?.rvContinueWatchingSeries?.visibility = View.VISIBLE
    }

    fun addFavoriteIntoFirebaseRealtimeDatabase(streamId: String, type: String) {
            try {
                var reference: DatabaseReference? = null
                if (type == EncodedStrings.decode(
                        "ScKit-f26bee5dc3615a99882e2a48e922423d",
                        "ScKit-9c091438a055cdc0"
                    )
                ) {
                    // Only the first decoded type value selects the movies path. Every other type,
                    // including unknown ones, is written under the series path.
                    reference = firebaseDBReference?.child(
                        rootNode
                    )?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)

                } else reference = firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_SERIES)

                val userMap: HashMap<String, Any> = HashMap()
                // The value is whole seconds, so 1700000000123 ms is stored as 1700000000.
                userMap[streamId] = System.currentTimeMillis() / 1000


                // updateChildren merges this one key into the node and leaves sibling entries
                // untouched. The completion ignores its error argument, so the icon changes even
                // if the write fails.
                reference?.updateChildren(userMap) { _, _ ->
                    binding?.ivAddToFav?.setImageResource(R.drawable.add_to_fav_heart)
                    // Type is checked again here to pick the matching in-memory list. A type
                    // matching neither branch leaves both lists as they are.
                    if (type == EncodedStrings.decode(
                            "ScKit-c4dc2a18941f855ea99c137664e06039",
                            "ScKit-02a92cdf5b5047da"
                        )
                    ) {
                        var movieItemAlreadyExist = false
                        if (AppConst.movieFavouritesList.isEmpty()) {

                        } else {
                            for (item in AppConst.movieFavouritesList) {
                                // The match is on stream id, so a repeated add of the same stream
                                // does not create a second entry.
                                if ((item as LiveStreamsDBModel).streamId == streamId) {
                                    movieItemAlreadyExist = true
                                    break
                                }
                            }
                            if (movieItemAlreadyExist) {

                            } else {

                                AppConst.movieFavouritesList.add(
                                    Common.liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                                        streamId,
                                        EncodedStrings.decode(
                                            "ScKit-cf055effbe2bd41512f1455298d74650",
                                            "ScKit-02a92cdf5b5047da"
                                        )
                                    )!!
                                )
                            }
                        }

                    } else if (type == EncodedStrings.decode(
                            "ScKit-7472f4fb4a005c007c77e794bd5dc57b",
                            "ScKit-02a92cdf5b5047da"
                        )
                    ) {

                        var seriesItemAlreadyExist = false
                        if (AppConst.seriesFavouritesList.isEmpty()) {

                        } else {
                            for (item in AppConst.seriesFavouritesList) {
                                if ((item as SeriesDBModel).seriesID.toString() == streamId) {
                                    seriesItemAlreadyExist = true
                                    break
                                }
                            }
                            if (seriesItemAlreadyExist) {

                            } else {
                                AppConst.seriesFavouritesList.add(
                                    Common.liveStreamDBHandler?.getSeriesStreamsWithSeriesId(
                                        streamId
                                    )!!
                                )
                            }
                        }
                    }

                }
            } catch (e: Exception) {

            }
    }

    fun addRemoveFavoriteButtonClicked(streamId: String) {
        AppConst.shouldCheckFavoriteStatusInMovies = true
    }
}
