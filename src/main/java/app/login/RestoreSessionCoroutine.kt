/*
 * Fills the login state from stored preferences and the device's assigned playlist, then tries to
 * resume a stored session. Each flow is read once with first(), so later emissions are not
 * tracked. A session resumes only if a token and a server URL are stored and the me() call
 * succeeds; otherwise the stored data is cleared.
 */
package app.login

import com.torratro.player.ui.login.LoginViewModel
import kotlinx.coroutines.flow.first

/**
 * Restaurează sesiunea salvată */
internal suspend fun RestoreSessionCoroutine(viewModel: LoginViewModel) {
    val savedUrl = viewModel.tokenManager.serverUrl.first()
    val token = viewModel.tokenManager.token.first()

    // Null lists become empty, so the state never holds null here.
    val savedAccounts = viewModel.tokenManager.savedAccounts.first() ?: emptyList()
    val savedServers = viewModel.tokenManager.savedServers.first() ?: emptyList()

    // Auto-fill din assignedPlaylist
    val assigned = viewModel.deviceKeyManager.assignedPlaylist().first()
    // A blank assigned server counts as missing and falls back to the default URL (setting torratro.stream.url).
    val assignedServer = assigned?.server?.takeIf { it.isNotBlank() } ?: System.getProperty("torratro.stream.url", "https://stream.server.example")
    // Identity errors don't stop the restore; the id falls back to an empty string.
    val deviceId = runCatching { viewModel.deviceKeyManager.getOrCreateIdentity().id }.getOrDefault("")

    // A stored non-blank URL wins over the assigned server; username and password come only from
    // the assigned playlist.
    viewModel._state.value = viewModel._state.value.copy(
        serverUrl = savedUrl?.takeIf { it.isNotBlank() } ?: assignedServer,
        username = assigned?.username ?: "",
        password = assigned?.password ?: "",
        savedAccounts = savedAccounts,
        savedServers = savedServers,
        deviceId = deviceId
    )

    // Auto-login dacă avem date salvate
    if (!token.isNullOrEmpty() && !savedUrl.isNullOrEmpty()) {
        viewModel._state.value = viewModel._state.value.copy(isLoading = true)
        try {
            viewModel.authInterceptor.updateCachedCredentials()
            viewModel.baseUrlInterceptor.updateCachedServerUrl()
            // The result is ignored. The call only checks that the cached token is accepted, and
            // any exception is treated as a dead session.
            viewModel.api.me()
            viewModel._state.value = viewModel._state.value.copy(
                isLoading = false,
                isLoggedIn = true
            )
        } catch (e: Exception) {
            timber.log.Timber.w(e)
            // Stored data is wiped, but the fields filled above stay in the state for a manual
            // login.
            viewModel.tokenManager.clear()
            viewModel._state.value = viewModel._state.value.copy(isLoading = false)
        }
    }
}
