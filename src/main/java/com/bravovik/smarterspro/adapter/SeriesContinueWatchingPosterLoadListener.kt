/*
 * Glide listener for a continue-watching series poster bitmap that toggles the secondary title
 * text: shown when the image fails to load and hidden once it arrives, both only when the stream
 * is not blocked.
 */
package com.bravovik.smarterspro.adapter

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SeriesContinueWatchingPosterLoadListener(
    private val isStreamBlocked: Boolean,
    private val holder: SeriesContinueWatchingPosterAdapter.ViewHolder
) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {

        // For a blocked stream, the text's visibility is left as it was.
        if (!isStreamBlocked) {
            holder.tvMovieNameSecondary?.visibility = View.VISIBLE
        }

        // Returning false lets Glide go on with its usual failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        // Any exception from changing visibility is caught and ignored, so the bitmap is still
        // delivered.
        try {
            if (!isStreamBlocked) {
                holder.tvMovieNameSecondary?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }

        // False lets Glide still set the bitmap on the target.
        return false
    }
}
