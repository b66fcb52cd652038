/*
 * Holds one import status record as six nullable fields, each defaulting to 0 or an empty string.
 * Equality and hashing are written by hand over all six fields in declaration order, so two
 * instances match only when every field is equal. toString joins labels returned by
 * StringDecryptor.decrypt with the field values.
 */
package com.bravovik.smarterspro.model

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

data class ImportStatusModel(

    var idAuto: Int? = 0,

    var type: String? = "",

    var status: String? = "",

    var date: String? = "",

    var time: String? = "",

    var sourceRef: String? = ""
) {
    /**
     * Compares fields pairwise with Kotlin's null-safe !=, so two nulls count as equal, but a null
     * never equals an empty string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImportStatusModel) return false

        if (idAuto != other.idAuto) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (date != other.date) return false
        if (time != other.time) return false
        if (sourceRef != other.sourceRef) return false

        return true
    }

    /**
     * Folds each field in with the 31-multiplier pattern, adding 0 for null. A default instance
     * hashes to 0 because 0 and the empty string both hash to 0. The fields are var, so changing
     * one after the object is stored in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = idAuto?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (sourceRef?.hashCode() ?: 0)
        return result
    }

    /**
     * Each label comes from StringDecryptor.decrypt with the same second argument and is followed
     * by its field value. Null fields print as null, and a closing parenthesis ends the text.
     */
    override fun toString(): String {
        return (StringDecryptor.decrypt("ScKit-bd80641c2918fe19c0ee70c31c7b18b7898693c841c77445121cfb3a9c22a87f",
                    "ScKit-ea7c2efeaf4108f5") + idAuto +
                StringDecryptor.decrypt("ScKit-320c86f74af227eeb86d11f046bbabd4",
                    "ScKit-ea7c2efeaf4108f5") + type +
                StringDecryptor.decrypt("ScKit-58307fee1d13fa0d5f891dc3cf24e807",
                    "ScKit-ea7c2efeaf4108f5") + status +
                StringDecryptor.decrypt("ScKit-75a16fd43218476649eaf02179d3a676",
                    "ScKit-ea7c2efeaf4108f5") + date +
                StringDecryptor.decrypt("ScKit-fc7e093aee50a7be61d249601e82413c",
                    "ScKit-ea7c2efeaf4108f5") + time +
                StringDecryptor.decrypt("ScKit-1a4922010259b12a5553a77130cd76ed",
                    "ScKit-ea7c2efeaf4108f5") + sourceRef +
                ")")
    }
}
