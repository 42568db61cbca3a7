package app.playlists.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.torratro.player.data.SavedPlaylist
import com.torratro.player.ui.playlists.PlaylistsViewModel

/**
 * Row [index] of the playlists list (MultiActionLambda kind 3): activate, delete, and on the active
 * row the way back to the default playlist. [kind] 0 is this row, the only kind.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun PlaylistItemContent(playlists: List<SavedPlaylist>, viewModel: PlaylistsViewModel, state: State<PlaylistsUiState>, kind: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val playlist = playlists[index]
    PlaylistItem(
        playlist,
        playlist.id == state.value.activeOverrideId,
        remember(viewModel, playlist) { PlaylistAction(viewModel, playlist, 0) } as () -> Unit,
        remember(viewModel, playlist) { PlaylistAction(viewModel, playlist, 1) } as () -> Unit,
        remember(viewModel) { ActivateDefaultPlaylistAction(viewModel) } as () -> Unit
    )
}
