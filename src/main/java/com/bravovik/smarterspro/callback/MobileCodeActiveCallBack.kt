package com.bravovik.smarterspro.callback

/** The activation panel's answer to an activation code sent from this device. */
class MobileCodeActiveCallBack {
    val result: String? = null
    val sc: String? = null
    val message: String? = null
}
