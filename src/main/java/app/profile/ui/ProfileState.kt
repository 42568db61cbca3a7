/*
 * Immutable bundle of identifiers, playlist details, a status label with its colour, and the app
 * version.
 */
package app.profile.ui

import androidx.compose.ui.graphics.Color

data class ProfileState(
    val deviceId: String,
    val activationKey: String,
    val playlistLabel: String,
    val playlistType: String,
    val playlistUsername: String,
    val statusLabel: String,
    val statusColor: Color,
    val appVersion: String
)
