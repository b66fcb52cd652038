/*
 * Glide drawable listener that switches the header between an image title and a text title:
 * success shows ivMovieName and hides tvMovieName2, and failure does the reverse. Unlike the
 * bitmap listener, no blocked flag is consulted. Both callbacks return false, so Glide still
 * applies the drawable or its failure handling to the target.
 */
package com.bravovik.smarterspro.adapter

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MovieCategoriesBindDrawableListener(
    private val holder: MovieCategoriesAdapter.ViewHolderHeader
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        holder.tvMovieName2.visibility = View.GONE
        holder.ivMovieName.visibility = View.VISIBLE
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Both views are set in each callback, so afterward exactly one of the two is visible.
        holder.tvMovieName2.visibility = View.VISIBLE
        holder.ivMovieName.visibility = View.GONE
        return false
    }

}
