/*
 * Immutable snapshot of the playlists, the active override id, a loading flag and an optional
 * message.
 */
package app.playlists.actions

import com.torratro.player.data.SavedPlaylist

data class PlaylistsUiState(
    val playlists: List<SavedPlaylist> = emptyList(),
    val activeOverrideId: String? = null,
    val isLoading: Boolean = false,
    val message: String? = null
)
