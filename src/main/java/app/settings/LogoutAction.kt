/*
 * Clears the token store, then emits on the logout event.
 */
package app.settings

import com.torratro.player.ui.settings.SettingsViewModel

internal suspend fun logoutAction(viewModel: SettingsViewModel) {
    viewModel.tokenManager.clear()
    // Because this runs after clear, collectors see the tokens already gone.
    viewModel._logoutEvent.emit(Unit)
}
