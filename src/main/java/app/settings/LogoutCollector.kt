/*
 * Runs onLogout once for each logoutEvent value and stays suspended while collecting.
 */
package app.settings

import com.torratro.player.ui.settings.SettingsViewModel

internal suspend fun logoutCollector(viewModel: SettingsViewModel, onLogout: () -> Unit) {
    viewModel.logoutEvent.collect { onLogout() }
}
