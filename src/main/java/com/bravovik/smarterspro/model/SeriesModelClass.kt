/*
 * Holds one series category: its ids, name, counter, parent, a current index position, type tag,
 * and the lists of series and category records that belong to it. Equality and hashing read the
 * same nine properties, so the two stay consistent. The text form joins decrypted label pieces
 * with each property's value and ends with ")".
 */
package com.bravovik.smarterspro.model

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

data class SeriesModelClass(

    var id : Int? = 0,
    var liveStreamCategoryID: String? = "",
    var liveStreamCategoryName: String? = "",
    var liveStreamCounter: Int? = 0,
    var parentId: Int? = 0,
    var currentIndexPosition: Int? = 0,
    var seriesList: ArrayList<SeriesDBModel> = arrayListOf(),
    var type: String? = "",
    var categoriesList: ArrayList<LiveStreamCategoryIdDBModel> = arrayListOf()


) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here too, since null is never an instance of this class.
        if (other !is SeriesModelClass) return false

        if (id != other.id) return false
        if (liveStreamCategoryID != other.liveStreamCategoryID) return false
        if (liveStreamCategoryName != other.liveStreamCategoryName) return false
        if (liveStreamCounter != other.liveStreamCounter) return false
        if (parentId != other.parentId) return false
        if (currentIndexPosition != other.currentIndexPosition) return false
        // List equality compares size and then elements in order, using each element's own equals.
        if (seriesList != other.seriesList) return false
        if (type != other.type) return false
        if (categoriesList != other.categoriesList) return false

        return true
    }

    /**
     * Every property is a var, so changing any of them after storing the object in a hash-based
     * set or map changes its hash and can break lookups.
     */
    override fun hashCode(): Int {
        // Each null property contributes 0, so id = 1 with every other nullable field null gives
        // 1, then 31, 961 and so on, with Int multiplication wrapping on overflow.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (liveStreamCategoryID?.hashCode() ?: 0)
        result = 31 * result + (liveStreamCategoryName?.hashCode() ?: 0)
        result = 31 * result + (liveStreamCounter?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (currentIndexPosition?.hashCode() ?: 0)
        result = 31 * result + seriesList.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + categoriesList.hashCode()
        return result
    }

    override fun toString(): String {
        // Each decrypted piece goes before the value that follows it, and a null property prints
        // as "null".
        return StringDecryptor.decrypt("ScKit-926c93ade74b5e29a1945dd20c7d67fab3ca18f98e3abd939f01ea07b3d1c881", "ScKit-6a7a5a04137470eb") + id +
                StringDecryptor.decrypt("ScKit-c33aa878a8c160abd5a22b7db16a13a3274c2879662610ca1f5a9799c6debb06", "ScKit-6a7a5a04137470eb") + liveStreamCategoryID +
                StringDecryptor.decrypt("ScKit-c33aa878a8c160abd5a22b7db16a13a3037605083eceb737b5fef092bdb4c78f", "ScKit-6a7a5a04137470eb") + liveStreamCategoryName +
                StringDecryptor.decrypt("ScKit-4c4ca883b2ee4b549d76e7461f2dd89768d5d8507c4c56008cdc92940de9243d", "ScKit-6a7a5a04137470eb") + liveStreamCounter +
                StringDecryptor.decrypt("ScKit-73b21a490e3ded6f1e3ea55bb762a7b7", "ScKit-6a7a5a04137470eb") + parentId +
                StringDecryptor.decrypt("ScKit-7a971c2973f3d2b94235ce8e81f621c4b02e5e915013eed829412da208632e7f", "ScKit-6a7a5a04137470eb") + currentIndexPosition +
                StringDecryptor.decrypt("ScKit-ab4949cb863f00927816182324f38856", "ScKit-6a7a5a04137470eb") + seriesList +
                StringDecryptor.decrypt("ScKit-c88970d09f5359062a73796503def891", "ScKit-6a7a5a04137470eb") + type +
                StringDecryptor.decrypt("ScKit-fdc65075e962ae129dff0233e34e82ab1d37dc4524ea078df17479665543b8f5", "ScKit-6a7a5a04137470eb") + categoriesList + ")"
    }

}
