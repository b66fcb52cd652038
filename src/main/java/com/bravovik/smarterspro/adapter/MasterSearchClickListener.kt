/*
 * Keeps the values captured when a search row is bound and, on click, passes them with the clicked
 * view to MasterSearchAdapter.onItemClick.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import kotlin.jvm.internal.y_2
import kotlin.jvm.internal.z_2

class MasterSearchClickListener(
val valueRef: y_2,
val adapter: MasterSearchAdapter,
val position: Int,
val indexRef: z_2
) : View.OnClickListener {

    override fun onClick(view: View) {
        MasterSearchAdapter.onItemClick(valueRef, adapter, position, indexRef, view)
    }
}
