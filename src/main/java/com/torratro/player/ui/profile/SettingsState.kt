/*
 * Immutable snapshot of the settings screen's display strings. Most fields default to dashes
 * (eight for the device id, one elsewhere), while the status defaults to "Loading…" in TEXT_MUTED
 * and the app version has a fixed default.
 */
package com.torratro.player.ui.profile

import androidx.compose.ui.graphics.Color

data class SettingsState(
    val deviceId: String = "————————",
    val playlistLabel: String = "—",
    val playlistType: String = "—",
    val playlistUsername: String = "—",
    val statusLabel: String = "Loading…",
    val statusColor: Color = TEXT_MUTED,
    val expirationDate: String = "—",
    val appVersion: String = "3.1.5",
    val activationKey: String = "—"
)
