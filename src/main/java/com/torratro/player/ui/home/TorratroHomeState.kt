package com.torratro.player.ui.home

import androidx.compose.ui.graphics.Color

private val TEXT_MUTED = Color(0xFF6B6B72)

/**
 * Every field has a default, so TorratroHomeState() yields placeholder dashes and "Loading…"; all
 * fields are vals, so changes need copy().
 */
data class TorratroHomeState(
    val deviceId: String = "————————",
    val playlistLabel: String = "—",
    val subscriptionLabel: String = "Loading…",
    val subscriptionDetail: String = "",
    val subscriptionColor: Color = TEXT_MUTED,
    val playlistConfigured: Boolean = false,
    val now: String = "",
    val today: String = "",
    val updateAvailable: Boolean = false,
    val updateVersion: String = "",
    val updateSizeMb: Int = 0,
    val updateNotes: String = "",
    val updateUrl: String = "",
    val showUpdateDialog: Boolean = false,
)
