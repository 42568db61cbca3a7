package com.torratro.player.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.wrappers.HomeState
import home.HomeStyle
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.TorratroBackendApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TorratroHomeViewModel(
    private val deviceKeyManager: DeviceKeyManager,
    private val backend: TorratroBackendApi,
    private val xtream: XtreamRepository
) : ViewModel() {

    /**
     * Placeholders shown until the device key and the version check arrive.
     */
    private val _state = MutableStateFlow(
        HomeState(
            hwid = "————————",
            expiryLabel = "—",
            statsLabel = "Loading…",
            "",
            statsColor = HomeStyle.colorText,
            false,
            "",
            "",
            updateAvailable = false,
            updateVersion = "",
            updateSizeMb = 0,
            updateNotes = "",
            updateUrl = "",
            showUpdateDialog = false
        )
    )
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // The key is set first so it shows even if the version check fails or stalls.
            _state.value = _state.value.copy(hwid = deviceKeyManager.getDeviceKey())
            checkUpdate()
        }
    }

    suspend fun checkUpdate() {
        // Failures are ignored; no update is offered then
        runCatching {
            val info = backend.getVersion()
            // 40227 is the version code of this build
            if (info.version_code > 40227) {
                // Only a strictly higher code counts. Once set, nothing here clears the update
                // fields.
                _state.value = _state.value.copy(
                    updateAvailable = true,
                    updateVersion = info.version,
                    updateSizeMb = info.size_mb,
                    updateNotes = info.release_notes,
                    updateUrl = info.download_url
                )
            }
        }
    }

    fun onRefreshClicked() {
        // A check started here only sets updateAvailable, so the dialog opens on the next click.
        // For example, the first click finds the update and the second click shows it.
        if (_state.value.updateAvailable) {
            _state.value = _state.value.copy(showUpdateDialog = true)
        } else {
            viewModelScope.launch { checkUpdate() }
        }
    }

    fun dismissUpdateDialog() {
        _state.value = _state.value.copy(showUpdateDialog = false)
    }
}
