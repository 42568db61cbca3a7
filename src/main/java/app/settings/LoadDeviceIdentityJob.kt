/*
 * Stores the device identity in the settings state.
 */
package app.settings

import com.torratro.player.ui.settings.SettingsViewModel

internal suspend fun loadDeviceIdentityJob(viewModel: SettingsViewModel) {
    val identity = viewModel.deviceKeyManager.getOrCreateIdentity()
    // Keeps at most the first 12 characters of the key.
    viewModel._state.value = viewModel._state.value.copy(
        deviceId = identity.id,
        deviceKey = identity.key.take(12)
    )
}
