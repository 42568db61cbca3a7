package com.torratro.player.data

/**
 * Playlist asignada al dispositivo.
 */
data class AssignedPlaylist(
    val type: String,
    val server: String,
    val username: String?,
    val password: String?,
)
