/*
 * Turns search box edits into debounced searches: each edit resets the selected tab; non-empty
 * text hides tabs and lists behind a shimmer and schedules a database search, while empty text
 * interrupts searching and clears results.
 */
package com.bravovik.smarterspro.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class MasterSearchTextWatcher(private val activity: MasterSearchActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            activity.currentlySelectedTab = ""
            if (s?.length!! > 0) {
                try {
                    activity.showShimmer()
                    activity.hideAllRecycleviews()
                    activity.binding?.containerTabs?.visibility = View.GONE
                    activity.cancelJobIfRunningAlready()
                    // Dropping every pending post first means only the last edit within 500 ms
                    // searches, so three quick keystrokes run one search.
                    activity.handlerSearch.removeCallbacksAndMessages(null)
                } catch (ignored: Exception) {

                }
                // Debounce: search only after typing pauses for 500 ms
                activity.handlerSearch.postDelayed({ activity.getSearchRecordsFromDB(s.toString()) }, 500)
            } else {
                activity.interruptSearch = true
                activity.clearMasterSearchResults(true)
            }
        } catch (ignored: Exception) {
            
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
