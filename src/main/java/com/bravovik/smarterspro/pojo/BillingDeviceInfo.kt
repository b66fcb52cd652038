package com.bravovik.smarterspro.pojo

/** One device of the purchase account, as the licence server lists it. */
class BillingDeviceInfo {
    val devicename: String? = null
    val mac: String? = null
}
