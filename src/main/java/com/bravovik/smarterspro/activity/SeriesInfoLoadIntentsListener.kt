/*
 * Coil image request listener whose start, cancel, success and error callbacks only delegate to
 * the interface defaults, adding no behaviour.
 */
package com.bravovik.smarterspro.activity

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class SeriesInfoLoadIntentsListener : ImageRequest.Listener {
    override fun onStart(task: ImageRequest) {
        super.onStart(task)
    }

    override fun onCancel(task: ImageRequest) {
        super.onCancel(task)
    }

    override fun onSuccess(
        task: ImageRequest,
        result: SuccessResult
    ) {
        super.onSuccess(task, result)
    }

    override fun onError(
        task: ImageRequest,
        error: ErrorResult
    ) {
        super.onError(task, error)
    }
}
