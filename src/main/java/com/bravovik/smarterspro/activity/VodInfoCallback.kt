/*
 * Provides a Coil image-request listener that can be attached to loads. Because every override
 * only calls super, start, success, error and cancel events pass through with no added handling.
 */
package com.bravovik.smarterspro.activity

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Each callback keeps the listener interface's default behaviour.
 */
class VodInfoCallback : ImageRequest.Listener {
    override fun onCancel(call: ImageRequest) { super.onCancel(call) }
    override fun onError(call: ImageRequest, error: ErrorResult) { super.onError(call, error) }
    override fun onStart(call: ImageRequest) { super.onStart(call) }
    override fun onSuccess(call: ImageRequest, response: SuccessResult) { super.onSuccess(call, response) }
}
