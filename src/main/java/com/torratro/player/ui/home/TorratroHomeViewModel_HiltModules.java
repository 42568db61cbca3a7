/*
 * Groups two holders for TorratroHomeViewModel: BindsModule declares an abstract binds from
 * TorratroHomeViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.home;

import androidx.lifecycle.ViewModel;

public final class TorratroHomeViewModel_HiltModules {
  private TorratroHomeViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(TorratroHomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
