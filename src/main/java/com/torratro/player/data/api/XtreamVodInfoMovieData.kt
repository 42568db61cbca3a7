/*
 * Gson maps a movie's stream id, name and container extension from JSON; any missing key stays
 * null.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class XtreamVodInfoMovieData(
    @SerializedName("stream_id")           val streamId: Int? = null,
    @SerializedName("name")                val name: String? = null,
    @SerializedName("container_extension") val container: String? = null
)
