package com.torratro.player.data

import android.content.Context
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import com.torratro.player.data.api.TorratroBackendApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Identidad del dispositivo: id estable + clave generada y persistida la primera
 * vez, y la playlist asignada.
 */
class DeviceKeyManager(@ApplicationContext private val context: Context) {

    companion object {
        private val K_DID = stringPreferencesKey("device_id")
        private val K_DKEY = stringPreferencesKey("device_key")
        private val K_TYPE = stringPreferencesKey("assigned_type")
        private val K_SRV = stringPreferencesKey("assigned_server")
        private val K_USER = stringPreferencesKey("assigned_user")
        private val K_PASS = stringPreferencesKey("assigned_pass")
        private val K_LABEL = stringPreferencesKey("assigned_label")
        private const val POLL_INTERVAL_MS = 5_000L
    }

    /** What the device backend last said about this device. */
    data class DeviceStatus(val status: String?, val label: String?, val assignedPlaylist: AssignedPlaylist?)

    private val deviceStatus = MutableSharedFlow<DeviceStatus>(replay = 1)

    fun observeDevice(): Flow<DeviceStatus> = deviceStatus

    /** Pulls the device's status from the backend until the caller's scope ends; failed pulls are retried. */
    suspend fun pollDevice(backend: TorratroBackendApi, identity: DeviceIdentity) {
        while (true) {
            runCatching { backend.pull(identity.id, identity.key) }
                .onSuccess { deviceStatus.emit(DeviceStatus(it.status, it.label, it.playlist)) }
            delay(POLL_INTERVAL_MS)
        }
    }

    suspend fun getDeviceKey(): String = getOrCreateIdentity().key

    /**
     * ID derivado del ANDROID_ID: hash SHA-256 del ANDROID_ID + nombre de paquete,
     * codificado en 8 letras/dígitos legibles. Aleatorio solo si ANDROID_ID no está
     * disponible.
     */
    private fun getStableId(): String {
        // Any failure while reading ANDROID_ID is treated as blank and falls back to a random id.
        val androidId = runCatching {
            @Suppress("HardwareIds")
            Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID,
            )
        }.getOrNull().orEmpty()
        if (androidId.isBlank()) return TorratroIdGenerator.newDeviceId() // fallback aleatorio estable solo por DataStore

        // The id also depends on the package name, so another package gets a different id.
        val seed = "$androidId|${context.packageName}"
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(seed.toByteArray())
        // codificar los primeros bytes en el alfabeto legible (sin caracteres ambiguos)
        val alphabet = "23456789abcdefghjkmnpqrstuvwxyzz"
        val sb = StringBuilder()
        // Each byte adds 8 bits; every 5 bits give one index from 0 to 31. Eight characters take
        // 40 bits, only the first 5 hash bytes, so value stays within a Long.
        var bits = 0; var value = 0L
        for (b in hash) {
            value = (value shl 8) or (b.toLong() and 0xFF); bits += 8
            while (bits >= 5 && sb.length < 8) {
                bits -= 5
                sb.append(alphabet[((value shr bits) and 31).toInt()])
            }
            if (sb.length >= 8) break
        }
        return sb.toString()
    }

    /** Id + clave del dispositivo. Crea y persiste ambos la primera vez. */
    suspend fun getOrCreateIdentity(): DeviceIdentity {
        val p = context.torratroDataStore.data.first()
        val did = p[K_DID]
        val dkey = p[K_DKEY]
        // Stored values are reused only when both are non-blank; otherwise id and key are
        // regenerated together.
        if (!did.isNullOrBlank() && !dkey.isNullOrBlank()) return DeviceIdentity(did, dkey)
        val id = getStableId()
        val key = TorratroIdGenerator.newDeviceKey()
        // Id and key are written in a single edit.
        context.torratroDataStore.edit { it[K_DID] = id; it[K_DKEY] = key }
        return DeviceIdentity(id, key)
    }

    /** Playlist asignada a este dispositivo. Null = todavía sin asignación. */
    fun assignedPlaylist(): Flow<AssignedPlaylist?> = context.torratroDataStore.data.map { p ->
        val type = p[K_TYPE] ?: return@map null
        val server = p[K_SRV] ?: return@map null
        AssignedPlaylist(type, server, p[K_USER]?.ifBlank { null }, p[K_PASS]?.ifBlank { null })
    }

    suspend fun saveAssignedPlaylist(playlist: AssignedPlaylist, label: String?) {
        context.torratroDataStore.edit { p ->
            p[K_TYPE] = playlist.type
            p[K_SRV] = playlist.server
            // Null user and password are stored as empty strings; assignedPlaylist reads blanks
            // back as null.
            p[K_USER] = playlist.username ?: ""
            p[K_PASS] = playlist.password ?: ""
            p[K_LABEL] = label ?: ""
        }
    }

    /**
     * Clearing the type or server alone is enough for assignedPlaylist to emit null.
     */
    suspend fun clearAssignedPlaylist() {
        context.torratroDataStore.edit { p ->
            p.remove(K_TYPE); p.remove(K_SRV); p.remove(K_USER)
            p.remove(K_PASS); p.remove(K_LABEL)
        }
    }
}
