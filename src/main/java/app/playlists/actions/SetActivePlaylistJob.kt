/*
 * Sets the manual playlist override and mirrors its id into view state with a status message. Null
 * stores a null id and reports a return to the default playlist.
 */
package app.playlists.actions

import com.torratro.player.data.SavedPlaylist
import com.torratro.player.ui.playlists.PlaylistsViewModel

internal suspend fun PlaylistsViewModel.SetActivePlaylistJob(playlist: SavedPlaylist?) {
    playlistManager.setManualOverride(playlist)
    _state.value = _state.value.copy(
        activeOverrideId = playlist?.id,
        message          = if (playlist != null) "Activat: ${playlist.name}" else "Redirecționat la playlist implicit"
    )
}
