package com.torratro.player.update

import com.google.gson.annotations.SerializedName

/** The update server's answer to GET <torratro.apps.url>/version, read with Gson. */
data class TorratroVersionResponse(
    @SerializedName("version_code") val versionCode: Int?,
    val version: String?,
    @SerializedName("size_mb") val sizeMb: Double?,
    @SerializedName("release_notes") val releaseNotes: String?,
    @SerializedName("download_url") val downloadUrl: String?,
)
