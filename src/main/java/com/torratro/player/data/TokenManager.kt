/*
 * Keeps the account session in a Preferences DataStore and exposes each stored value as a Flow
 * that emits again whenever the store changes. Writes are suspend calls that each run one
 * DataStore edit. Remembered servers and accounts are kept as JSON string lists, newest first and
 * without duplicates. A separate hot SharedFlow carries the unauthorized signal, independent of
 * stored data.
 */
package com.torratro.player.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torratro.player.data.api.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

/**
 * Top-level delegate keeps one store per file name; renaming "torratro_prefs" starts an empty store.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "torratro_prefs")

/**
 * Account session of the account API: server URL, token, user, remembered servers and accounts,
 * and the 401 signal that sends the app back to login.
 */
class TokenManager(private val context: Context) {
    private val gson = Gson()
    // The one-slot extra buffer lets tryEmit succeed without suspending; with no replay, an event
    // emitted while nobody collects is lost, and a second event is dropped while one is still
    // undelivered.
    private val _unauthorizedEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val unauthorizedEvent: SharedFlow<Unit> = _unauthorizedEvent.asSharedFlow()

    // Each flow maps the full Preferences snapshot, so it emits null while its key has never been
    // written or has been removed.
    val serverUrl: Flow<String?> = context.dataStore.data.map { it[K_SERVER_URL] }
    val token: Flow<String?> = context.dataStore.data.map { it[K_TOKEN] }
    // Null when the key is absent; stored text that is not a valid JSON string list comes out as
    // an empty list via readList.
    val savedServers: Flow<List<String>?> = context.dataStore.data.map { p -> p[K_SERVERS]?.let { readList(it) } }
    val savedAccounts: Flow<List<String>?> = context.dataStore.data.map { p -> p[K_ACCOUNTS]?.let { readList(it) } }
    val xtreamUrl: Flow<String?> = context.dataStore.data.map { it[K_XTREAM_URL] }
    val xtreamUsername: Flow<String?> = context.dataStore.data.map { it[K_XTREAM_USER] }
    val xtreamPassword: Flow<String?> = context.dataStore.data.map { it[K_XTREAM_PASS] }

    // Parse errors and a JSON null both end up as an empty list instead of an exception or null.
    private fun readList(json: String): List<String> =
        runCatching { gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) }.getOrNull().orEmpty()

    private suspend fun addToList(key: Preferences.Key<String>, value: String) {
        // Read and write happen in one edit block, so concurrent adds are not lost; e.g. stored
        // ["a","b"] plus "b" gives ["b","a","b"], then distinct keeps ["b","a"], moving the
        // re-added entry to the front.
        context.dataStore.edit { p -> p[key] = gson.toJson((listOf(value) + readList(p[key] ?: "[]")).distinct()) }
    }

    suspend fun saveServerUrl(url: String) { context.dataStore.edit { it[K_SERVER_URL] = url } }
    suspend fun saveToken(token: String) { context.dataStore.edit { it[K_TOKEN] = token } }
    suspend fun saveUser(user: UserData) { context.dataStore.edit { it[K_USER] = gson.toJson(user) } }
    suspend fun saveServer(url: String) = addToList(K_SERVERS, url)
    suspend fun saveAccount(serverUrl: String, username: String) = addToList(K_ACCOUNTS, "$username@$serverUrl")

    /** Logout: drops the token and user; the server URL and remembered lists stay. */
    suspend fun clear() { context.dataStore.edit { it.remove(K_TOKEN); it.remove(K_USER) } }

    // Non-suspending, so it can be called from non-coroutine code; it returns immediately whether
    // or not the event was buffered.
    fun notifyUnauthorized() { _unauthorizedEvent.tryEmit(Unit) }

    companion object {
        /**
         * These strings are the on-disk key names; renaming one leaves earlier values unreadable
         * under the new key.
         */
        private val K_SERVER_URL = stringPreferencesKey("server_url")
        private val K_TOKEN = stringPreferencesKey("access_token")
        private val K_USER = stringPreferencesKey("user_json")
        private val K_SERVERS = stringPreferencesKey("saved_servers")
        private val K_ACCOUNTS = stringPreferencesKey("saved_accounts")
        private val K_XTREAM_URL = stringPreferencesKey("xtream_url")
        private val K_XTREAM_USER = stringPreferencesKey("xtream_username")
        private val K_XTREAM_PASS = stringPreferencesKey("xtream_password")
    }
}
