/*
 * Loads the favorites of the resolved profile into a state flow and keeps them in step with
 * profile changes and removals. The profile is the active one, else the first stored one, else
 * "default". onResume resolves it again and reloads only when it differs from the profile of the
 * last load.
 */
package com.torratro.player.ui.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.navigation.FavoriteItem
import app.ui.navigation.FavoritesState
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FavoritesViewModel(
    private val localStore: LocalMediaStore,
    private val profileStore: LocalProfileStore,
) : ViewModel() {

    private val _state = MutableStateFlow(FavoritesState())
    val state: StateFlow<FavoritesState> = _state

    /**
     * Set as soon as a load starts, before the favorites are read, so an onResume during that load
     * does not start another load for the same profile.
     */
    private var loadedForProfile: String? = null

    init { loadFavorites() }

    fun loadFavorites() {
        viewModelScope.launch {
            val profileId = profileStore.getActiveProfileId()
                ?: profileStore.getProfiles().firstOrNull()?.id ?: "default"
            loadedForProfile = profileId
            val favs = localStore.getFavorites(profileId).map { FavoriteItem(it.id, it.type, it.contentId, it.title, it.imageUrl, null) }
            // Replaces the whole state, with total always equal to the list size.
            _state.value = FavoritesState(favorites = favs, total = favs.size)
        }
    }

    /** Reloads the favorites when the active profile has changed. */
    fun onResume() {
        val currentId = profileStore.getActiveProfileId()
            ?: profileStore.getProfiles().firstOrNull()?.id ?: "default"
        if (currentId != loadedForProfile) {
            loadFavorites()
        }
    }

    fun removeFavorite(item: FavoriteItem) {
        viewModelScope.launch {
            // Removal is keyed by type and content id. The list is then reloaded for the current profile.
            localStore.removeFavorite(item.type, item.contentId)
            // Called only after removeFavorite returns, so the reload reads the store after the
            // removal.
            loadFavorites()
        }
    }
}
