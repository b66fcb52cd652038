package com.bravovik.smarterspro.interfaces

import com.google.gson.JsonElement

/** What SeriesPresenter reports to the screens that ask for a series' seasons and episodes. */
interface SeriesInterface {
    fun onFinish()

    fun getSeriesEpisodeInfo(response: JsonElement?)

    fun seriesError(message: String?)
}
