/*
 * Holds one saved login entry with its portal, playlist type and icon, and renders it as text.
 * Only the constructor properties take part in the generated equals, hashCode and copy.
 */
package com.bravovik.smarterspro.model

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Since id sits in the body, entries that differ only in id compare equal, and copy() yields an
 * entry whose id is 0.
 */
data class MultiUserDBModel(
    var name: String? = "",
    var username: String? = "",
    var password: String? = "",
    var magportal: String? = "",
    var type: String? = "",
    var m3uType: String? = "",
    var magportal2: String? = "",
    var loggedInUsing: String? = "",
    var playlistIcon: String = ""
) {
    /** The row id in MultiUserDBHandler's users table. */
    var id: Int = 0

    override fun toString(): String {
        // Joins decrypted label pieces with each constructor property in declaration order and
        // leaves id out; a null property prints as the text null.
        return StringDecryptor.decrypt("ScKit-f0bb409b87f9fc511976b34df00b2aa37a364f3d98b1b5930e400b02ea437e17",
"ScKit-e685507390ed2781") + name + StringDecryptor.decrypt("ScKit-4e264a14aea4509cbb6c00e4ee146b9c",
"ScKit-e685507390ed2781") + username + StringDecryptor.decrypt("ScKit-d4bb24755ee64b44d4322233d20e246c",
"ScKit-e685507390ed2781") + password + StringDecryptor.decrypt("ScShs-343y277an435200mg15cp59mf4j6wo4c",
"ScKit-e685507390ed2781") + magportal + StringDecryptor.decrypt("ScKit-efdf714f55171915e1e065b41eebc0a6",
"ScKit-e685507390ed2781") + type + StringDecryptor.decrypt("ScKit-791a343467b2e02194ade958e31446ef",
"ScKit-e685507390ed2781") + m3uType + StringDecryptor.decrypt("ScKit-09fad3ae426c1f2465246e0c23a6ef75",
"ScKit-e685507390ed2781") + magportal2 + StringDecryptor.decrypt("ScKit-99df68c6412a37609c4c0353e1156f729a64ee831677f0522c7523270709ab36",
"ScKit-e685507390ed2781") + loggedInUsing + StringDecryptor.decrypt("ScKit-96e4fc4bd903ae56f67a6fe452e7fb28",
"ScKit-e685507390ed2781") + playlistIcon + ")"
    }
}
