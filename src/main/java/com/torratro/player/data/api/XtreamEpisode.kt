/*
 * Every field is nullable because any key may be missing. The episode number is parsed as an Int
 * and the container extension as a string.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

/** One episode of series_info; the id comes as a string. */
data class XtreamEpisode(
    @SerializedName("id") val id: String? = null,
    @SerializedName("episode_num") val num: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("container_extension") val container: String? = null,
    @SerializedName("info") val info: XtreamEpisodeInfo? = null,
)

/**
 * Episode details. Duration and rating stay strings as the provider sends them.
 */
data class XtreamEpisodeInfo(
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("movie_image") val image: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("rating") val rating: String? = null,
)
