package com.bravovik.smarterspro.adapter

import android.view.View
import kotlin.jvm.internal.b0_2

/**
 * Position, itemRef and isBlocked are captured when the listener is built. onRowClick receives
 * them unchanged.
 */
class SeriesContinueWatchingClickListener(
val adapter: SeriesContinueWatchingPosterAdapter,
val position: Int,
val itemRef: b0_2,
val isBlocked: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        SeriesContinueWatchingPosterAdapter.onRowClick(adapter, position, itemRef, isBlocked, view)
    }
}
