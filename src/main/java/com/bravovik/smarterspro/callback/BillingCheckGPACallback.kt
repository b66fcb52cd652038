package com.bravovik.smarterspro.callback

/** The licence server's answer to a check of a Google Play purchase. */
class BillingCheckGPACallback {
    val result: String? = null
    val sc: String? = null
    val message: String? = null
}
