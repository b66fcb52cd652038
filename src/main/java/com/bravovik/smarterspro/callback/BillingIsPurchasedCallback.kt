package com.bravovik.smarterspro.callback

/** The licence server's answer to a check of the purchase account's order. */
class BillingIsPurchasedCallback {
    val result: String? = null
    val sc: String? = null
    val message: String? = null
}
