package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields default to null, so check streamId and container before use.
 */
data class XtreamVodInfoMovieData(
    @b_2("stream_id")           val streamId: Int? = null,
    @b_2("name")                val name: String? = null,
    @b_2("container_extension") val container: String? = null
)
