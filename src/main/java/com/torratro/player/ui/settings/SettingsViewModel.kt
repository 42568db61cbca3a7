/*
 * Holds the settings screen state in one StateFlow and exposes a one-shot logout event stream. At
 * construction it launches three independent coroutines that are each handed the view model
 * itself, so they can read and write its internal flows and managers. loadIptvAccount is a suspend
 * call, so the caller supplies the coroutine. It logs into the Xtream player API and replaces only
 * the iptv part of the state with either account details or an error. logout and saveServerUrl
 * launch their work in viewModelScope and return at once.
 */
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
import kotlinx.coroutines.launch
import app.settings.IptvAccountState
import app.settings.SettingsUiState
import app.settings.applyAssignedPlaylistJob
import app.settings.loadDeviceIdentityJob
import app.settings.loadServerUrlJob
import app.settings.logoutAction
import app.settings.saveServerUrlAction
import timber.log.Timber

class SettingsViewModel(
    internal val tokenManager: TokenManager,
    internal val deviceKeyManager: DeviceKeyManager
) : ViewModel() {

    /**
     * These placeholders stay visible until the launched jobs overwrite them; "—" is the empty
     * marker used for missing values here and in loadIptvAccount.
     */
    internal val _state = MutableStateFlow(
        SettingsUiState(
            serverUrl = "",
            appVersion = "4.2.27",
            deviceId = "—",
            deviceKey = "—",
            playlistConfigured = false,
            iptv = IptvAccountState()
        )
    )
    val state: StateFlow<SettingsUiState> = _state.asStateFlow()

    /**
     * Replay is zero, so an event emitted while nobody collects is lost; the one extra buffer slot
     * lets an emission proceed without waiting for a slow collector.
     */
    internal val _logoutEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val logoutEvent: SharedFlow<Unit> = _logoutEvent.asSharedFlow()

    /**
     * One API client is created per view model and reused by every loadIptvAccount call.
     */
    private val xtreamApi: XtreamApi = XtreamApiFactory.create()

    init {
        // Each job reads its store once.
        viewModelScope.launch { loadServerUrlJob(this@SettingsViewModel) }
        // The three jobs run concurrently and nothing orders them, so none may rely on another
        // having finished first.
        viewModelScope.launch { loadDeviceIdentityJob(this@SettingsViewModel) }
        viewModelScope.launch { applyAssignedPlaylistJob(this@SettingsViewModel) }
    }

    suspend fun loadIptvAccount(serverUrl: String, username: String, password: String) {
        // Blank credentials are rejected before any network call, and the error goes into state
        // instead.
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
            // A reply without user info is shown as an invalid-response error rather than as an
            // empty account.
            if (ui == null) {
                _state.value = _state.value.copy(
                    iptv = IptvAccountState(loading = false, error = "Răspuns invalid de la server")
                )
                return
            }

            // A missing expiry shows "—"; otherwise it is formatted as day.month.year in the
            // device locale.
            val expMillis = ui.expiresAtMillis()
            val expDate = expMillis?.let {
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(it))
            } ?: "—"

            // Every path writes a fresh IptvAccountState, so earlier account fields never linger.
            // Missing server fields fall back to the typed username or "—". The status gets only
            // its first letter capitalised, so "active" becomes "Active". isTrial is true only for
            // the exact string "1".
            _state.value = _state.value.copy(
                iptv = IptvAccountState(
                    loading = false,
                    username = ui.username ?: username,
                    expiryDate = expDate,
                    activeConnections = ui.activeCon ?: "—",
                    maxConnections = ui.maxCon ?: "—",
                    status = ui.status?.replaceFirstChar { it.uppercase() } ?: "—",
                    isTrial = ui.isTrial == "1",
                    error = null
                )
            )
        } catch (e: Throwable) {
            // Any failure from the request or from reading the reply is logged and shown as one
            // generic connection error.
            Timber.w(e)
            _state.value = _state.value.copy(
                iptv = IptvAccountState(loading = false, error = "Eroare conexiune server")
            )
        }
    }

    fun logout() {
        // The call returns immediately. The action is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch { logoutAction(this@SettingsViewModel) }
    }

    fun saveServerUrl(url: String) {
        // The URL is passed through as given, with no trimming or validation here.
        viewModelScope.launch { saveServerUrlAction(this@SettingsViewModel, url) }
    }
}
