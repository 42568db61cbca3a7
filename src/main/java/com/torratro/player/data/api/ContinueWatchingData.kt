/*
 * One resume entry. Progress and duration are both in seconds, so 600 of 2400 means a quarter
 * watched. watched_at stays an unparsed string.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class ContinueWatchingData(
    val id: Int,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("content_id") val contentId: Int,
    @SerializedName("progress_seconds") val progressSeconds: Int,
    @SerializedName("duration_seconds") val durationSeconds: Int,
    @SerializedName("watched_at") val watchedAt: String,
    val title: String,
    @SerializedName("poster_url") val posterUrl: String,
    val key: String,
)
