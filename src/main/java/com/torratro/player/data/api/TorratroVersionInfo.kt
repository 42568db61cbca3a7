package com.torratro.player.data.api

/** The device backend's api/version.json. */
data class TorratroVersionInfo(
    val version_code: Int = 0,
    val version: String = "",
    val size_mb: Int = 0,
    val release_notes: String = "",
    val download_url: String = "",
)
