package com.torratro.player.update

/** The update server's answer to GET <torratro.apps.url>/version, read with Gson. */
data class TorratroVersionResponse(
    val versionCode: Int?,
    val version: String?,
    val sizeMb: Double?,
    val releaseNotes: String?,
    val downloadUrl: String?,
)
