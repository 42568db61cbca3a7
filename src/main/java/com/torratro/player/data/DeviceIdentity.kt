package com.torratro.player.data

/** Identidad del dispositivo: id + clave. */
data class DeviceIdentity(val id: String, val key: String)
