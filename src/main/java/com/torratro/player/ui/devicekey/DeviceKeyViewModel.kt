/*
 * Drives the device pairing screen: one coroutine collects device updates into a single UI state,
 * while another gets or creates the device identity, stores its id and key, then starts polling.
 * Each update sets the phase to Blocked, Pending or Active; an active update with a playlist also
 * saves it and points the network layer at the playlist's server.
 */
package com.torratro.player.ui.devicekey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torratro.player.data.AssignedPlaylist
import com.torratro.player.data.DeviceIdentity
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.TokenManager
import com.torratro.player.data.api.AuthInterceptor
import com.torratro.player.data.api.BaseUrlInterceptor
import com.torratro.player.data.api.TorratroBackendApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.net.URL

class DeviceKeyViewModel(
    private val deviceKeyManager: DeviceKeyManager,
    private val backend: TorratroBackendApi,
    private val tokenManager: TokenManager,
    private val authInterceptor: AuthInterceptor,
    private val baseUrlInterceptor: BaseUrlInterceptor,
) : ViewModel() {

    /**
     * Starts in Loading with an empty id and key and a zero poll count; the phase leaves Loading
     * only when the first device update arrives.
     */
    private val _state = MutableStateFlow(DeviceKeyUiState(PairingPhase.Loading, "", "", null, null, null, 0))
    val state: StateFlow<DeviceKeyUiState> = _state.asStateFlow()

    init {
        // pollCount rises on every emission before the status is handled, so it counts responses
        // of any status, null included.
        viewModelScope.launch { deviceKeyManager.observeDevice().collect { _state.value = _state.value.copy(pollCount = _state.value.pollCount + 1); handleResponse(it.status, it.label, it.assignedPlaylist) } }
        viewModelScope.launch {
            val identity = deviceKeyManager.getOrCreateIdentity()
            _state.value = _state.value.copy(deviceId = identity.id, deviceKey = identity.key)
            startPolling(identity)
        }
    }

    suspend fun handleResponse(status: String?, label: String?, assigned: AssignedPlaylist?) {
        // Status is matched as an exact lowercase string; null or any unlisted value gives
        // Pending. Blocked keeps the previous assigned playlist and error message.
        when (status) {
            "suspended", "expired", "blocked" -> _state.value = _state.value.copy(phase = PairingPhase.Blocked, label = label)
            "active", "trial" -> {
                if (assigned != null) {
                    deviceKeyManager.saveAssignedPlaylist(assigned, label)

                    // Apply server URL; interceptors are only refreshed when a usable URL was found
                    val serverUrl = resolveBaseUrl(assigned.server)
                    if (serverUrl != null) {
                        tokenManager.saveServerUrl(serverUrl)

                        // Update interceptors with new credentials
                        try { authInterceptor.updateCachedCredentials() } catch (_: Throwable) {}
                        // Each refresh has its own catch, so a failed credential refresh does not
                        // skip the server URL refresh, and neither failure stops the phase change
                        // below.
                        try { baseUrlInterceptor.updateCachedServerUrl() } catch (_: Throwable) {}
                    }

                    // Active is set even when no usable server URL was found; only this branch
                    // clears errorMessage.
                    _state.value = _state.value.copy(phase = PairingPhase.Active, label = label, assigned = assigned, errorMessage = null)
                } else {
                    _state.value = _state.value.copy(phase = PairingPhase.Pending, label = label)
                }
            }
            else -> _state.value = _state.value.copy(phase = PairingPhase.Pending, label = label)
        }
    }

    /** Normalizes a server address into an http(s) base URL; loopback hosts are rejected. */
    private fun resolveBaseUrl(server: String): String? {
        return try {
            val urlStr = if (server.contains("://")) server else "http://$server"
            val url = URL(urlStr)
            val scheme = url.protocol?.takeIf { it == "http" || it == "https" } ?: return null
            val host = url.host?.takeIf { it.isNotBlank() } ?: return null
            if (host.equals("localhost", ignoreCase = true) || host == "127.0.0.1") return null
            "$scheme://$host${if (url.port > 0) ":${url.port}" else ""}"
        } catch (_: Throwable) { null }
    }

    /**
     * The result of pollDevice is not read here; state changes reach the screen only through the
     * observeDevice collector in init.
     */
    fun startPolling(identity: DeviceIdentity) {
        viewModelScope.launch { deviceKeyManager.pollDevice(backend, identity) }
    }
}
