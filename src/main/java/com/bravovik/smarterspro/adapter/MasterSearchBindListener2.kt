/*
 * Coil image-request listener with the same behavior as MasterSearchBindListener1: a failed load
 * makes tvMovieNameSecondary visible and a successful one hides it. Neither change happens while
 * the shared Ref.BooleanRef flag is true, and that flag is read fresh on every callback.
 * Exceptions from the visibility change are caught.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import kotlin.jvm.internal.Ref

class MasterSearchBindListener2(
    private val isStreamBlocked: Ref.BooleanRef,
    private val holder: MasterSearchAdapter.ViewHolder
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    override fun onError(request: ImageRequest, error: ErrorResult) {
        super.onError(request, error)
        try {
            if (!isStreamBlocked.element) {
                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }

    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        try {
            // On success, the flag is checked again at this point, so a change made after the
            // request started still takes effect.
            if (!isStreamBlocked.element) {
                holder.tvMovieNameSecondary?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }
}
