/*
 * Removes a saved playlist by id, delegating entirely to the playlist manager.
 */
package app.playlists.actions

import com.torratro.player.ui.playlists.PlaylistsViewModel

internal suspend fun PlaylistsViewModel.RemovePlaylistJob(playlistId: String) {
    playlistManager.removePlaylist(playlistId)
}
