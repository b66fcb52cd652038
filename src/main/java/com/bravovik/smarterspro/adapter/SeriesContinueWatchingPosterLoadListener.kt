package com.bravovik.smarterspro.adapter

import android.graphics.Bitmap
import android.view.View

/**
 * Shows the secondary title when the poster fails to load and hides it once the bitmap arrives.
 * Blocked streams leave the title's visibility untouched.
 */
class SeriesContinueWatchingPosterLoadListener(
    private val isStreamBlocked: Boolean,
    private val holder: SeriesContinueWatchingPosterAdapter.ViewHolder
) : c5.e_2<Bitmap> {

    override fun onLoadFailed(
        e: n4.q_2?,
        model: Any?,
        target: d5.h_2<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {

        if (!isStreamBlocked) {
            holder.tvMovieNameSecondary?.visibility = View.VISIBLE
        }

        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: d5.h_2<Bitmap>?,
        dataSource: l4.a_2,
        isFirstResource: Boolean
    ): Boolean {

        // An exception while hiding the title is swallowed, so this callback still returns false.
        try {
            if (!isStreamBlocked) {
                holder.tvMovieNameSecondary?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }

        return false
    }
}
