/*
 * Wraps the view model's Xtream add call as a four-string callback that forwards name, server,
 * user and password, then sets the visibility state to false.
 */
package app.playlists.actions

import androidx.compose.runtime.MutableState
import com.torratro.player.ui.playlists.PlaylistsViewModel

@Suppress("unused")
class XtreamAddCallback(private val viewModel: PlaylistsViewModel, private val visibleState: MutableState<Boolean>) :
    Function4<String, String, String, String, Unit> {
    override fun invoke(name: String, server: String, user: String, pass: String) {
        viewModel.addXtreamPlaylist(name, server, user, pass)
        visibleState.value = false
    }
}
