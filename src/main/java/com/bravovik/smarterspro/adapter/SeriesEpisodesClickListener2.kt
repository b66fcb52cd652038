/*
 * On click of an episode row, forwards the position and the index, title, url, image, name, flag
 * and item holders captured at bind time to SeriesEpisodesAdapter.onBindViewHolderClick.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.z_2

class SeriesEpisodesClickListener2(
val adapter: SeriesEpisodesAdapter,
val position: Int,
val indexRef: z_2,
val titleRef: b0_2,
val urlRef: b0_2,
val imageRef: b0_2,
val nameRef: b0_2,
val flagRef: a0_2,
val itemRef: b0_2
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The clicked view is passed last, after the bind-time values.
        SeriesEpisodesAdapter.onBindViewHolderClick(adapter, position, indexRef, titleRef, urlRef, imageRef, nameRef, flagRef, itemRef, view)
    }
}
