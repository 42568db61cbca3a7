package com.torratro.player.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.security.MessageDigest

/**
 * Top-level delegate, so the process holds one DataStore for "parental_prefs"; DataStore does not
 * allow two active instances on the same file.
 */
val Context.parentalDataStore by preferencesDataStore(name = "parental_prefs")

/**
 * PIN-захист (батьківський контроль). Хешований PIN зберігається в окремому
 * DataStore parental_prefs — ніколи не у plaintext.
 */
class ParentalControlsManager(@ApplicationContext private val context: Context) {

    fun hashPin(pin: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        // The fixed prefix is part of every stored hash, so changing it makes all saved PINs fail
        // verification.
        val digest = md.digest("torratro_salt_v1:$pin".toByteArray())
        // Each digest byte becomes two lowercase hex chars, so the result is always 64 characters;
        // byte 0x0a gives "0a".
        return digest.joinToString("") { formatHexByte(it) }
    }

    /** Чи ввімкнено обмеження; без збереженого значення — вимкнено. */
    fun isEnabled(): Flow<Boolean> = context.parentalDataStore.data
        .map { prefs -> prefs[ENABLED_KEY] ?: false }

    /** Сесійний флаг — PIN вже введено у цю сесію застосунку. Тримається лише в пам'яті,
     * тож скидається при рестарті процесу або через lockSession(). */
    @Volatile private var sessionUnlocked: Boolean = false

    fun isUnlockedThisSession(): Boolean = sessionUnlocked

    fun unlockSession() { sessionUnlocked = true }

    fun lockSession() { sessionUnlocked = false }

    /** Чи збережено хеш PIN. */
    fun hasPinSet(): Flow<Boolean> = context.parentalDataStore.data
        .map { prefs -> prefs[PIN_HASH_KEY] != null }

    suspend fun setEnabled(enabled: Boolean) {
        context.parentalDataStore.edit { prefs -> prefs[ENABLED_KEY] = enabled }
    }

    /** Якщо PIN ще не збережено, підставляє хеш DEFAULT_PIN і вмикає обмеження. */
    suspend fun ensureDefaultPin() {
        val currentHash = context.parentalDataStore.data
            .map { prefs -> prefs[PIN_HASH_KEY] }
            .first()
        // Only writes when no hash exists, so a PIN the user set is never overwritten.
        if (currentHash == null) {
            context.parentalDataStore.edit { prefs ->
                prefs[PIN_HASH_KEY] = hashPin(DEFAULT_PIN)
                prefs[ENABLED_KEY] = true
            }
        }
    }

    suspend fun setPin(pin: String) {
        context.parentalDataStore.edit { prefs ->
            prefs[PIN_HASH_KEY] = hashPin(pin)
            prefs[ENABLED_KEY] = true   // введено PIN = захист увімкнуто
        }
    }

    suspend fun clearPin() {
        context.parentalDataStore.edit { prefs ->
            prefs.remove(PIN_HASH_KEY)
            // Removing the PIN also turns the restriction off, so the two values stay in step.
            prefs[ENABLED_KEY] = false
        }
    }

    /** Без збереженого PIN перевірка не проходить. */
    suspend fun verifyPin(entered: String): Boolean {
        val storedHash = context.parentalDataStore.data.map { prefs -> prefs[PIN_HASH_KEY] }.first() ?: return false
        return hashPin(entered) == storedHash
    }

    /**
     * Перевірка адміністраторського PIN. Якщо PIN ще не збережено (stored == null),
     * приймається DEFAULT_PIN.
     */
    suspend fun verifyAdultPin(entered: String): Boolean {
        val stored = context.parentalDataStore.data.map { prefs -> prefs[PIN_HASH_KEY] }.first()
        // Unlike verifyPin, a missing hash is not a failure here: the plaintext default is
        // accepted.
        if (stored == null) {
            return entered == DEFAULT_PIN
        }
        return hashPin(entered) == stored
    }

    companion object {
        const val DEFAULT_PIN = "0000"
        fun formatHexByte(b: Byte): String = "%02x".format(b)
        private val PIN_HASH_KEY = stringPreferencesKey("pin_hash")
        private val ENABLED_KEY = booleanPreferencesKey("enabled")
    }
}
