/*
 * One season's number with its episodes. Either may be absent from the reply.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class XtreamSeasonMeta(
    @SerializedName("season_number") val seasonNumber: Int? = null,
    @SerializedName("episodes") val episodes: List<XtreamEpisode>? = null,
)
