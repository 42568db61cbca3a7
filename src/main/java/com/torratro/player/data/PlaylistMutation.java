/*
 * Wraps one of two playlist checks as a one-argument function: the kind fixed at construction
 * picks which check invoke runs, and captured is the value each playlist is compared against.
 */
package com.torratro.player.data;

import g2.Function1;

public final class PlaylistMutation implements Function1 {

    public final int kind;

    /**
     * Must be a SavedPlaylist when kind is 0 and a String otherwise, and invoke's argument must be
     * a SavedPlaylist, or the casts throw ClassCastException.
     */
    public final Object captured;

    public PlaylistMutation(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    // Kind 0 serves addPlaylist, any other kind serves removePlaylist.
    @Override
    public final Object invoke(Object playlist) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                return PlaylistManager$addPlaylist$2.matchesPlaylist((SavedPlaylist) captured, (SavedPlaylist) playlist);
            default:
                return PlaylistManager$removePlaylist$2.matchesPlaylistId((String) captured, (SavedPlaylist) playlist);
        }
    }
}
