/*
 * Sends a long press on a search row to MasterSearchAdapter.onItemLongClick with the values
 * captured at bind time plus the pressed view.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import kotlin.jvm.internal.y_2
import kotlin.jvm.internal.z_2

class MasterSearchLongClickListener(
val adapter: MasterSearchAdapter,
val position: Int,
val indexRef: z_2,
val holder: MasterSearchAdapter.ViewHolder,
val valueRef: y_2
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // The handler's Boolean goes back to Android to say whether the press was consumed.
        return MasterSearchAdapter.onItemLongClick(adapter, position, indexRef, holder, valueRef, view)
    }
}
