package app.playlists.actions

import com.torratro.player.ui.playlists.PlaylistsViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Never returns while the flow stays open; each emission replaces only the playlists field.
 */
internal suspend fun PlaylistsViewModel.CollectPlaylistsJob() {
    // collectLatest anulează automat blocul precedent înainte de a apela din nou.
    playlistManager.playlists.collectLatest { playlists ->
        _state.value = _state.value.copy(playlists = playlists)
    }
}
