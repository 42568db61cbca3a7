/*
 * Persists the URL through tokenManager, then mirrors it into the view model's state.
 */
package app.settings

import com.torratro.player.ui.settings.SettingsViewModel

internal suspend fun saveServerUrlAction(
    viewModel: SettingsViewModel,
    url: String,
) {
    viewModel.tokenManager.saveServerUrl(url)
    // copy keeps every other state field and replaces only serverUrl.
    viewModel._state.value = viewModel._state.value.copy(serverUrl = url)
}
