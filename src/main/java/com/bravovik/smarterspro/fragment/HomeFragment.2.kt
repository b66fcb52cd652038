package com.bravovik.smarterspro.fragment

import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.adapter.MoviesTopAddedPosterAdapter
import com.bravovik.smarterspro.adapter.SeriesTopAddedPosterAdapter
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.databinding.FragmentHomeBinding

class HomeFragment : Fragment(), View.OnClickListener, CustomKeyboardCallbackListener {

    // GLOBAL VARIABLES AND CALLBACKS
    private var sliderSlideDelay: Int = 1000
    private var blockedPositions = ArrayList<Int>()
    var binding: FragmentHomeBinding? = null
    private var handler: Handler? = null
    private lateinit var runnable: Runnable
    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null

    private var adapterRecentlyAddedMovies: MoviesTopAddedPosterAdapter? = null
    private var adapterRecentlyAddedSeries: SeriesTopAddedPosterAdapter? = null

    /**
     * ↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_↓_
     * ↓                    DATA OBSERVERS                                          ↓
     * ↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_↑_
     */
    private fun observeRecyclerviewTopAddedMovies() {
        // A host that is not DashboardActivity, or a missing view lifecycle, throws here. The
        // catch then hides the section instead of crashing.
        try {
            (context as DashboardActivity).viewModelClass.recentlyAddedVODList.observe(
                viewLifecycleOwner
            ) {
                // Only a non-null empty list counts as empty. A null list takes the else branch.
                if (it?.size == 0) {
                    // The no-content screen needs both flags, whichever observer reports empty
                    // second.
                    emptyMovies = true
                    hideMoviesTopAddedSection()
                    // checking series empty state
                    if (emptySeries) {
                        binding?.clContentContainer?.visibility = View.GONE
                        binding?.containerNoContent?.visibility = View.VISIBLE
                    }
                } else {
                    // Any non-empty update brings the content back, even if the other section is
                    // empty.
                    binding?.containerNoContent?.visibility = View.GONE
                    binding?.clContentContainer?.visibility = View.VISIBLE
                    adapterRecentlyAddedMovies?.updateDataSet(it)
                }
            }
        } catch (_: Exception) {
            hideMoviesTopAddedSection()
        }
    }

    private fun observeRecyclerviewTopAddedSeries() {
        try {
            (context as DashboardActivity).viewModelClass.recentlyAddedSeriesList.observe(
                viewLifecycleOwner
            ) {
                if (it?.size == 0) {
                    emptySeries = true
                    hideSeriesTopAddedSection()
                    // checking movies empty state
                    if (emptyMovies) {
                        binding?.clContentContainer?.visibility = View.GONE
                        binding?.containerNoContent?.visibility = View.VISIBLE
                    }
                } else {
                    binding?.containerNoContent?.visibility = View.GONE
                    binding?.clContentContainer?.visibility = View.VISIBLE
                    adapterRecentlyAddedSeries?.updateDataSet(it)
                }
            }
        } catch (_: Exception) {
            hideSeriesTopAddedSection()
        }
    }

    private fun onInfinitePageChangeCallback(listSize: Int) {
        // listSize is captured when the callback is registered. The wrap targets above use that
        // value even if the slider's list changes later.
        binding?.viewpager2Slider?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // 2 analyze if the user is sliding
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // The visibility check lets the fade play only on the change from shown to
                    // hidden, not on every drag.
                    if (binding?.llMovieInfo?.visibility != View.GONE) {
                        binding?.llMovieInfo?.startAnimation(fadeOut)
                        binding?.llMovieInfo?.visibility = View.GONE
                    }
                    // Dragging clears every pending post on this handler, including the auto-slide
                    // runnable, so the pager does not advance under the user's finger. The idle
                    // branch posts it again.
                    handler?.removeCallbacksAndMessages(null)
                }


                // 3 slider came to rest
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    /**
                     * 4 show the lock overlay on blocked positions
                     */
                    if (blockedPositions.isNotEmpty()) {
                        // If binding is null, currentItem is null and never matches a blocked
                        // position.
                        val isBlocked = blockedPositions.contains(binding?.viewpager2Slider?.currentItem)
                        val tag = StringDecoder.decode(
                            "ScKit-95fa7d526f6827f67f4c9af06220b7ea",
                            "ScKit-13cd8753dbe1ecf3"
                        )
                        if (isBlocked) {
                            Log.e(
                                tag,
                                StringDecoder.decode(
                                    "ScKit-bef0e6f10c9afc0b0e88751c34d6db9c",
                                    "ScKit-13cd8753dbe1ecf3"
                                )
                            )
                            // Fading only on a visibility change keeps the lock animation from
                            // replaying on each rest.
                            if (binding?.containerLock?.visibility != View.VISIBLE) {
                                binding?.containerLock?.startAnimation(fadeIn)
                                binding?.containerLock?.visibility = View.VISIBLE
                            }

                        } else {
                            if (binding?.containerLock?.visibility != View.GONE) {
                                binding?.containerLock?.startAnimation(fadeOut)
                                binding?.containerLock?.visibility = View.GONE
                            }
                            Log.e(
                                tag,
                                StringDecoder.decode(
                                    "ScKit-d3b2874244b6828a9982f4dec06485aa3a7ebb0b74551fd6b94889da95d5d0c1",
                                    "ScKit-13cd8753dbe1ecf3"
                                )
                            )
                        }
                    }


                    // 4 analyze de like/fav state of item
                    checkFavExists(false)
                    // 3 restart slider auto slide
                    handler?.postDelayed(runnable, sliderSlideDelay.toLong())
                    // INFINITE SCROLL CODE
                    val currentPosition = binding?.viewpager2Slider?.currentItem
                    // Idle on the last page jumps without animation to page 1, and idle on page 0
                    // jumps to page listSize - 2. For example, with listSize 6, resting on page 5
                    // moves to 1 and resting on page 0 moves to 4, so the two end pages are never
                    // left showing.
                    if (currentPosition == listSize - 1) {
                        binding?.viewpager2Slider?.setCurrentItem(1, false)
                    } else if (currentPosition == 0) {
                        binding?.viewpager2Slider?.setCurrentItem(listSize - 2, false)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

            }
        })
    }


}
