/*
 * Fills the profile state in two steps, so device details appear before the network status is
 * known. It reads or creates the device identity, takes one value of the assigned playlist, writes
 * both into the state, then asks the backend for the device status and maps it to a label and
 * colour.
 */
package app.profile.ui

import com.torratro.player.ui.profile.ProfileViewModel
import kotlinx.coroutines.flow.first

/**
 * Replaces the profile screen's placeholders: the device id and key, the playlist assigned to this
 * device, then the device backend's status for it; a failed pull shows Offline.
 */
internal suspend fun LoadProfileAction(viewModel: ProfileViewModel) {
    val identity = viewModel.deviceKeyManager.getOrCreateIdentity()
    // first() suspends until the flow emits once and then stops collecting, so this is a one-time
    // read, not a subscription.
    val playlist = viewModel.deviceKeyManager.assignedPlaylist().first()
    viewModel._state.value = viewModel._state.value.copy(
        deviceId = identity.id,
        activationKey = identity.key,
        playlistLabel = playlist?.server?.let { hostFromUrl(it) } ?: "—",
        playlistType = playlist?.type ?: "—",
        playlistUsername = playlist?.username ?: "—"
    )
    // A status string not listed below lands on the same Offline pair as an exception.
    val (label, color) = try {
        when (viewModel.backend.pull(identity.id, identity.key).status) {
            "active" -> "Activ" to SuccessColor
            "trial" -> "Trial" to WarningColor
            "pending" -> "În așteptare" to WarningColor
            "expired" -> "Expirat" to ErrorColor
            "blocked" -> "Blocat" to ErrorColor
            "suspended" -> "Suspendat" to ErrorColor
            else -> "Offline" to TextSecondaryColor
        }
    } catch (e: Exception) {
        "Offline" to TextSecondaryColor
    }
    viewModel._state.value = viewModel._state.value.copy(statusLabel = label, statusColor = color)
}
