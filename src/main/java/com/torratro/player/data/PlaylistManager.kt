package com.torratro.player.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The top-level delegate keeps one DataStore per process for this file.
 */
internal val Context.playlistDataStore by preferencesDataStore("torratro_playlists")

/**
 * Отвечает за управление сохранёнными плейлистами на диске.
 * Позволяет добавлять новые плейлисты, получать текущий плейлист, устанавливать ручной override и проверять его.
 */
class PlaylistManager(@ApplicationContext private val context: Context) {
    private val gson = Gson()

    companion object {
        // Ключи для хранения данных в DataStore
        private val PLAYLISTS_KEY = stringPreferencesKey("playlists_json")
        private val OVERRIDE_KEY = stringPreferencesKey("manual_override_json")
    }

    /** Преобразует JSON в список сохранённых плейлистов */
    private fun readList(json: String?): MutableList<SavedPlaylist> {
        // Blank or unparsable JSON yields an empty list, so the next write replaces the stored
        // value with only the new contents.
        if (json.isNullOrBlank()) return mutableListOf()
        return try {
            gson.fromJson(json, object : TypeToken<List<SavedPlaylist>>() {}.type) ?: mutableListOf()
        } catch (e: Throwable) {
            mutableListOf()
        }
    }

    /** Добавляет или обновляет плейлист (по id) в списке */
    suspend fun addPlaylist(playlist: SavedPlaylist) {
        // edit runs as one atomic read-modify-write, so concurrent add/remove calls cannot drop
        // each other's changes.
        context.playlistDataStore.edit {
            val list = readList(it[PLAYLISTS_KEY])
            // Removing by id before inserting keeps ids unique; an update moves the entry to the
            // front.
            list.removeAll { p -> p.id == playlist.id }  // Удаляем старый с тем же id (если обновляем существующий)
            list.add(0, playlist)  // Добавляем в начало списка (самый новый сверху)
            it[PLAYLISTS_KEY] = gson.toJson(list)
        }
    }

    /** Flow со списком всех сохранённых плейлистов */
    val playlists: Flow<List<SavedPlaylist>> get() =
        context.playlistDataStore.data.map { prefs ->
            val json = prefs[PLAYLISTS_KEY]
            if (json == null) {
                emptyList()
            } else {
                try {
                    gson.fromJson(json, object : TypeToken<List<SavedPlaylist>>() {}.type) ?: emptyList()
                } catch (e: Throwable) {
                    emptyList()
                }
            }
        }

    /** Удаляет плейлист по id и убирает его из ручного override, если он там был */
    suspend fun removePlaylist(id: String) {
        context.playlistDataStore.edit {
            val list = readList(it[PLAYLISTS_KEY])
            list.removeAll { p -> p.id == id }
            it[PLAYLISTS_KEY] = gson.toJson(list)
            // Если удаляемый плейлист установлен как ручной override — убираем его из override
            val ov = it[OVERRIDE_KEY]?.let {
                try {
                    gson.fromJson(it, SavedPlaylist::class.java)
                } catch (e: Throwable) {
                    null
                }
            }
            // Matched by id only; an override that fails to parse is left in place.
            if (ov?.id == id) {
                it.remove(OVERRIDE_KEY)
            }
        }
    }

    /** Устанавливает или снимает ручной override плейлиста */
    suspend fun setManualOverride(playlist: SavedPlaylist?) {
        context.playlistDataStore.edit {
            if (playlist == null) {
                it.remove(OVERRIDE_KEY)
            } else {
                // Stores a separate copy, so later addPlaylist updates with the same id do not
                // change the override.
                it[OVERRIDE_KEY] = gson.toJson(playlist)
            }
        }
    }

    /** Возвращает имя активного плейлиста (по ручному override или null) */
    suspend fun getActivePlaylistName(): String? {
        // first() takes one snapshot instead of observing changes.
        return context.playlistDataStore.data
            .map { it[OVERRIDE_KEY] }
            .first()
            ?.let {
                try {
                    gson.fromJson(it, SavedPlaylist::class.java)?.name
                } catch (e: Throwable) {
                    null
                }
            }
    }

    /** Читает данные подключения Xtream из ручного override (или null) */
    suspend fun manualCredsOverride(): XtreamCreds? {
        val json = context.playlistDataStore.data
            .map { it[OVERRIDE_KEY] }
            .first() ?: return null
        val p = try {
            gson.fromJson(json, SavedPlaylist::class.java)
        } catch (e: Throwable) {
            null
        } ?: return null
        // Case-sensitive match; any other type value gives null.
        return if (p.type == "xtream") {
            // Strips every trailing slash, e.g. "a/b//" becomes "a/b".
            val server = p.url.trimEnd('/')
            val user = p.username
            val pass = p.password
            // All three fields must be non-blank, otherwise no credentials are returned.
            if (server.isBlank() || user.isBlank() || pass.isBlank()) null
            else XtreamCreds(server, user, pass)
        } else {
            null  // Для остальных типов плейлистов креды не возвращаются
        }
    }
}
