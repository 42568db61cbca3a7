/*
 * One watched item per profile; progress against duration drives LocalMediaStore's
 * continue-watching list.
 */
package com.torratro.player.data

data class LocalHistoryEntry(
    val contentId: Int,
    val type: String,
    val title: String,
    val posterUrl: String?,
    val progress: Int,
    val duration: Int,
    val watchedAt: Long,
    val profileId: String = ""
)
