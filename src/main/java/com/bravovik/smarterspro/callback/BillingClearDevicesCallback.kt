package com.bravovik.smarterspro.callback

/** The licence server's answer to clearing the purchase account's devices. */
class BillingClearDevicesCallback {
    val result: String? = null
    val sc: String? = null
    val message: String? = null
}
