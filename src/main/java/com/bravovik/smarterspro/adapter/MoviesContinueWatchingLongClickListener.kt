/*
 * Passes a long press on a continue-watching movie poster, with its bind-time position, item
 * holder, view holder and blocked flag, to MoviesContinueWatchingPosterAdapter.onItemLongClick.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import kotlin.jvm.internal.b0_2

class MoviesContinueWatchingLongClickListener(
val adapter: MoviesContinueWatchingPosterAdapter,
val position: Int,
val itemRef: b0_2,
val holder: MoviesContinueWatchingPosterAdapter.ViewHolder,
val isBlocked: Boolean
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Android treats a true result as the long press being consumed.
        return MoviesContinueWatchingPosterAdapter.onItemLongClick(adapter, position, itemRef, holder, isBlocked, view)
    }
}
