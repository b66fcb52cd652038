/*
 * Backs a ViewPager2 with fragments added in order through addFragment, and each page position is
 * that fragment's index in the list.
 */
package com.bravovik.smarterspro.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class DashboardAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()
    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than a new one. A position past the list's end
        // throws.
        return fragmentList.get(position)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    fun getItem(currentItem: Int): Fragment {
        // Uses the same index lookup as createFragment.
        return fragmentList.get(currentItem)
    }
}
