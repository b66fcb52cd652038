package com.bravovik.smarterspro.interfaces

import com.bravovik.smarterspro.callback.BillingAddOrderCallback
import com.bravovik.smarterspro.callback.BillingCheckGPACallback
import com.bravovik.smarterspro.callback.BillingClearDevicesCallback
import com.bravovik.smarterspro.callback.BillingGetDevicesCallback
import com.bravovik.smarterspro.callback.BillingIsPurchasedCallback
import com.bravovik.smarterspro.callback.BillingLoginClientCallback
import com.bravovik.smarterspro.callback.BillingUpdateDevicesCallback
import com.bravovik.smarterspro.callback.RegisterClientCallback

/** Interim: named by MyAccountActivity; interfaces/BillingInterface (issue 10) replaces it when it comes into the build. */
interface BillingInterface {
    fun atStart()
    fun atProcess()
    fun onFailed(error: String?)
    fun onFinish()
    fun loginClientResponse(callback: BillingLoginClientCallback?)
    fun checkGPAResponse(callback: BillingCheckGPACallback?)
    fun updateDevice(callback: BillingUpdateDevicesCallback?)
    fun registerClientResponse(callback: RegisterClientCallback?)
    fun getDevices(callback: BillingGetDevicesCallback?)
    fun clearDevicesResponse(callback: BillingClearDevicesCallback?)
    fun isPurchasedResponse(callback: BillingIsPurchasedCallback?)
    fun addOrderResponse(callback: BillingAddOrderCallback?)
}
