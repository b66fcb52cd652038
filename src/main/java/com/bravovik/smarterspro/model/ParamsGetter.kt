/*
 * Pairs a key with a text value and a file, all nullable, and renders the three as text.
 */
package com.bravovik.smarterspro.model

import java.io.File

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

data class ParamsGetter(
    val key: String?,
    val values: String?,
    val file: File?
){

    override fun toString(): String {
        // A null field prints as null, and the file appears as its path through File's own
        // toString.
        return StringDecryptor.decrypt("ScKit-d8460eda8e54a1e76cda7e1fc0b844d84e7491dd37cca1755dc9aea873f6f386",
"ScKit-86429b695b16d061") + key + StringDecryptor.decrypt("ScKit-e3a020d990d13fc437feb571a1b7f6cf",
"ScKit-86429b695b16d061") + values + StringDecryptor.decrypt("ScKit-50425ac8b276f54e3ca363551845f7f0",
"ScKit-86429b695b16d061") + file + ")"
    }
}
