/*
 * Sends a click on a continue-watching series poster to
 * SeriesContinueWatchingPosterAdapter.onRowClick with the bind-time position, item holder and
 * blocked flag.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import kotlin.jvm.internal.Ref

class SeriesContinueWatchingClickListener(
val adapter: SeriesContinueWatchingPosterAdapter,
val position: Int,
val itemRef: Ref.ObjectRef<ContinueWatchingMoviesSeriesClass>,
val isBlocked: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        SeriesContinueWatchingPosterAdapter.onRowClick(adapter, position, itemRef, isBlocked, view)
    }
}
