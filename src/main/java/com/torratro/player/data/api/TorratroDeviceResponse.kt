/*
 * Every field is nullable, so a reply missing any key still parses.
 */
package com.torratro.player.data.api

import com.torratro.player.data.AssignedPlaylist

/** Answer of the device backend's pull and register calls. */
data class TorratroDeviceResponse(
    val status: String? = null,
    val label: String? = null,
    val playlist: AssignedPlaylist? = null,
    val preferences: TorratroPrefs? = null,
)

/**
 * Snake_case property names are the JSON keys of the register body.
 */
data class TorratroRegisterRequest(val device_id: String, val device_key: String)
