/*
 * No-argument callback bound to a view model and one playlist: kind 0 activates that playlist,
 * every other kind deletes it by id, and both return Unit.
 */
package app.playlists.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.torratro.player.data.SavedPlaylist;
import com.torratro.player.ui.playlists.PlaylistsViewModel;

public final class PlaylistAction implements Function0 {
    public final int kind;
    public final PlaylistsViewModel viewModel;
    public final SavedPlaylist playlist;

    public PlaylistAction(PlaylistsViewModel viewModel, SavedPlaylist playlist, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.playlist = playlist;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.activatePlaylist(this.playlist);
                return Unit.INSTANCE;
            default:
                // Only the id is passed for deletion, while activation passes the whole
                // SavedPlaylist; a kind of 1 and a kind of 7 both land here.
                this.viewModel.deletePlaylist(this.playlist.getId());
                return Unit.INSTANCE;
        }
    }
}
