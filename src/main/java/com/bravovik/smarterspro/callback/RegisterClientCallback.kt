package com.bravovik.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** The licence server's answer to a new purchase account: data holds the account. */
class RegisterClientCallback {
    val result: String? = null
    val sc: String? = null
    val message: String? = null
    val data: Data? = null

    class Data {
        @SerializedName("clientid")
        val clientId: Int? = null
    }
}
