/*
 * Holds the login form in one StateFlow. The username and password setters copy the state with one
 * field changed, and the session restore and login logic run in RestoreSessionCoroutine and
 * PerformLoginCoroutine, which receive this view model.
 */
package com.torratro.player.ui.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LoginState
import app.login.PerformLoginCoroutine
import app.login.RestoreSessionCoroutine
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.TokenManager
import com.torratro.player.data.api.AuthInterceptor
import com.torratro.player.data.api.BaseUrlInterceptor
import com.torratro.player.data.api.TorratroApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Login form and session: restores a saved session on creation, logs in on [login]. */
class LoginViewModel(
    val context: Context,
    val api: TorratroApi,
    val tokenManager: TokenManager,
    val authInterceptor: AuthInterceptor,
    val baseUrlInterceptor: BaseUrlInterceptor,
    val deviceKeyManager: DeviceKeyManager,
) : ViewModel() {

    /**
     * Starts with empty strings, false flags, a null field and empty lists. Only username,
     * password and serverUrl are named in this class.
     */
    val _state = MutableStateFlow(LoginState("", "", "", false, null, false, false, emptyList(), emptyList(), ""))
    val state: StateFlow<LoginState> = _state.asStateFlow()

    init {
        // Runs once per view model on viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { RestoreSessionCoroutine(this@LoginViewModel) }
    }

    fun updateUsername(username: String) {
        _state.value = _state.value.copy(username = username)
    }

    fun updatePassword(password: String) {
        _state.value = _state.value.copy(password = password)
    }

    fun login() {
        val current = _state.value
        // The state is captured before launch, so the login uses the values as they were when
        // login() was called.
        viewModelScope.launch { PerformLoginCoroutine(this@LoginViewModel, current.serverUrl, current) }
    }
}
