package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike XtreamSeries, this has no ids, category, last_modified, rating_5based or run time. Every
 * field may be null.
 */
data class XtreamSeriesInfoMeta(
    @b_2("name")          val name: String? = null,
    @b_2("cover")         val cover: String? = null,
    @b_2("plot")          val plot: String? = null,
    @b_2("cast")          val cast: String? = null,
    @b_2("director")      val director: String? = null,
    @b_2("genre")         val genre: String? = null,
    @b_2("releaseDate")   val releaseDate: String? = null,
    @b_2("rating")        val rating: String? = null,
    @b_2("youtube_trailer") val trailer: String? = null,
    @b_2("backdrop_path") val backdrops: List<String>? = null
)
