/*
 * Immutable snapshot of the login screen: entered credentials, loading and error flags, saved
 * choices and device id.
 */
package app.login

data class LoginState(
    val serverUrl: String,
    val username: String,
    val password: String,
    val isLoading: Boolean,
    val error: String?,
    val isLoggedIn: Boolean,
    val rememberMe: Boolean,
    val savedAccounts: List<String>,
    val savedServers: List<String>,
    val deviceId: String
)
