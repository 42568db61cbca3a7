/*
 * A no-argument callback that calls activatePlaylist on the held view model with null rather than
 * a playlist, then returns Unit; PlaylistAction's kind 0 passes a real playlist to the same
 * method.
 */
package app.playlists.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.torratro.player.ui.playlists.PlaylistsViewModel;

public final class ActivateDefaultPlaylistAction implements Function0 {
    public final PlaylistsViewModel viewModel;

    public ActivateDefaultPlaylistAction(PlaylistsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.activatePlaylist(null);
        return Unit.INSTANCE;
    }
}
