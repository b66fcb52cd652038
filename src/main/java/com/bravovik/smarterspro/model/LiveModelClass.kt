/*
 * Groups a live-stream category with its identifiers, counters and position index, plus two lists
 * of related database models. Equality and hashing are written by hand over all nine fields in
 * declaration order, including both lists, so list contents decide whether two instances match.
 * toString places labels returned by StringDecryptor.decrypt around each field value.
 */
package com.bravovik.smarterspro.model

import java.util.ArrayList

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * The two list fields are non-null, and each instance gets its own fresh empty ArrayList by
 * default, unlike the nullable scalar fields.
 */
data class LiveModelClass(

    var id: Int? = 0,

    var liveStreamCategoryID: String? = "",

    var liveStreamCategoryName: String? = "",

    var liveStreamCounter: Int? = 0,

    var parentId: Int? = 0,

    var currentIndexPosition: Int? = 0,

    var liveList: ArrayList<LiveStreamsDBModel> = arrayListOf(),

    var type: String? = "",

    var categoriesList: ArrayList<LiveStreamCategoryIdDBModel> = arrayListOf()
) {
    /**
     * Both lists use ArrayList equality: the same size and pairwise-equal elements in the same
     * order, judged by the element classes' own equals. Reordering either list therefore makes two
     * otherwise identical instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveModelClass) return false

        if (id != other.id) return false
        if (liveStreamCategoryID != other.liveStreamCategoryID) return false
        if (liveStreamCategoryName != other.liveStreamCategoryName) return false
        if (liveStreamCounter != other.liveStreamCounter) return false
        if (parentId != other.parentId) return false
        if (currentIndexPosition != other.currentIndexPosition) return false
        if (liveList != other.liveList) return false
        if (type != other.type) return false
        if (categoriesList != other.categoriesList) return false

        return true
    }

    /**
     * Nullable scalars add 0 when null, while the non-null lists always add their own hash. For a
     * default instance, the six leading fields give 0, the empty liveList gives 31*0+1=1, the
     * empty type gives 31, and the empty categoriesList gives 31*31+1=962.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (liveStreamCategoryID?.hashCode() ?: 0)
        result = 31 * result + (liveStreamCategoryName?.hashCode() ?: 0)
        result = 31 * result + (liveStreamCounter?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (currentIndexPosition?.hashCode() ?: 0)
        result = 31 * result + liveList.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + categoriesList.hashCode()
        return result
    }

    /**
     * Each decrypted label is followed by its field value. The lists print through their own
     * toString, so every element's toString appears in the output.
     */
    override fun toString(): String {
        return (StringDecryptor.decrypt("ScKit-79adf6481c05d7e2c08be1af1f9fe29af5f06db39c170b1a4dfa5f837459b259",
                    "ScKit-e8d45784161d1068") + id +
                StringDecryptor.decrypt("ScKit-090af135be9c19af46ead3c8f1ed567365137885b594b803166642064fe1604d",
                    "ScKit-e8d45784161d1068") + liveStreamCategoryID +
                StringDecryptor.decrypt("ScKit-090af135be9c19af46ead3c8f1ed5673a17e4245fcdc871a96bce88ad0556c68",
                    "ScKit-e8d45784161d1068") + liveStreamCategoryName +
                StringDecryptor.decrypt("ScKit-46d9be5df31063541c1003821d5a2b7ad32e0171a55cb7ea744c4fbd4218ae28",
                    "ScKit-e8d45784161d1068") + liveStreamCounter +
                StringDecryptor.decrypt("ScKit-e062c5680a70113edacb1868585973ac",
                    "ScKit-e8d45784161d1068") + parentId +
                StringDecryptor.decrypt("ScKit-c5adf569df6784ab0580161e651ccd62190353a818cbb794fdf9a0306d283a81",
                    "ScKit-e8d45784161d1068") + currentIndexPosition +
                StringDecryptor.decrypt("ScKit-a4d5843a9112b9bd0d5c5895f81b54e5",
                    "ScKit-e8d45784161d1068") + liveList +
                StringDecryptor.decrypt("ScKit-8c0cfa6af9c20f14e397d4711c980015",
                    "ScKit-e8d45784161d1068") + type +
                StringDecryptor.decrypt("ScKit-4c7457fd2c6ae09aa8642de9d198f3f3878e5752b97a9744bd1fd722d6165d5a",
                    "ScKit-e8d45784161d1068") + categoriesList +
                ")")
    }
}
