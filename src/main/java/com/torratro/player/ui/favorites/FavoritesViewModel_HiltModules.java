/*
 * Groups two holders for FavoritesViewModel: BindsModule declares an abstract binds from
 * FavoritesViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.favorites;

import androidx.lifecycle.ViewModel;

public final class FavoritesViewModel_HiltModules {
  private FavoritesViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(FavoritesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
