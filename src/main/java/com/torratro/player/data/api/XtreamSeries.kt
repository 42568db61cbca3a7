package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable with a null default, so any may be absent. rating and runtime are
 * Strings; only rating5 is numeric.
 */
data class XtreamSeries(
    @b_2("num")         val num: Int? = null,
    @b_2("name")        val name: String? = null,
    @b_2("series_id")   val seriesId: Int? = null,
    @b_2("cover")       val cover: String? = null,
    @b_2("plot")        val plot: String? = null,
    @b_2("cast")        val cast: String? = null,
    @b_2("director")    val director: String? = null,
    @b_2("genre")       val genre: String? = null,
    @b_2("releaseDate") val releaseDate: String? = null,
    @b_2("last_modified") val lastModified: String? = null,
    @b_2("rating")      val rating: String? = null,
    @b_2("rating_5based") val rating5: Double? = null,
    @b_2("backdrop_path") val backdrops: List<String>? = null,
    @b_2("youtube_trailer") val trailer: String? = null,
    @b_2("episode_run_time") val runtime: String? = null,
    @b_2("category_id") val categoryId: String? = null
)
