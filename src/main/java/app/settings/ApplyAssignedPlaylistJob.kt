/*
 * Reads the assigned playlist once and records in the state whether one exists. It then loads the
 * IPTV account from that playlist's credentials, or sets an error state on the account when no
 * playlist is assigned.
 */
package app.settings

import com.torratro.player.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.first

internal suspend fun applyAssignedPlaylistJob(viewModel: SettingsViewModel) {
    val assignedPlaylist = viewModel.deviceKeyManager.assignedPlaylist().first()
    val configured = assignedPlaylist != null
    viewModel._state.value = viewModel._state.value.copy(playlistConfigured = configured)
    if (configured && assignedPlaylist != null) {
        // A missing username or password is passed as an empty string.
        viewModel.loadIptvAccount(
            assignedPlaylist.server,
            assignedPlaylist.username.orEmpty(),
            assignedPlaylist.password.orEmpty()
        )
    } else {
        viewModel._state.value = viewModel._state.value.copy(
            iptv = IptvAccountState(
                loading = false, error = "Playlist neconfigurat"
            )
        )
    }
}
