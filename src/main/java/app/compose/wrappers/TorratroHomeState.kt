/*
 * Immutable snapshot of everything the home screen shows; InitializeDevice updates it only through
 * copy(), so each step changes just its own fields.
 */
package app.compose.wrappers

import androidx.compose.ui.graphics.Color

data class TorratroHomeState(val deviceId: String, val playlistLabel: String,
    val subscriptionLabel: String, val subscriptionDetail: String,
    val subscriptionColor: Color,
    val playlistConfigured: Boolean,
    val now: String, val today: String,
    val updateAvailable: Boolean,
    val updateVersion: String,
    val updateSizeMb: Int,
    val updateNotes: String,
    val updateUrl: String,
    val showUpdateDialog: Boolean)
