/*
 * Playlist record stored as JSON, where addedAt defaults to the creation time in epoch
 * milliseconds.
 */
package com.torratro.player.data

data class SavedPlaylist(
    val id: String,
    val name: String,
    val type: String,
    val url: String,
    val username: String = "",
    val password: String = "",
    val addedAt: Long = System.currentTimeMillis()
)
