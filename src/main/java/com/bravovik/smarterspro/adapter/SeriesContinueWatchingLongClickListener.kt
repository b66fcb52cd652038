package com.bravovik.smarterspro.adapter

import android.view.View
import kotlin.jvm.internal.b0_2

/**
 * The long-click result comes straight from onRowLongClick. Position, itemRef and isBlocked keep
 * their values from bind time.
 */
class SeriesContinueWatchingLongClickListener(
val adapter: SeriesContinueWatchingPosterAdapter,
val position: Int,
val itemRef: b0_2,
val holder: SeriesContinueWatchingPosterAdapter.ViewHolder,
val isBlocked: Boolean
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        return SeriesContinueWatchingPosterAdapter.onRowLongClick(adapter, position, itemRef, holder, isBlocked, view)
    }
}
