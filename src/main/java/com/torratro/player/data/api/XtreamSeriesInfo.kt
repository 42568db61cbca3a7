/*
 * Gson-bound model of a series detail response.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

/**
 * Episodes load from the episodes key or its alternate episode key, as lists grouped under string
 * keys.
 */
data class XtreamSeriesInfo(
    @SerializedName("seasons") val seasons: List<XtreamSeasonMeta>? = null,
    @SerializedName("info")    val info: XtreamSeriesInfoMeta? = null,
    @SerializedName(value = "episodes", alternate = ["episode"])
    val episodes: Map<String, List<XtreamEpisode>>? = null
)
