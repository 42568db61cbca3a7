package com.torratro.player.ui.playlists

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playlists.actions.AddXtreamPlaylistJob
import app.playlists.actions.CollectPlaylistsJob
import app.playlists.actions.FetchUrlBody
import app.playlists.actions.ImportM3uPlaylistJob
import app.playlists.actions.PlaylistsUiState
import app.playlists.actions.RemovePlaylistJob
import app.playlists.actions.SetActivePlaylistJob
import com.torratro.player.data.PlaylistManager
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.data.XtreamCache
import com.torratro.player.data.XtreamRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the saved playlists, the active override id and a status message; each action runs its job
 * (app.playlists.actions) in viewModelScope. PlaylistsViewModel.portal.kt is another version of this
 * class (portal sources that nothing else has) and stays out of the build.
 */
class PlaylistsViewModel constructor(
    internal val playlistManager: PlaylistManager,
    private val xtreamRepository: XtreamRepository,
    internal val xtreamCache: XtreamCache,
    @ApplicationContext private val context: Context
) : ViewModel() {
    internal val _state = MutableStateFlow(PlaylistsUiState(emptyList(), null, false, null))
    val state: StateFlow<PlaylistsUiState> = _state

    init {
        viewModelScope.launch { CollectPlaylistsJob() }
    }

    fun clearMessage() {
        _state.value = _state.value.copy(message = null)
    }

    /**
     * Makes the playlist the manual override; null goes back to the default playlist.
     */
    fun activatePlaylist(playlist: SavedPlaylist?) {
        viewModelScope.launch { SetActivePlaylistJob(playlist) }
    }

    fun addM3uPlaylist(name: String, url: String) {
        viewModelScope.launch { ImportM3uPlaylistJob(url, name) }
    }

    fun addXtreamPlaylist(name: String, server: String, username: String, password: String) {
        viewModelScope.launch { AddXtreamPlaylistJob(name, server, username, password) }
    }

    fun deletePlaylist(id: String) {
        viewModelScope.launch { RemovePlaylistJob(id) }
    }

    /**
     * Returns the whole body as text ("" for none); a failed request throws.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchUrl(url: String): String = withContext(Dispatchers.IO, FetchUrlBody(url, null) as suspend CoroutineScope.() -> String)
}
