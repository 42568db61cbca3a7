/*
 * Copies the first emitted server URL into the settings state, with null becoming an empty string.
 */
package app.settings

import com.torratro.player.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.first

internal suspend fun loadServerUrlJob(viewModel: SettingsViewModel) {
    val url = viewModel.tokenManager.serverUrl.first().orEmpty()
    viewModel._state.value = viewModel._state.value.copy(serverUrl = url)
}
