/*
 * Glide bitmap listener for a header view holder: success hides tvMovieName, and failure shows it
 * unless the stream is blocked. The blocked flag is a plain Boolean, fixed when the listener is
 * built.
 */
package com.bravovik.smarterspro.adapter

import android.graphics.Bitmap
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MovieCategoriesBindBitmapListener(
    private val isStreamBlocked: Boolean,
    private val holder: MovieCategoriesAdapter.ViewHolderHeader
) : RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The text is hidden on success whatever the blocked flag says.
        holder.tvMovieName.visibility = View.GONE
        // Returning false lets Glide go on to deliver the bitmap to the target itself.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        if (!isStreamBlocked)
            holder.tvMovieName.visibility = View.VISIBLE
        // Returning false lets Glide carry on with its usual failure handling for the target.
        return false
    }

}
