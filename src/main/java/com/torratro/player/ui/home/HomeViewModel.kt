/*
 * Backs the home screen with state that starts as a default HomeUiState. Each loadHome call,
 * including the one in init, launches a HomeFeedLoader that is given this view model, whose
 * internal fields expose the API, stores, Xtream repository and cache to it.
 */
package com.torratro.player.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.wrappers.HomeFeedLoader
import app.compose.wrappers.HomeUiState
import com.torratro.player.data.LocalMediaStore
import com.torratro.player.data.LocalProfileStore
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import com.torratro.player.data.api.TorratroApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel(
    internal val api: TorratroApi,
    internal val localStore: LocalMediaStore,
    private val profileStore: LocalProfileStore,
    internal val xtream: XtreamRepository,
    internal val xtreamCache: XtreamCache,
) : ViewModel() {

    internal val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = _state

    init { loadHome() }

    /**
     * Resolves the active profile, else the first stored profile's id, else "default", so it never
     * returns null.
     */
    fun activeProfileId(): String {
        val active = profileStore.getActiveProfileId()
        if (active != null) return active
        return profileStore.getProfiles().firstOrNull()?.id ?: "default"
    }

    fun loadHome() {
        viewModelScope.launch { HomeFeedLoader(this@HomeViewModel).load() }
    }
}
