/*
 * Playlist entry with name and URL; logo, group and tvg fields default to empty.
 */
package com.torratro.player.data

data class M3uEntry(
    val name: String,
    val url: String,
    val logo: String = "",
    val group: String = "",
    val tvgId: String = "",
    val tvgName: String = ""
)
