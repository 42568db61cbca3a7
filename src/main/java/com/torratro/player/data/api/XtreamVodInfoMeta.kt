/*
 * Gson fills this movie metadata from a JSON object, matching each property to the key in its
 * @SerializedName.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and default to null, so absent keys stay null; duration arrives both
 * as integer seconds and as text.
 */
data class XtreamVodInfoMeta(
    @SerializedName("name")            val name: String? = null,
    @SerializedName("movie_image")     val image: String? = null,
    @SerializedName("cover_big")       val coverBig: String? = null,
    @SerializedName("plot")            val plot: String? = null,
    @SerializedName("cast")            val cast: String? = null,
    @SerializedName("director")        val director: String? = null,
    @SerializedName("genre")           val genre: String? = null,
    @SerializedName("releasedate")     val releaseDate: String? = null,
    @SerializedName("rating")          val rating: String? = null,
    @SerializedName("duration_secs")   val durationSec: Int? = null,
    @SerializedName("duration")        val durationStr: String? = null,
    @SerializedName("youtube_trailer") val trailer: String? = null,
    @SerializedName("backdrop_path")   val backdrops: List<String>? = null
)
