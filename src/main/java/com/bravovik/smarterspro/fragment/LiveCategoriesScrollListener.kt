package com.bravovik.smarterspro.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the live page for its next page of category rows once the last row (the loading footer)
 * comes into view, unless a page is loading or the last one is shown.
 */
class LiveCategoriesScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: LiveFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (fragment.isLoadingPage || fragment.isLastPageReached) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            fragment.isLoadingPage = true
            fragment.currentPage += 1
            fragment.nextPageDataFetch()
        }
    }
}
