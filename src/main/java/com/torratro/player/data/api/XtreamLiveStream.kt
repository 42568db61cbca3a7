/*
 * One Xtream live stream with every field nullable. The archive flag and duration arrive as Ints
 * and the category id as a string, unlike ChannelData, whose archive fields default to 0.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class XtreamLiveStream(
    @SerializedName("num") val num: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("stream_id") val streamId: Int? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null,
    @SerializedName("epg_channel_id") val epgChannelId: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("tv_archive") val tvArchive: Int? = null,
    @SerializedName("tv_archive_duration") val tvArchiveDuration: Int? = null,
)
