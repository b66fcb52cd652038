/*
 * Holds one series episode's watch progress as a mutable record. Every field defaults to an empty
 * string or zero, so the class can be built with no arguments. toString joins decrypted labels
 * with the field values into one readable line.
 */
package com.bravovik.smarterspro.pojo

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Elapsed and total duration are Longs that start at 0. seasonNum and isLastWatched are Strings
 * rather than numbers or booleans, and an empty string means the value is unset.
 */
data class FirebaseRecentSeriesEpisodesModel(
    var seriesID: String = "",
    var episodeID: String = "",
    var episodeElapsedTime: Long = 0L,
    var episodeTotalDuration: Long = 0L,
    var seasonNum: String = "",
    var episodeThumbnail: String = "",
    var isLastWatched: String = "",
    var episodeName: String = ""
){
    // Field labels are stored encrypted and decrypted at runtime
    override fun toString(): String {
        // Every decrypt call uses the same second argument, and each result is the label placed
        // before the next field. The literal ")" closes the text after episodeName. Only toString
        // is overridden, so equals, hashCode and copy keep their generated data-class behaviour.
        return StringDecryptor.decrypt("ScKit-587674de956c44960843c732e344252633e29368d6217b6de04c3bba663ca349fa8b9ecddcda813d891dd190860076e6", "ScKit-f0817e094f5e9297") +
                "${seriesID}" + StringDecryptor.decrypt("ScKit-e9d1c1d7d69bb6aa686955c7f2e94e39", "ScKit-f0817e094f5e9297") +
                "${episodeID}" + StringDecryptor.decrypt("ScKit-060fa85b06b85e79a728d9b2bba7b8f1fffed4ba34e3875e2e33448b205aef0b", "ScKit-f0817e094f5e9297") +
                "${episodeElapsedTime}" + StringDecryptor.decrypt("ScKit-18f43253fdc87b7215cb7011b449d263e03f60ce7939c376ad32d40c27fd3372", "ScKit-f0817e094f5e9297") +
                "${episodeTotalDuration}" + StringDecryptor.decrypt("ScKit-1316c417dfdf1d10312304cdf22c337e", "ScKit-f0817e094f5e9297") +
                "${seasonNum}" + StringDecryptor.decrypt("ScKit-688878a5e4956c947465e5f9603095369a0dd3432d62a48c9a97a887c8a1f4d5", "ScKit-f0817e094f5e9297") +
                "${episodeThumbnail}" + StringDecryptor.decrypt("ScKit-6c6ea62216f6f2d0cf4854d7c635690a75ad7d191082854a1ae9369226fe9d53", "ScKit-f0817e094f5e9297") +
                "${isLastWatched}" + StringDecryptor.decrypt("ScKit-5e9d3e88ffe3fadfa26fd0530489b572", "ScKit-f0817e094f5e9297") +
                "$episodeName" + ")"
    }
}
