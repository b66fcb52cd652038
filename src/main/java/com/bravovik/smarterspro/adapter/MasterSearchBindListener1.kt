/*
 * Coil image-request listener that toggles the holder's secondary title text from the image
 * outcome: it is shown when the load fails and hidden when it succeeds, unless the shared blocked
 * flag is set. The flag is a Ref.BooleanRef, so each callback reads its value at that moment
 * rather than at construction. The start and cancel hooks only defer to the interface defaults.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import kotlin.jvm.internal.Ref

class MasterSearchBindListener1(
    private val isStreamBlocked: Ref.BooleanRef,
    private val holder: MasterSearchAdapter.ViewHolder
) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    override fun onError(request: ImageRequest, error: ErrorResult) {
        super.onError(request, error)
        // Any exception from the view update is caught here, so it does not propagate back into
        // Coil's listener dispatch.
        try {
            // While the flag is true, the text keeps whatever visibility it already had.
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
            if (!isStreamBlocked.element) {
                holder.tvMovieNameSecondary?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }
}
