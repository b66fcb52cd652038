/*
 * Routes a click on an episode in the player list to
 * SeriesEpisodesPlayerAdapter.dispatchEpisodeClick, passing the row position, the bind-time
 * holders and the clicked view.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import kotlin.jvm.internal.Ref

class SeriesEpisodesPlayerClickListener(
val adapter: SeriesEpisodesPlayerAdapter,
val position: Int,
val indexRef: Ref.IntRef,
val titleRef: Ref.ObjectRef<String>,
val urlRef: Ref.ObjectRef<String>,
val imageRef: Ref.ObjectRef<String>,
val nameRef: Ref.ObjectRef<String>,
val flagRef: Ref.BooleanRef,
val itemRef: Ref.ObjectRef<GetEpisdoeDetailsCallback>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The argument order must match dispatchEpisodeClick's signature, since several arguments
        // share the type Ref.ObjectRef<String>.
        SeriesEpisodesPlayerAdapter.dispatchEpisodeClick(adapter, position, indexRef, titleRef, urlRef, imageRef, nameRef, flagRef, itemRef, view)
    }
}
