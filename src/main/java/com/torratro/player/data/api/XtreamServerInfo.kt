/*
 * Holds server details parsed by Gson, with every field nullable and null by default, so a missing
 * JSON key leaves null instead of failing parsing.
 */
package com.torratro.player.data.api

import com.google.gson.annotations.SerializedName

data class XtreamServerInfo(
    @SerializedName("url") val url: String? = null,
    @SerializedName("port") val port: String? = null,
    @SerializedName("https_port") val httpsPort: String? = null,
    @SerializedName("server_protocol") val protocol: String? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("time_now") val timeNow: String? = null,
    @SerializedName("timestamp_now") val timestamp: Long? = null,
)
