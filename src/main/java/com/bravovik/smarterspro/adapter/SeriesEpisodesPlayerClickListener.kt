package com.bravovik.smarterspro.adapter

import android.view.View
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.z_2

/**
 * Position and refs are fixed when the listener is built. They go unchanged, with the clicked
 * view, to dispatchEpisodeClick.
 */
class SeriesEpisodesPlayerClickListener(
val adapter: SeriesEpisodesPlayerAdapter,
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
        SeriesEpisodesPlayerAdapter.dispatchEpisodeClick(adapter, position, indexRef, titleRef, urlRef, imageRef, nameRef, flagRef, itemRef, view)
    }
}
