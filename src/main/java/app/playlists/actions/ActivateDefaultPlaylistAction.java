package app.playlists.actions;

import app.common.UnitValue;
import app.util.functions.Callback;
import com.torratro.player.ui.playlists.PlaylistsViewModel;

/**
 * Activates with no playlist; what null selects is left to activatePlaylist.
 */
public final class ActivateDefaultPlaylistAction implements Callback {
    public final PlaylistsViewModel viewModel;

    public ActivateDefaultPlaylistAction(PlaylistsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Passes null rather than a SavedPlaylist.
        this.viewModel.activatePlaylist(null);
        return UnitValue.INSTANCE;
    }
}
