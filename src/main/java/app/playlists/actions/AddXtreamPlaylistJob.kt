/*
 * Builds an xtream-type saved playlist from the entered fields, hands it to the playlist manager,
 * then posts a confirmation message to the view state.
 */
package app.playlists.actions

import com.torratro.player.data.SavedPlaylist
import com.torratro.player.ui.playlists.PlaylistsViewModel

internal suspend fun PlaylistsViewModel.AddXtreamPlaylistJob(
    name: String,
    server: String,
    user: String,
    pass: String
) {
    val playlist = SavedPlaylist(
        id       = java.util.UUID.randomUUID().toString(),
        name     = name.ifBlank { server },
        type     = "xtream",
        url      = server.trimEnd('/'),
        username = user,
        password = pass
    )
    playlistManager.addPlaylist(playlist)
    _state.value = _state.value.copy(message = "Playlist adăugat")
}
