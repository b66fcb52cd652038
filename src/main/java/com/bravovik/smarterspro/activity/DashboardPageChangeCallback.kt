/*
 * Watches the dashboard ViewPager2 and, when a scroll comes to rest, reads the paging and loading
 * state kept on DashboardActivity to decide whether the dashboard header should give way to the
 * live fragment's header.
 */
package com.bravovik.smarterspro.activity

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bravovik.smarterspro.adapter.DashboardAdapter
import com.bravovik.smarterspro.fragment.LiveFragment

class DashboardPageChangeCallback(private val dashboard: DashboardActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Once scrolling settles on page 3 with every fragment loaded, hide the dashboard header and show the live one
        if (state == ViewPager2.SCROLL_STATE_IDLE && dashboard.currentPageIndex == 3 && dashboard.fullyLoadedCounter == dashboard.totalFragments) {
            // Expects the adapter item at liveTabIndex to be a LiveFragment, since the plain as
            // cast throws otherwise.
            val liveFragment = (dashboard.myAdapter?.getItem(dashboard.liveTabIndex) as LiveFragment)
            // With an empty live list nothing changes, so the dashboard header stays visible.
            if (liveFragment.liveList.size > 0) {
                (dashboard.context as? DashboardActivity)?.hideHeader()
                (dashboard.myAdapter?.getItem(dashboard.liveTabIndex) as LiveFragment).showHeaderFragment()
            }
        }
    }
}
