/*
 * Holds one stored password entry with its id, user detail, password, user id and status, and
 * renders it as text.
 */
package com.bravovik.smarterspro.model

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Every constructor property, id included, feeds the generated equals, hashCode and copy.
 */
data class PasswordDBModel(
    var id: Int? = 0,
    var userDetail: String = "",
    var userPassword: String? = "",
    var userId: Int? = 0,
    var passwordStatus: String? = ""
) {
    override fun toString(): String {
        // Fields follow declaration order between decrypted labels; any null one prints as null.
        return StringDecryptor.decrypt("ScKit-0e8fa8e01372a7c98407c33732d624f7a8ace10ddbb524b0418561eba34a8dca",
"ScKit-f2a0d3b90c9f54d5") + id + StringDecryptor.decrypt("ScKit-db6ea08377cc4bff4944fee500168032",
"ScKit-f2a0d3b90c9f54d5") + userDetail + StringDecryptor.decrypt("ScKit-6b7e650364b64e9dfe233ce18d28bc45",
"ScKit-f2a0d3b90c9f54d5") + userPassword + StringDecryptor.decrypt("ScMyy-xd6zq703d8f7t08726w3f1l0i3658p1o",
"ScKit-f2a0d3b90c9f54d5") + userId + StringDecryptor.decrypt("ScKit-26edd3bf3bcf8bc34ee007edf81cbd1860c9494202a7ef58ac580711949bf46f",
"ScKit-f2a0d3b90c9f54d5") + passwordStatus + ")"
    }
}
