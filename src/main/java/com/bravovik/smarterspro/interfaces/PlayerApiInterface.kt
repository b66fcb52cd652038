/*
 * Callbacks only, holding no state. The work is bracketed by atStart, atProcess and onFinish, and
 * each kind of list (live, movie and series categories and streams) has one method that receives
 * it and one that reports its failure with a nullable source text.
 */
package com.bravovik.smarterspro.interfaces

import com.bravovik.smarterspro.callback.GetSeriesStreamCallback
import com.bravovik.smarterspro.callback.GetSeriesStreamCategoriesCallback
import com.bravovik.smarterspro.callback.LiveStreamCategoriesCallback
import com.bravovik.smarterspro.callback.LiveStreamsCallback
import com.bravovik.smarterspro.callback.VodCategoriesCallback
import com.bravovik.smarterspro.callback.VodStreamsCallback

/** What PlayerApiPresenter reports to the screen that imports the panel's lists. */
interface PlayerApiInterface {
    fun atStart()

    fun atProcess()

    fun onFinish()

    /**
     * Lists arrive as nullable MutableList values, so a receiver must handle null and may keep or
     * change the list it is given.
     */
    fun getLiveStreamCategories(categoriesString: MutableList<LiveStreamCategoriesCallback>?)

    fun getLiveStreamCatFailed(source: String?)

    fun getLiveStreams(list: MutableList<LiveStreamsCallback>?)

    fun getLiveStreamFailed(source: String?)

    fun getVODStreamCategories(categoriesString: MutableList<VodCategoriesCallback>?)

    fun getVODStreamCatFailed(source: String?)

    fun getVODStreams(list: MutableList<VodStreamsCallback>?)

    fun getVODStreamsFailed(source: String?)

    fun getSeriesCategories(categoriesString: MutableList<GetSeriesStreamCategoriesCallback>?)

    fun getSeriesStreamCatFailed(source: String?)

    fun getSeriesStreams(callback: MutableList<GetSeriesStreamCallback>?)

    fun getSeriesStreamsFailed(source: String?)
}
