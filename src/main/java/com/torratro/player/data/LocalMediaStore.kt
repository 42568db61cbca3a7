/*
 * Keeps each profile's favorites and watch history as Gson JSON lists in the "torratro_media"
 * Preferences DataStore, under one string key per profile and kind. Each change reads the whole
 * list through allFav or allHist, edits it in memory and then writes the full list back through
 * write. Reads and writes are separate DataStore steps, not one edit. When no profile id is
 * passed, the store uses the active profile from LocalProfileStore, then the first stored profile,
 * then FALLBACK_PROFILE. A missing key or JSON that fails to parse reads as an empty list.
 */
package com.torratro.player.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Preferences DataStore "torratro_media" for locally stored media data
internal val Context.mediaDataStore: DataStore<Preferences> by preferencesDataStore(name = "torratro_media")

/** Local favorites + watch history per profile, stored as Gson JSON in DataStore. */
class LocalMediaStore(
    @ApplicationContext private val context: Context,
    private val profileStore: LocalProfileStore,
) {
    private val gson = Gson()

    // Active id wins; otherwise getProfiles() is consulted, which may create, persist and activate
    // a new default profile before returning it.
    private fun profileId(): String = profileStore.getActiveProfileId() ?: profileStore.getProfiles().firstOrNull()?.id ?: FALLBACK_PROFILE

    // Replaces the key's entire JSON string in one edit; callers always pass the complete list.
    private suspend fun <T> write(key: Preferences.Key<String>, value: T) {
        context.mediaDataStore.edit { it[key] = gson.toJson(value) }
    }

    // Takes one snapshot with first(); a null key, a parse exception or a JSON null all fall
    // through to a fresh mutable list, so callers can add to it directly.
    private suspend fun allFav(id: String): MutableList<LocalFavorite> =
        context.mediaDataStore.data.map { it[favKey(id)] }
            .first()?.let { runCatching { gson.fromJson<MutableList<LocalFavorite>>(it, object : TypeToken<MutableList<LocalFavorite>>() {}.type) }.getOrNull() }
            ?: mutableListOf()

    // Mirrors allFav for the history key of the same profile.
    private suspend fun allHist(id: String): MutableList<LocalHistoryEntry> =
        context.mediaDataStore.data.map { it[histKey(id)] }
            .first()?.let { runCatching { gson.fromJson<MutableList<LocalHistoryEntry>>(it, object : TypeToken<MutableList<LocalHistoryEntry>>() {}.type) }.getOrNull() }
            ?: mutableListOf()

    // Favorites are matched on the type and contentId pair, so the same contentId under two types
    // counts as two favorites.
    suspend fun isFavorite(type: String, contentId: Int, id: String = profileId()): Boolean =
        allFav(id).any { it.type == type && it.contentId == contentId }

    suspend fun addFavorite(type: String, contentId: Int, title: String, poster: String, id: String = profileId()) {
        val items = allFav(id)
        // A duplicate returns before writing, so repeated adds keep the original savedAt.
        if (items.any { it.type == type && it.contentId == contentId }) return
        // Both the id and savedAt come from the current time, from two separate calls, so they can
        // differ by a millisecond.
        items.add(LocalFavorite(System.currentTimeMillis(), type, contentId, title, poster, System.currentTimeMillis(), id))
        write(favKey(id), items)
    }

    suspend fun removeFavorite(type: String, contentId: Int, id: String = profileId()) {
        // Rewrites the list even when nothing matched.
        write(favKey(id), allFav(id).filterNot { it.type == type && it.contentId == contentId })
    }

    /** @return true → added, false → removed */
    suspend fun toggleFavorite(type: String, contentId: Int, title: String, poster: String, id: String = profileId()): Boolean {
        // Reads the list once here and again inside add or remove.
        return if (isFavorite(type, contentId, id)) { removeFavorite(type, contentId, id); false }
        else { addFavorite(type, contentId, title, poster, id); true }
    }

    suspend fun getFavorites(id: String = profileId()): List<LocalFavorite> =
        allFav(id).sortedByDescending { it.savedAt }

    // History is keyed by contentId alone, so re-recording replaces the old entry whatever its
    // type. The new entry is stamped now, the list is sorted newest first and only MAX_HISTORY
    // entries are kept. For example, with 200 stored entries and a new contentId, 201 are sorted
    // and the oldest is dropped.
    suspend fun recordHistory(type: String, contentId: Int, title: String, poster: String, duration: Int, progress: Int, id: String = profileId()) {
        val items = allHist(id).filterNot { it.contentId == contentId }.toMutableList()
        items.add(LocalHistoryEntry(contentId, type, title, poster, progress, duration, System.currentTimeMillis(), id))
        write(histKey(id), items.sortedByDescending { it.watchedAt }.take(MAX_HISTORY))
    }

    suspend fun getHistory(id: String = profileId()): List<LocalHistoryEntry> =
        allHist(id).sortedByDescending { it.watchedAt }

    // Keeps "vod" entries with positive progress that are below 95% of duration. For example,
    // 560/600 ≈ 0.933 is kept and 570/600 = 0.95 is excluded. The duration > 0 check is needed
    // before dividing.
    suspend fun getContinueWatching(count: Int = 10, id: String = profileId()): List<LocalHistoryEntry> =
        allHist(id)
            .filter { it.duration > 0 && it.progress > 0 && (it.progress.toFloat() / it.duration) < 0.95f }
            .filter { it.type == "vod" }
            .sortedByDescending { it.watchedAt }
            .take(count)

    // Returns the first match in stored order, or 0 when none exists; recordHistory keeps at most
    // one entry per contentId.
    suspend fun getProgressFor(contentId: Int, id: String = profileId()): Int =
        allHist(id).firstOrNull { it.contentId == contentId }?.progress ?: 0

    suspend fun deleteHistory(contentId: Int, id: String = profileId()) {
        write(histKey(id), allHist(id).filterNot { it.contentId == contentId })
    }

    companion object {
        private const val FALLBACK_PROFILE = "default"
        private const val MAX_HISTORY = 200
        /**
         * Keys are "media_favorites_<id>" and "media_history_<id>", giving each profile its own
         * lists.
         */
        fun favKey(id: String) = stringPreferencesKey("media_favorites_$id")
        fun histKey(id: String) = stringPreferencesKey("media_history_$id")
    }
}
