/*
 * Immutable snapshot of the pairing screen; defaults start in Loading with empty id and key,
 * nothing assigned and zero polls.
 */
package com.torratro.player.ui.devicekey

import com.torratro.player.data.AssignedPlaylist

data class DeviceKeyUiState(
    val phase: PairingPhase = PairingPhase.Loading,
    val deviceId: String = "",
    val deviceKey: String = "",
    val label: String? = null,
    val assigned: AssignedPlaylist? = null,
    val errorMessage: String? = null,
    val pollCount: Int = 0,
)
