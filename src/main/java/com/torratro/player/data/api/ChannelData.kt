package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

/** A live channel, from the account API or adapted from an Xtream or M3U playlist. */
data class ChannelData(
    val id: Int,
    val name: String,
    val slug: String,
    @SerializedName("logo_url") val logoUrl: String,
    @SerializedName("category_id") val categoryId: Int?,
    @SerializedName("epg_channel_id") val epgChannelId: String,
    @SerializedName("channel_number") val channelNumber: Int?,
    @SerializedName("is_active") val isActive: Boolean,
    val streams: List<StreamData>?,
    val category: CategoryData?,
    @SerializedName("has_timeshift") val hasTimeshift: Int,
    @SerializedName("tv_archive") val tvArchive: Int = 0,
    @SerializedName("tv_archive_duration") val tvArchiveDuration: Int = 0,
)
