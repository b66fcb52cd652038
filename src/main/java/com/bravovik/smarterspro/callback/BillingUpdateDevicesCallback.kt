package com.bravovik.smarterspro.callback

/** The licence server's answer to replacing one of the purchase account's devices with this one. */
class BillingUpdateDevicesCallback {
    val result: String? = null
    val sc: String? = null
    val message: String? = null
}
