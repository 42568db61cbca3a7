/*
 * Clears a shown message after a two-second delay; when no message is set, it returns at once and
 * leaves the view model untouched.
 */
package app.playlists.actions

import androidx.compose.runtime.State
import com.torratro.player.ui.playlists.PlaylistsViewModel
import kotlinx.coroutines.delay

internal suspend fun ClearMessageEffect(viewModel: PlaylistsViewModel, messageState: State<PlaylistsUiState>) {
    if (messageState.value.message != null) {
        delay(2000)
        viewModel.clearMessage()
    }
}
