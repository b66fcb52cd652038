package com.bravovik.smarterspro.callback

/** The licence server's answer to an order added to the purchase account. */
class BillingAddOrderCallback {
    val result: String? = null
    val sc: String? = null
    val message: String? = null
}
