/*
 * Clears the in-memory movie recent list, then either goes on to series deletion when the series
 * checkbox is ticked, or refreshes the counts, hides the shadow and dismisses the dialog with a
 * toast.
 */
package com.bravovik.smarterspro.activity

import android.view.View
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common

internal class DeleteMoviesRecentlyWatchedCallback(
    val dialog: SettingsActivity.CustomDialogBox,
    private val activity: SettingsActivity
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        AppConst.movieRecentList.clear()
        // With series ticked, this branch neither dismisses the dialog nor shows a toast here; it
        // only starts the series deletion.
        if (dialog.cbSeries?.isChecked!!) {
            dialog.deleteSeriesRecentlyWatchedFromFirebase()
        } else {
            dialog.bindLiveMovieSeriesCount()
            activity.getContinueWatchingCount()

            activity.binding?.viewDialogShadow?.visibility = View.GONE
            dialog.dismiss()
            Common.showToast(
                dialog.context,
                activity.resources.getString(R.string.watching_history_cleared_successfully)
            )
        }
    }
}
