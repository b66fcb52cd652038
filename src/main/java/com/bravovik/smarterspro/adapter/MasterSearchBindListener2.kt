package com.bravovik.smarterspro.adapter

import android.view.View

import kotlin.jvm.internal.Ref

class MasterSearchBindListener2(
    private val isStreamBlocked: Ref.BooleanRef,
    private val holder: MasterSearchAdapter.ViewHolder
) : f3.g_2.b_2 {
    /**
     * Any load result is handled only by onError and onSuccess; this callback and onStart just
     * pass through to the defaults.
     */
    override fun onCancel(request: f3.g_2) {
        super.onCancel(request)
    }

    /**
     * If the image fails, the secondary title text stands in for it, unless the stream is blocked.
     */
    override fun onError(request: f3.g_2, error: f3.e_2) {
        super.onError(request, error)
        try {
            // The value is read from the shared ref at callback time, not captured when the
            // listener was built.
            if (!isStreamBlocked.element) {
                holder.tvMovieNameSecondary?.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }

    override fun onStart(request: f3.g_2) {
        super.onStart(request)
    }

    override fun onSuccess(request: f3.g_2, result: f3.r_2) {
        super.onSuccess(request, result)
        try {
            // Any exception is swallowed, so this callback never throws.
            if (!isStreamBlocked.element) {
                holder.tvMovieNameSecondary?.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }
}
