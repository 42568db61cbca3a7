package com.torratro.player.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
    private val api: TorratroApi,
    private val localStore: LocalMediaStore,
    private val profileStore: LocalProfileStore,
    private val xtream: XtreamRepository,
    private val xtreamCache: XtreamCache,
) : ViewModel() {

    private val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = _state

    init { loadHome() }

    /**
     * Falls back to the first stored profile, then to "default" when there are none.
     */
    fun activeProfileId(): String {
        val active = profileStore.getActiveProfileId()
        if (active != null) return active
        return profileStore.getProfiles().firstOrNull()?.id ?: "default"
    }

    fun loadHome() {
        viewModelScope.launch {
            // Clears a stale error before each attempt.
            _state.update { it.copy(loading = true, error = null) }
            // The profile lookup, home fetch and continue-watching read run in order. Any failure
            // discards both results and keeps the previous home and list.
            runCatching {
                val profileId = activeProfileId()
                val home = api.getHome()
                val continueWatching = localStore.getContinueWatching(profileId)
                home to continueWatching
            }.onSuccess { (home, continueWatching) ->
                _state.update { it.copy(loading = false, home = home, continueWatching = continueWatching) }
            }.onFailure { err ->
                _state.update { it.copy(loading = false, error = err.message ?: "Failed to load") }
            }
        }
    }
}
