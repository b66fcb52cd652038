/*
 * Builds one page of live-stream rows for the fragment. For each category in the fragment's
 * temporary category list, it queries the stream database handler and wraps the streams with the
 * category's position, id, name and count. Each wrapped row is appended to the fragment's final
 * list. The fragment's lists are read and changed directly, so liveCategoryListTemp must be filled
 * before the call.
 */
package com.bravovik.smarterspro.fragment

import android.util.Log
import com.bravovik.smarterspro.model.LiveModelClass
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst
import strings.protection.runtime.text.decoding.core.StringDecoder

internal class NextPageDataFetchTask(private val fragment: LiveFragment) {

    /**
     * Returns the result of Log.e, the number of bytes written, not a row count. The page reaches
     * callers only through fragment.finalLiveListTemp, which is appended to here and never
     * cleared.
     */
    fun invokeSuspend() : Int
    {
        val startTime = System.currentTimeMillis()

        for (i in 0 until fragment.liveCategoryListTemp.size) {
            val lmc = LiveModelClass()
            // Position is 1-based, so the category at index 0 gets 1.
            lmc.currentIndexPosition = i + 1
            lmc.liveStreamCategoryID =
                fragment.liveCategoryListTemp[i].liveStreamCategoryID
            lmc.liveStreamCounter =
                fragment.liveCategoryListTemp[i].liveStreamCounter
            lmc.liveStreamCategoryName =
                fragment.liveCategoryListTemp[i].liveStreamCategoryName
            // If liveStreamDBHandler is null, the safe call gives null and the !! below throws
            // NullPointerException.
            val listOfBooks: ArrayList<LiveStreamsDBModel>? = fragment.liveStreamDBHandler?.getAllLiveStreasWithCategoryId(
                fragment.liveCategoryListTemp[i].liveStreamCategoryID,
                StringDecoder.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55"),
                StringDecoder.decodeLastDigits("ScKit-ec83699776e46fb3a5d8aa59f0ffafcb", "ScKit-4499a4128319f081") + AppConst.liveLimit
            )

            // The category filled the limit: append one extra entry carrying the category's id, name and count
            if (listOfBooks!!.size == AppConst.liveLimit) {
                val limitLiveStreamsDBModel = LiveStreamsDBModel()
                limitLiveStreamsDBModel.typeName =
                    StringDecoder.decrypt("ScKit-0757ef5506310e8b20ce4a7b10a657fc", "ScKit-d70858a3f5244f55")
                limitLiveStreamsDBModel.name =
                    StringDecoder.decode("ScKit-3971c0878d30bd750cd5799ead7c5b4f", "ScKit-5abeca205c0c751c")
                limitLiveStreamsDBModel.categoryId =
                    fragment.liveCategoryListTemp[i].liveStreamCategoryID
                limitLiveStreamsDBModel.categoryName =
                    fragment.liveCategoryListTemp[i].liveStreamCategoryName
                limitLiveStreamsDBModel.num =
                    fragment.liveCategoryListTemp[i].liveStreamCounter.toString()
                listOfBooks.add(limitLiveStreamsDBModel)
            }
            lmc.liveList = listOfBooks
            fragment.finalLiveListTemp.add(lmc)

            // Stops after perPageResult categories: with 10 categories and perPageResult 4,
            // indices 0 to 3 are added. With perPageResult 0 or less, every category is processed.
            if (i == fragment.perPageResult - 1) {
                break
            }
        }

        val endTime = System.currentTimeMillis()

        // Logs the elapsed time in milliseconds
        return Log.e(StringDecoder.decode("ScKit-2d440ece9e111c98a20db30ab73a7d67", "ScKit-5abeca205c0c751c"), StringDecoder.decode("ScKit-07c2bb6ef7146acd313dc65b02f0ce2c452c15945e2d36155e7556e205c6953a", "ScKit-5abeca205c0c751c") + (endTime - startTime))
    }
}
