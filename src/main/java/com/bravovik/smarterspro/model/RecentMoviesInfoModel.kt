/*
 * Holds the details of one movie or series entry as mutable properties. There are 26
 * primary-constructor properties, and all are nullable except movieDurationInt and
 * tmdbMovieNameFilePath. A no-argument constructor fills every property with an empty string or
 * zero. The custom toString joins decrypted text pieces with each property's value.
 */
package com.bravovik.smarterspro.model

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Because this is a data class, the generated equals, hashCode, copy and componentN functions
 * cover all 26 properties. Every property is a var, so changing one after the instance is stored
 * in a hash-based set or map changes its hash code, and lookups may then miss it.
 */
data class RecentMoviesInfoModel(

    var name: String?,

    var num: Int?,

    var director: String?,

    var cast: String?,

    var releaseDate: String?,

    var rating: String?,

    var description: String?,

    var genre: String?,

    var backdropPath: String?,

    var type: String?,

    var streamID: String?,

    var categoryID: String?,

    var containerExtension: String?,

    var duration: String?,

    var videoQualityName: String?,

    var audioQualityName: String?,

    var cover: String?,

    var url: String?,

    var lastModified: String?,

    var youtubeTrailer: String?,

    var seasons: Int?,

    var movieDurationInt: Int,

    var tmdbID: String?,

    var isAdult: String?,

    var episodeRuntime: String?,

    var tmdbMovieNameFilePath: String

) {
    /**
     * Builds an instance with no nulls, for callers that fill the properties one by one
     * afterwards. Strings start as "" and seasons and movieDurationInt start as 0. The values are
     * passed by position, so adding, removing or reordering a primary property means this argument
     * list must be updated to match.
     */
    constructor() : this("", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0, "", "", "", "")

    /**
     * Replaces the generated data-class toString. Only this method is affected; equals, hashCode
     * and copy still use the generated versions.
     */
    override fun toString(): String {
        // Each property is appended after the text returned by one StringDecryptor.decrypt call,
        // in the same order the properties are declared, and a literal ")" closes the result. A
        // null property prints as "null" through Kotlin string concatenation. The decrypt calls
        // run again every time toString is called.
        return StringDecryptor.decrypt("ScKit-441cfaab93a6364d2d0ea69a1a523149e8659ace3340e5a4928000ce222d572f", "ScKit-27d0b2609551008a") + name +
                StringDecryptor.decrypt("ScKit-41274b321b9ccf2c8fb8842d87d5d92e", "ScKit-27d0b2609551008a") + num +
                StringDecryptor.decrypt("ScKit-0acba2f5ea282be75921167b4a4b16eb", "ScKit-27d0b2609551008a") + director +
                StringDecryptor.decrypt("ScKit-d6cf16a6492f588831a9acc0e73899a5", "ScKit-27d0b2609551008a") + cast +
                StringDecryptor.decrypt("ScKit-8553915ebc0e937008f0ebfd41b2daaf", "ScKit-27d0b2609551008a") + releaseDate +
                StringDecryptor.decrypt("ScKit-925a6b592c289b89c77f3452a7a38e55", "ScKit-27d0b2609551008a") + rating +
                StringDecryptor.decrypt("ScKit-c1d253ab6bb1b06c1514ad7a660bf2aa", "ScKit-27d0b2609551008a") + description +
                StringDecryptor.decrypt("ScKit-e52954eff5bfd5100be1274d1ef5acf3", "ScKit-27d0b2609551008a") + genre +
                StringDecryptor.decrypt("ScKit-d8706852b38053f1e36cf14a2681c7c6", "ScKit-27d0b2609551008a") + backdropPath +
                StringDecryptor.decrypt("ScKit-33a577f60f06ff6fbce376f6c3685d85", "ScKit-27d0b2609551008a") + type +
                StringDecryptor.decrypt("ScKit-d808ed728638d76b7c37728c9b5f4487", "ScKit-cdd6b4d0c16504bb") + streamID +
                StringDecryptor.decrypt("ScKit-6f5e262e429c06fcfa3a36fe0fec17f5", "ScKit-cdd6b4d0c16504bb") + categoryID +
                StringDecryptor.decrypt("ScKit-e1962abdc9e34f7f473e1f3fcb4820634044a47c6b68f2372f40318d8ef6e54a", "ScKit-cdd6b4d0c16504bb") + containerExtension +
                StringDecryptor.decrypt("ScKit-c270ca31e5b7260801820a6b1741e3af", "ScKit-cdd6b4d0c16504bb") + duration +
                StringDecryptor.decrypt("ScKit-6c32ae1c061d09fc13e19deb6ee629e3b324ceb2f7eff07c0c0b0f4f8cd4aee8", "ScKit-cdd6b4d0c16504bb") + videoQualityName +
                StringDecryptor.decrypt("ScKit-de124985248e15ac609121ff6a335ec3b324ceb2f7eff07c0c0b0f4f8cd4aee8", "ScKit-cdd6b4d0c16504bb") + audioQualityName +
                StringDecryptor.decrypt("ScKit-e6bbbdda2bcb2d5d00b06baaea747316", "ScKit-cdd6b4d0c16504bb") + cover +
                StringDecryptor.decrypt("ScKit-09099851b0ebc80378a97078dc263794", "ScKit-cdd6b4d0c16504bb") + url +
                StringDecryptor.decrypt("ScKit-7358568962cb191976eec1281733663e", "ScKit-cdd6b4d0c16504bb") + lastModified +
                StringDecryptor.decrypt("ScKit-4bcd651f9f48e61a9b8a21b886299bcd831946c816d8a7b2958478726dd3fe3c", "ScKit-cdd6b4d0c16504bb") + youtubeTrailer +
                StringDecryptor.decrypt("ScKit-f2baa88c9e6efb0642bdb11c47134e7e", "ScKit-cdd6b4d0c16504bb") + seasons +
                StringDecryptor.decrypt("ScKit-3705e088a992fafce79fcc201d6d85f89cebadcbad5b595662cb2bd255fa5687", "ScKit-3d5e9d2bebcadd86") + movieDurationInt +
                StringDecryptor.decrypt("ScKit-2902d2a1086d0c8187b0c94392a4c8c9", "ScKit-3d5e9d2bebcadd86") + tmdbID +
                StringDecryptor.decrypt("ScKit-998eb9db5098c2db36a14c2ed3ea11af", "ScKit-3d5e9d2bebcadd86") + isAdult +
                StringDecryptor.decrypt("ScKit-d19abe0d1b5cfb7f3e9b468c4994a8f3bdd58eb050132de153c5e59473a7075c", "ScKit-3d5e9d2bebcadd86") + episodeRuntime +
                StringDecryptor.decrypt("ScKit-7cad11c055a6a0ce804d2b135bff0d70d2d3270bd2930a734d4f5508b4da1602", "ScKit-3d5e9d2bebcadd86") + tmdbMovieNameFilePath + ")"
    }
}
