/*
 * Shows the stored profiles and which one is active, reading both from LocalProfileStore. Every
 * add or delete writes to the store first and then calls refresh, so the exposed flows always
 * reflect the store after each change.
 */
package com.torratro.player.ui.profile

import androidx.lifecycle.ViewModel
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Profile picker - lista + CRUD si selectie profil activ.
class ProfilePickerViewModel constructor(
    private val store: LocalProfileStore
) : ViewModel() {
    private val _profiles = MutableStateFlow<List<UserProfile>>(emptyList())
    val profiles: StateFlow<List<UserProfile>> = _profiles.asStateFlow()

    private val _activeProfileId = MutableStateFlow<String?>(null)
    val activeProfileId: StateFlow<String?> = _activeProfileId.asStateFlow()

    init {
        refresh()
    }

    fun addProfile(name: String, iconIndex: Int) {
        store.addProfile(name, iconIndex)
        refresh()
    }

    fun deleteProfile(id: String) {
        store.deleteProfile(id)
        refresh()
    }

    fun refresh() {
        _profiles.value = store.getProfiles()
        // When the store has no active id, the first profile is shown as active, but that choice
        // is not saved to the store; with no profiles the value stays null.
        _activeProfileId.value = store.getActiveProfileId() ?: _profiles.value.firstOrNull()?.id
    }

    /**
     * Only the active id is updated here; the profile list is not reloaded, because selecting does
     * not change it.
     */
    fun selectProfile(id: String) {
        store.setActiveProfileId(id)
        _activeProfileId.value = id
    }
}
