package com.bravovik.smarterspro.callback

import com.bravovik.smarterspro.pojo.BillingDeviceInfo

/** The licence server's list of the purchase account's devices. */
class BillingGetDevicesCallback {
    val result: String? = null
    val sc: String? = null
    val message: String? = null
    val data: List<BillingDeviceInfo>? = null
}
