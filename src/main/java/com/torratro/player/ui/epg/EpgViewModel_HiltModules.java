/*
 * Groups two holders for EpgViewModel: BindsModule declares an abstract binds from EpgViewModel to
 * ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.epg;

import androidx.lifecycle.ViewModel;

public final class EpgViewModel_HiltModules {
  private EpgViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(EpgViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
