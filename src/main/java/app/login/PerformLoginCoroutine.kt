/*
 * Runs one login attempt and publishes the outcome through the view model's state flow. It stores
 * the server URL and calls the login API. On success it saves the token, the user, the server and,
 * with rememberMe, the account, then refreshes the interceptor caches. Every path ends with
 * isLoading cleared.
 */
package app.login

import android.util.Log
import com.torratro.player.R
import com.torratro.player.data.api.LoginRequest
import com.torratro.player.ui.login.LoginViewModel

/**
 * Execută login-ul */
internal suspend fun PerformLoginCoroutine(viewModel: LoginViewModel, serverUrl: String, loginState: LoginState) {
    val username = loginState.username

    // Each update copies the current flow value, so fields not named keep their values; an earlier
    // error is cleared here.
    viewModel._state.value = viewModel._state.value.copy(isLoading = true, error = null)

    try {
        viewModel.tokenManager.saveServerUrl(serverUrl)
        // Refreshed after saving and before the request, so the interceptor's cached URL matches
        // the one just stored.
        viewModel.baseUrlInterceptor.updateCachedServerUrl()
        val response = viewModel.api.login(LoginRequest(username, loginState.password))

        if (response.success && response.data != null) {
            viewModel.tokenManager.saveToken(response.data!!.accessToken)
            viewModel.tokenManager.saveUser(response.data!!.user)
            viewModel.tokenManager.saveServer(serverUrl)

            viewModel.tokenManager.let { tm ->
                if (loginState.rememberMe) {
                    // Only remembered accounts are persisted; the token and user are saved either
                    // way.
                    tm.saveAccount(serverUrl, username)
                }
            }

            // Update interceptor caches after successful login
            viewModel.authInterceptor.updateCachedCredentials()
            viewModel.baseUrlInterceptor.updateCachedServerUrl()

            Log.i("LoginViewModel", "Login successful, credentials cached in interceptors")

            viewModel._state.value = viewModel._state.value.copy(isLoading = false, isLoggedIn = true)
        } else {
            // A null server message falls back to the localized invalid-credentials text.
            viewModel._state.value = viewModel._state.value.copy(
                isLoading = false,
                error = response.message ?: viewModel.context.getString(R.string.error_invalid_credentials)
            )
        }
    } catch (e: Exception) {
        Log.e("LoginViewModel", "Login failed", e)
        // Exceptions from the storage calls after a successful response also land here. For
        // example, a message "timeout" yields the connection-error text, then ": ", then
        // "timeout".
        viewModel._state.value = viewModel._state.value.copy(
            isLoading = false,
            error = viewModel.context.getString(R.string.error_connection) + ": " + e.localizedMessage
        )
    }
}
