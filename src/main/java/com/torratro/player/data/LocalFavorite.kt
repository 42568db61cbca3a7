/*
 * One saved favorite for a profile; LocalMediaStore serializes lists of these.
 */
package com.torratro.player.data

data class LocalFavorite(
    val id: Long,
    val type: String,
    val contentId: Int,
    val title: String,
    val imageUrl: String?,
    val savedAt: Long,
    val profileId: String = ""
)
