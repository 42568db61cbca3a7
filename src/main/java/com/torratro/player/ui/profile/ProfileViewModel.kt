/*
 * Holds the profile screen state. It starts with dash placeholders and a loading status, and
 * LoadProfileAction fills them in asynchronously when the view model is created.
 */
package com.torratro.player.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ui.LoadProfileAction
import app.profile.ui.ProfileState
import app.profile.ui.TextSecondaryColor
import com.torratro.player.data.DeviceKeyManager
import com.torratro.player.data.api.TorratroBackendApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel constructor(
    internal val deviceKeyManager: DeviceKeyManager,
    internal val backend: TorratroBackendApi
) : ViewModel() {
    /**
     * The state is internal so that LoadProfileAction, which receives this view model, can replace
     * these placeholder values with the device and playlist details.
     */
    internal val _state = MutableStateFlow(
        ProfileState(
            deviceId = "————————",
            activationKey = "—",
            playlistLabel = "—",
            playlistType = "—",
            playlistUsername = "—",
            statusLabel = "Se încarcă…",
            statusColor = TextSecondaryColor,
            appVersion = "4.2.27"
        )
    )
    val state: StateFlow<ProfileState> = _state.asStateFlow()

    /**
     * The view model is passed itself, so the action can use deviceKeyManager, backend and _state;
     * until it finishes, the UI shows the placeholders.
     */
    init {
        viewModelScope.launch { LoadProfileAction(this@ProfileViewModel) }
    }
}
