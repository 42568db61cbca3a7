/*
 * Drives the device home screen and its update prompt. State starts with placeholder labels and no
 * update, and init launches InitializeDevice. checkUpdate asks the backend for the latest version
 * and records its details when that version is newer. onRefreshClicked either shows the dialog for
 * an update already found or runs another check. startUpdate hides the dialog before opening the
 * download link.
 */
package com.torratro.player.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.compose.wrappers.InitializeDevice
import app.compose.wrappers.colorText
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.TorratroBackendApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TorratroHomeViewModel(
    internal val deviceKeyManager: DeviceKeyManager,
    internal val backend: TorratroBackendApi,
    private val xtream: XtreamRepository
) : ViewModel() {

    /**
     * Unnamed arguments match by position, so reordering TorratroHomeState's parameters would
     * silently shift them.
     */
    internal val _state = MutableStateFlow(
        TorratroHomeState(
            deviceId = "————————",
            playlistLabel = "—",
            subscriptionLabel = "Loading…",
            "",
            subscriptionColor = colorText,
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
        viewModelScope.launch { InitializeDevice(this) }
    }

    /**
     * Sets only the update fields and leaves showUpdateDialog as it was, so the prompt appears on
     * a later refresh click.
     */
    suspend fun checkUpdate() {
        // Failures are ignored; no update is offered then
        runCatching {
            val info = backend.getVersion()
            // 40227 is the version code of this build
            if (info.version_code > 40227) {
                // Example: a version_code of 40228 fills these fields, while 40227 or lower leaves
                // the state unchanged.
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
        if (_state.value.updateAvailable) {
            _state.value = _state.value.copy(showUpdateDialog = true)
        } else {
            viewModelScope.launch { checkUpdate() }
        }
    }

    fun dismissUpdateDialog() {
        _state.value = _state.value.copy(showUpdateDialog = false)
    }

    // Install: closes the dialog, then opens the update's download link
    fun startUpdate(context: Context, state: TorratroHomeState) {
        dismissUpdateDialog()
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the viewer, and runCatching
        // discards failures such as no app handling the link.
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.updateUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
