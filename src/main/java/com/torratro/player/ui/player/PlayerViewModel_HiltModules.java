/*
 * Groups two holders for PlayerViewModel: BindsModule declares an abstract binds from
 * PlayerViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.player;

import androidx.lifecycle.ViewModel;

public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(PlayerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
