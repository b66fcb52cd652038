/*
 * Gson maps the snake_case keys onto these properties. LiveStreamDBHandler copies every one into a
 * live_streams row tagged as live content, and reads rows back filtered by stream_type and
 * category_id.
 */
package com.bravovik.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** One live TV channel of the panel. */
class LiveStreamsCallback {
    var num: String? = null
    var name: String? = null

    @SerializedName("stream_type")
    var streamType: String? = null

    @SerializedName("stream_id")
    var streamId: String? = null

    @SerializedName("stream_icon")
    var streamIcon: String? = null

    @SerializedName("epg_channel_id")
    var epgChannelId: String? = null
    var added: String? = null

    @SerializedName("category_id")
    var categoryId: String? = null

    @SerializedName("custom_sid")
    var customSid: String? = null

    @SerializedName("tv_archive")
    var tvArchive: String? = null

    @SerializedName("direct_source")
    var directSource: String? = null
}
