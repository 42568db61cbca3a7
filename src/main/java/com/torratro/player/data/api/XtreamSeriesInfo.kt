package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Episode lists are keyed by String, not Int. Any field may be null.
 */
data class XtreamSeriesInfo(
    @b_2("seasons") val seasons: List<XtreamSeasonMeta>? = null,
    @b_2("info")    val info: XtreamSeriesInfoMeta? = null,
    @b_2(value = "episodes", alternate = ["episode"])
    val episodes: Map<String, List<XtreamEpisode>>? = null
)
