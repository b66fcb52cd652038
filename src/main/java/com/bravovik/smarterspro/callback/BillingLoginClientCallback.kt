package com.bravovik.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** The licence server's answer to a login to the purchase account: data holds the account. */
class BillingLoginClientCallback {
    val result: String? = null
    val sc: String? = null
    val message: String? = null
    val data: Data? = null

    class Data {
        @SerializedName("clientid")
        val clientId: Int? = null

        @SerializedName("is_paid")
        val isPaid: Boolean? = null
    }
}
