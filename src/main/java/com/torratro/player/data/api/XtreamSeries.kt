/*
 * Holds one series entry read from JSON by Gson, each property bound to the key named in its
 * SerializedName; all are nullable with null defaults, so absent keys stay null.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

/**
 * Key spellings must match the payload exactly, including camelCase releaseDate among snake_case
 * keys; rating is kept as text, rating_5based as a Double.
 */
data class XtreamSeries(
    @SerializedName("num")         val num: Int? = null,
    @SerializedName("name")        val name: String? = null,
    @SerializedName("series_id")   val seriesId: Int? = null,
    @SerializedName("cover")       val cover: String? = null,
    @SerializedName("plot")        val plot: String? = null,
    @SerializedName("cast")        val cast: String? = null,
    @SerializedName("director")    val director: String? = null,
    @SerializedName("genre")       val genre: String? = null,
    @SerializedName("releaseDate") val releaseDate: String? = null,
    @SerializedName("last_modified") val lastModified: String? = null,
    @SerializedName("rating")      val rating: String? = null,
    @SerializedName("rating_5based") val rating5: Double? = null,
    @SerializedName("backdrop_path") val backdrops: List<String>? = null,
    @SerializedName("youtube_trailer") val trailer: String? = null,
    @SerializedName("episode_run_time") val runtime: String? = null,
    @SerializedName("category_id") val categoryId: String? = null
)
