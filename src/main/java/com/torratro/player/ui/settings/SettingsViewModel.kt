package com.torratro.player.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.TokenManager
import com.torratro.player.data.api.XtreamApi
import com.torratro.player.data.api.XtreamApiFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.settings.IptvAccountState
import app.settings.SettingsUiState
import timber.log.Timber

class SettingsViewModel(
    private val tokenManager: TokenManager,
    private val deviceKeyManager: DeviceKeyManager
) : ViewModel() {

    private val _state = MutableStateFlow(
        SettingsUiState(
            version = "4.2.27",
            deviceName = "—",
            deviceKey = "—"
        )
    )
    val state: StateFlow<SettingsUiState> = _state.asStateFlow()

    /**
     * No replay: a logout emitted while nothing collects is lost; the one-slot buffer only spares
     * emit from waiting on a slow collector.
     */
    private val _logoutEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val logoutEvent: SharedFlow<Unit> = _logoutEvent.asSharedFlow()

    private val xtreamApi: XtreamApi = XtreamApiFactory.create()

    init {
        viewModelScope.launch {
            // Read once; later changes reach the state only through saveServerUrl.
            val currentUrl = tokenManager.serverUrl.firstOrNull().orEmpty()
            _state.value = _state.value.copy(serverUrl = currentUrl)
        }
        viewModelScope.launch {
            // Runs for the ViewModel's whole life; a blank key shows a placeholder until one is
            // generated.
            deviceKeyManager.deviceKey.collect { key ->
                _state.value = _state.value.copy(
                    deviceKey = key.ifBlank { "Se generează..." },
                    deviceName = "Android Player"
                )
            }
        }
        viewModelScope.launch {
            val xUrl = tokenManager.xtreamUrl.firstOrNull().orEmpty()
            val xUser = tokenManager.xtreamUsername.firstOrNull().orEmpty()
            val xPass = tokenManager.xtreamPassword.firstOrNull().orEmpty()
            loadIptvAccount(xUrl, xUser, xPass)
        }
    }

    private suspend fun loadIptvAccount(serverUrl: String, username: String, password: String) {
        if (username.isBlank() || password.isBlank()) {
            _state.value = _state.value.copy(
                iptv = IptvAccountState(loading = false, error = "Creden\u021biale indisponibile")
            )
            return
        }
        try {
            val apiUrl = serverUrl.trimEnd('/') + "/player_api.php"
            val resp = xtreamApi.login(apiUrl, username, password)
            val ui = resp.userInfo
            if (ui == null) {
                _state.value = _state.value.copy(
                    iptv = IptvAccountState(loading = false, error = "Răspuns invalid de la server")
                )
                return
            }

            val expMillis = ui.expiresAtMillis()
            val expDate = expMillis?.let {
                // Uses the device locale and default time zone.
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(it))
            } ?: "—"

            // Absent fields show "—", the username falls back to the stored one, "active" shows as
            // "Active", and only "1" marks a trial.
            _state.value = _state.value.copy(
                iptv = IptvAccountState(
                    loading = false,
                    username = ui.username ?: username,
                    expiryDate = expDate,
                    activeConnections = ui.activeCon ?: "—",
                    maxConnections = ui.maxCon ?: "—",
                    statusLabel = ui.status?.replaceFirstChar { it.uppercase() } ?: "—",
                    isTrial = ui.isTrial == "1",
                    error = null
                )
            )
        } catch (e: Throwable) {
            // Any failure of the request or its handling ends loading with one generic error.
            Timber.w(e)
            _state.value = _state.value.copy(
                iptv = IptvAccountState(loading = false, error = "Eroare conexiune server")
            )
        }
    }

    fun logout() {
        viewModelScope.launch {
            // Cleared before the event, so whatever reacts to logout finds no stored credentials.
            tokenManager.clear()
            _logoutEvent.emit(Unit)
        }
    }

    fun saveServerUrl(url: String) {
        viewModelScope.launch {
            // Stored first, then shown trimmed, so the state matches what was persisted.
            tokenManager.saveServerUrl(url.trim())
            _state.value = _state.value.copy(serverUrl = url.trim())
        }
    }
}
