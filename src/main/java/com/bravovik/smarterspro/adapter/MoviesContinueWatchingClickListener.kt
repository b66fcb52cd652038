/*
 * Routes a click on a continue-watching movie poster to
 * MoviesContinueWatchingPosterAdapter.onItemClick with the position, item holder and blocked flag
 * fixed when the row was bound.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import kotlin.jvm.internal.b0_2

class MoviesContinueWatchingClickListener(
val adapter: MoviesContinueWatchingPosterAdapter,
val position: Int,
val itemRef: b0_2,
val isBlocked: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        MoviesContinueWatchingPosterAdapter.onItemClick(adapter, position, itemRef, isBlocked, view)
    }
}
