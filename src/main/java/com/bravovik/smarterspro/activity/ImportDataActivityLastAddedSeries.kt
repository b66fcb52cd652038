/*
 * Loads the database handler's last-added series into lastAddedSeries, throwing if the handler is
 * null.
 */
package com.bravovik.smarterspro.activity

internal fun ImportDataActivity.loadLastAddedSeries() {
    val liveStreamDBHandler = liveStreamDBHandler

    lastAddedSeries = liveStreamDBHandler?.getLastAddedSeries()!!
}
