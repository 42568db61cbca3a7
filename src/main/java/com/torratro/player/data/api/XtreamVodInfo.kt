/*
 * Maps a movie lookup response into its info and movie_data parts, each null when absent.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class XtreamVodInfo(
    @SerializedName("info") val info: XtreamVodInfoMeta? = null,
    @SerializedName("movie_data") val movieData: XtreamVodInfoMovieData? = null,
)
