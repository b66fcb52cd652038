/*
 * Builds the first page of live category rows: it resets paging, reloads every category from the
 * database into liveCategoryList and its copy, and sets TOTAL_PAGES. For up to perPageResult
 * categories it fetches up to AppConst.liveLimit streams and appends one LiveModelClass row to
 * finalLiveList. finalLiveList is not cleared here. Any exception, including the !! on a null
 * handler or result, is swallowed and leaves whatever state was already set.
 */
package com.bravovik.smarterspro.fragment

import android.util.Log

import com.bravovik.smarterspro.model.LiveModelClass
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common

import strings.protection.runtime.text.decoding.core.StringDecoder

internal suspend fun LiveFragment.mainContentRecyclerViewTask() = try {
    currentPage = PAGE_START
    val time = System.currentTimeMillis()
    liveCategoryList.clear()
    liveCategoryListTemp.clear()
    // This assignment replaces the list object, so the clear above only emptied the previous list.
    liveCategoryList = (liveStreamDBHandler?.allliveCategories)!!
    liveCategoryListTemp.addAll(liveCategoryList)
    TOTAL_PAGES = (Common.ceilDiv(liveCategoryList.size, perPageResult))

    val itemsCount = liveCategoryList.size
    for (index in 0 until itemsCount) {

        val liveModelClass = LiveModelClass()
        liveModelClass.run {
            currentIndexPosition = index + 1
            liveStreamCategoryID = liveCategoryList[index].liveStreamCategoryID
            liveStreamCounter = liveCategoryList[index].liveStreamCounter
            liveStreamCategoryName = liveCategoryList[index].liveStreamCategoryName
        }

        val streamsWithCategoryId = liveStreamDBHandler?.getAllLiveStreasWithCategoryId(
            liveCategoryList[index].liveStreamCategoryID,
            StringDecoder.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55"),
            StringDecoder.decodeLastDigits("ScKit-ec83699776e46fb3a5d8aa59f0ffafcb", "ScKit-4499a4128319f081") + AppConst.liveLimit)!!

        // A full page of streams gets an extra entry appended after it
        if (streamsWithCategoryId.size == AppConst.liveLimit) {
            // The appended model holds no stream data: it copies the category id and name, and
            // stores the category's full counter as a string in num.
            val liveStreamsDBModel = LiveStreamsDBModel()
            liveStreamsDBModel.run {
                typeName = StringDecoder.decrypt("ScKit-0757ef5506310e8b20ce4a7b10a657fc", "ScKit-d70858a3f5244f55")
                name = StringDecoder.decrypt("ScKit-dce952783ffd96edcef2b92cb1bb3b04", "ScKit-d70858a3f5244f55")
                categoryId = liveCategoryList[index].liveStreamCategoryID
                categoryName  = liveCategoryList[index].liveStreamCategoryName
                num = liveCategoryList[index].liveStreamCounter.toString()
            }
            streamsWithCategoryId.add(liveStreamsDBModel)
        }
        liveModelClass.liveList = streamsWithCategoryId

        finalLiveList.add(liveModelClass)
        // The loop stops after perPageResult rows; for example, a page size of 10 builds indices 0
        // to 9, with currentIndexPosition values 1 to 10.
        if (index == perPageResult - 1) {
            break
        }
    }

    // Logs how many milliseconds the rebuild took.
    Log.e(
        StringDecoder.decrypt("ScKit-70aa1d4105ec2ece741c5a6aab7912b5", "ScKit-3737d68aec0a7fda"),
        StringDecoder.decrypt("ScKit-fb3afcbb9a9f4d603c5b3862e6e05b7c", "ScKit-3737d68aec0a7fda") + (System.currentTimeMillis() - time)
    )
} catch (_: Exception) {
}
