/*
 * Groups two holders for PlaylistsViewModel: BindsModule declares an abstract binds from
 * PlaylistsViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.playlists;

import androidx.lifecycle.ViewModel;

public final class PlaylistsViewModel_HiltModules {
  private PlaylistsViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(PlaylistsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
