package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

/**
 * A movie or a series episode, from the account API or adapted from Xtream. A playable Xtream
 * URL is in directPlayPath; the account API gives server paths (directPlayPath, hlsPath).
 */
data class VodData(
    val id: Int,
    val title: String = "",
    val description: String = "",
    @SerializedName("poster_url") val posterUrl: String = "",
    @SerializedName("backdrop_url") val backdropUrl: String = "",
    @SerializedName("video_url") val videoUrl: String = "",
    @SerializedName("hls_path") val hlsPath: String = "",
    @SerializedName("direct_play_path") val directPlayPath: String? = null,
    @SerializedName("transcode_status") val transcodeStatus: String? = null,
    val year: Int = 0,
    val duration: Int = 0,
    val rating: Double = 0.0,
    val category: CategoryData? = null,
    @SerializedName("series_id") val seriesId: Int? = null,
    @SerializedName("season_number") val seasonNumber: Int = 0,
    @SerializedName("episode_number") val episodeNumber: Int = 0,
)
