/*
 * Keeps user profiles as a Gson JSON list in the private "torratro_profiles" SharedPreferences,
 * with the active profile id stored as a separate key. getProfiles never returns an empty list: a
 * missing, unparseable or empty list is replaced by a freshly persisted "Default" profile that
 * also becomes active. All writes go through apply(), which updates the in-memory preferences at
 * once and saves to disk asynchronously.
 */
package com.torratro.player.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID

/**
 * SharedPreferences-backed profile store.
 */
class LocalProfileStore(@ApplicationContext private val context: Context) {

    private val prefs = context.getSharedPreferences("torratro_profiles", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Overwrites both the stored list and the active id, with a new random UUID on every call.
     */
    private fun ensureDefault(): List<UserProfile> {
        val def = UserProfile(id = UUID.randomUUID().toString(), name = "Default", avatarIndex = 0)
        persistProfiles(listOf(def))
        setActiveProfileId(def.id)
        return listOf(def)
    }

    fun getProfiles(): List<UserProfile>
        {
            val json = prefs.getString(KEY_PROFILES, null) ?: return ensureDefault()
            val type = object : TypeToken<List<UserProfile>>() {}.type
            val list: List<UserProfile> = runCatching {
                gson.fromJson<List<UserProfile>>(json, type) ?: emptyList()
            }.getOrElse { emptyList() }
            return list.ifEmpty { ensureDefault() }
        }

    fun getActiveProfileId(): String? = prefs.getString(KEY_ACTIVE_ID, null)

    /**
     * With no active id set, the first profile is returned; an active id that is not in the list
     * yields null.
     */
    val activeProfile: UserProfile?
        get() {
            val id = getActiveProfileId() ?: return getProfiles().firstOrNull()
            return getProfiles().firstOrNull { it.id == id }
        }

    fun setActiveProfileId(id: String) {
        prefs.edit().putString(KEY_ACTIVE_ID, id).apply()
    }

    /**
     * The name is trimmed and a blank name becomes "Profil". avatarIndex is clamped, so 9 becomes
     * 7 and -1 becomes 0. The active profile is left unchanged.
     */
    fun addProfile(name: String, avatarIndex: Int): UserProfile {
        val list = getProfiles().toMutableList()
        val p = UserProfile(
            id = UUID.randomUUID().toString(),
            name = name.trim().ifBlank { "Profil" },
            avatarIndex = avatarIndex.coerceIn(0, 7)
        )
        list.add(p)
        persistProfiles(list)
        return p
    }

    /**
     * Deleting the last profile persists an empty list, and the next getProfiles call creates a
     * new Default. A deleted active id moves to the first remaining profile, or is removed when
     * none remain.
     */
    fun deleteProfile(id: String) {
        val list = getProfiles().filterNot { it.id == id }
        persistProfiles(list)
        if (getActiveProfileId() == id) {
            list.firstOrNull()?.let { setActiveProfileId(it.id) }
                ?: clearActiveProfileId()
        }
    }

    private fun clearActiveProfileId() {
        prefs.edit().remove(KEY_ACTIVE_ID).apply()
    }

    private fun persistProfiles(list: List<UserProfile>) {
        prefs.edit().putString(KEY_PROFILES, gson.toJson(list)).apply()
    }

    companion object {
        private const val KEY_PROFILES = "profiles_json"
        private const val KEY_ACTIVE_ID = "active_profile_id"
    }
}
