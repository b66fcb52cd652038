/*
 * Gson maps the snake_case keys. LiveStreamDBHandler copies every property into a live_streams row
 * tagged as movie content, and its queries pick rows back out by stream_type, by category_id, or
 * by the added time cast to an integer.
 */
package com.bravovik.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** One movie of the panel. */
class VodStreamsCallback {
    var num: String? = null
    var name: String? = null

    @SerializedName("stream_type")
    var streamType: String? = null

    @SerializedName("stream_id")
    var streamId: String? = null

    @SerializedName("stream_icon")
    var streamIcon: String? = null
    var rating: String? = null

    @SerializedName("rating_5based")
    var rating5based: String? = null
    /**
     * Sorted as an integer for the newest-first lists, so a non-numeric value casts to 0.
     */
    var added: String? = null

    @SerializedName("category_id")
    var categoryId: String? = null

    @SerializedName("container_extension")
    var containerExtension: String? = null

    @SerializedName("custom_sid")
    var customSid: String? = null

    @SerializedName("direct_source")
    var directSource: String? = null
}
