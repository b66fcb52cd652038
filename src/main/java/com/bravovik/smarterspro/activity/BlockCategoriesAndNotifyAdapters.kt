/*
 * Scans three category lists from liveStreamDBHandler (movie categories with parent ID zero, main
 * series categories and live categories) against keywords split from
 * Common.adultBlockCategoryNamesToBlock, and appends each match to the shared
 * AppConst.adultCategoryIDList. The list is appended to, not reset, so entries already there
 * before the call stay and go through the same de-duplication pass at the end. Any exception is
 * swallowed, so the shared list keeps whatever state it had reached.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.model.AdultBlockContentModel
import com.bravovik.smarterspro.model.LiveStreamCategoryIdDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Collects movie, series and live categories whose names contain one of the blocked
 * keywords into [AppConst.adultCategoryIDList], without duplicates.
 */
internal fun DashboardActivity.blockCategoriesAndNotifyAdapters() {
    // A null list counts as empty, and a category with a null ID or name is skipped, so the
    // scan and the de-duplication still run for the rest.
    try {
        val allMovieCategoriesList: ArrayList<LiveStreamCategoryIdDBModel> = liveStreamDBHandler?.allMovieCategoriesHavingParentIdZero ?: ArrayList()
        val allSeriesCategoriesList: ArrayList<LiveStreamCategoryIdDBModel> = liveStreamDBHandler?.allSeriesCategoriesMain ?: ArrayList()
        val allCategoriesList: ArrayList<LiveStreamCategoryIdDBModel> = liveStreamDBHandler?.allliveCategories ?: ArrayList()
        val liveBlockCategoryNamesToBlock =
            Common.adultBlockCategoryNamesToBlock
        // The keyword string is split on a decoded separator, and each resulting piece is matched
        // as a case-insensitive substring of a category name.
        val liveBlockCategoryNamesToBlockList: kotlin.collections.List<String> =
            liveBlockCategoryNamesToBlock.split(
                StringDecoder.decrypt("ScKit-c120d08d74a630bc63e6be2667facb30", "ScKit-f4f612f4fda64a71")
            )

        // The three loops below are identical apart from their source list: every category is
        // tested against every keyword.
        for (item in allMovieCategoriesList.indices) {
            for (i in liveBlockCategoryNamesToBlockList.indices) {
                // A category is added once per keyword it contains, so a name holding two keywords
                // adds two equal entries here; the final pass collapses them.
                if (allMovieCategoriesList[item].liveStreamCategoryName?.contains(liveBlockCategoryNamesToBlockList[i], ignoreCase = true) == true && allMovieCategoriesList[item].liveStreamCategoryID != null) {
                    AppConst.adultCategoryIDList.add(
                        AdultBlockContentModel(
                            allMovieCategoriesList[item].liveStreamCategoryID!!,
                            allMovieCategoriesList[item].liveStreamCategoryName!!
                        )
                    )
                }
            }
        }

        // Same test as the movie loop, applied to series categories.
        for (item in allSeriesCategoriesList.indices) {
            for (i in liveBlockCategoryNamesToBlockList.indices) {
                if (allSeriesCategoriesList[item].liveStreamCategoryName?.contains(liveBlockCategoryNamesToBlockList[i], ignoreCase = true) == true && allSeriesCategoriesList[item].liveStreamCategoryID != null) {
                    AppConst.adultCategoryIDList.add(
                        AdultBlockContentModel(
                            allSeriesCategoriesList[item].liveStreamCategoryID!!,
                            allSeriesCategoriesList[item].liveStreamCategoryName!!
                        )
                    )
                }
            }
        }

        // Same test again, applied to live categories.
        for (item in allCategoriesList.indices) {
            for (i in liveBlockCategoryNamesToBlockList.indices) {
                if (allCategoriesList[item].liveStreamCategoryName?.contains(liveBlockCategoryNamesToBlockList[i], ignoreCase = true) == true && allCategoriesList[item].liveStreamCategoryID != null) {
                    AppConst.adultCategoryIDList.add(
                        AdultBlockContentModel(
                            allCategoriesList[item].liveStreamCategoryID!!,
                            allCategoriesList[item].liveStreamCategoryName!!
                        )
                    )
                }
            }
        }
        // Remove duplicate entries while keeping their order
        val newBlockList = ArrayList<AdultBlockContentModel>()
        // The copy is needed because the shared list is cleared and refilled from it below.
        newBlockList.addAll(AppConst.adultCategoryIDList)
        AppConst.adultCategoryIDList.clear()
        for (adultCategoryModel in newBlockList.indices) {
            // Duplicates are judged by AdultBlockContentModel equality, and the first occurrence
            // wins: [A, B, A] becomes [A, B]. Each contains call scans the rebuilt list, so the
            // cost grows with the square of the list size.
            if (!AppConst.adultCategoryIDList.contains(newBlockList[adultCategoryModel])) {
                AppConst.adultCategoryIDList.add(newBlockList[adultCategoryModel])
            }
        }
    } catch (e: Exception) {
    }
}
