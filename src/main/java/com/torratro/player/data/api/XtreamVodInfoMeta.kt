package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so callers must check each one. Duration arrives
 * twice, as seconds and as text, and either may be null independently.
 */
data class XtreamVodInfoMeta(
    @b_2("name")            val name: String? = null,
    @b_2("movie_image")     val image: String? = null,
    @b_2("cover_big")       val coverBig: String? = null,
    @b_2("plot")            val plot: String? = null,
    @b_2("cast")            val cast: String? = null,
    @b_2("director")        val director: String? = null,
    @b_2("genre")           val genre: String? = null,
    @b_2("releasedate")     val releaseDate: String? = null,
    @b_2("rating")          val rating: String? = null,
    @b_2("duration_secs")   val durationSec: Int? = null,
    @b_2("duration")        val durationStr: String? = null,
    @b_2("youtube_trailer") val trailer: String? = null,
    @b_2("backdrop_path")   val backdrops: List<String>? = null
)
