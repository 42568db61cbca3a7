/*
 * Carries the descriptive info block of a series detail response, bound by Gson to the named keys.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

/**
 * Uses the same key spellings as XtreamSeries but only a subset of its fields; every property
 * stays null when its key is absent.
 */
data class XtreamSeriesInfoMeta(
    @SerializedName("name")          val name: String? = null,
    @SerializedName("cover")         val cover: String? = null,
    @SerializedName("plot")          val plot: String? = null,
    @SerializedName("cast")          val cast: String? = null,
    @SerializedName("director")      val director: String? = null,
    @SerializedName("genre")         val genre: String? = null,
    @SerializedName("releaseDate")   val releaseDate: String? = null,
    @SerializedName("rating")        val rating: String? = null,
    @SerializedName("youtube_trailer") val trailer: String? = null,
    @SerializedName("backdrop_path") val backdrops: List<String>? = null
)
