/*
 * Holds the adapter, row position, index holder, view holder and blocked flag captured at bind
 * time, and hands a long press with the pressed view to LivePosterAdapter.onItemLongClick.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import kotlin.jvm.internal.Ref

class LivePosterLongClickListener(
val adapter: LivePosterAdapter,
val position: Int,
val indexRef: Ref.IntRef,
val holder: LivePosterAdapter.ViewHolder,
val isBlocked: Boolean
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // The returned Boolean tells Android whether the long press was consumed.
        return LivePosterAdapter.onItemLongClick(adapter, position, indexRef, holder, isBlocked, view)
    }
}
