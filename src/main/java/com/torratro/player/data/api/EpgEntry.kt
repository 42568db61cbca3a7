/*
 * A programme listing as getEpg returns it. Start and end times stay strings as sent, and channel
 * name and language may be null.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class EpgEntry(
    val id: Int,
    @SerializedName("channel_id") val channelId: Int,
    @SerializedName("channel_name") val channelName: String?,
    val title: String,
    val description: String,
    @SerializedName("start_at") val startAt: String,
    @SerializedName("end_at") val endAt: String,
    val category: String,
    val language: String?,
)
