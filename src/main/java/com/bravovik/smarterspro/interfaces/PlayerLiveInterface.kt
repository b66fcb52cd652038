package com.bravovik.smarterspro.interfaces

import com.bravovik.smarterspro.model.LiveStreamsDBModel

/** The screen that plays the channel the live list picks (Common.getLiveFragment()). */
interface PlayerLiveInterface {
    fun backpressCustom()

    fun playChannel(
        channel: LiveStreamsDBModel,
        channels: ArrayList<LiveStreamsDBModel>,
        fromFavourites: Boolean,
        categoryId: String?,
        position: Int
    )
}
