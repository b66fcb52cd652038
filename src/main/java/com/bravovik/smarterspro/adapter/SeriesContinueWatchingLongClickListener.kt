/*
 * Hands a long press on a continue-watching series poster to
 * SeriesContinueWatchingPosterAdapter.onRowLongClick along with the row's position, item box, view
 * holder and blocked flag.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import kotlin.jvm.internal.Ref

class SeriesContinueWatchingLongClickListener(
val adapter: SeriesContinueWatchingPosterAdapter,
val position: Int,
val itemRef: Ref.ObjectRef<ContinueWatchingMoviesSeriesClass>,
val holder: SeriesContinueWatchingPosterAdapter.ViewHolder,
val isBlocked: Boolean
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // The handler's Boolean is returned to Android; true marks the long press as consumed.
        return SeriesContinueWatchingPosterAdapter.onRowLongClick(adapter, position, itemRef, holder, isBlocked, view)
    }
}
