/*
 * A series as getSeries and getHome return it. Snake_case JSON keys map through SerializedName,
 * episode count may be null, and category may be absent.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class SeriesData(
    val id: Int,
    val title: String,
    val slug: String,
    val description: String,
    @SerializedName("poster_url") val posterUrl: String,
    @SerializedName("backdrop_url") val backdropUrl: String,
    val year: Int,
    val rating: Double,
    @SerializedName("total_seasons") val totalSeasons: Int,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("episode_count") val episodeCount: Int?,
    val category: CategoryData? = null,
)
