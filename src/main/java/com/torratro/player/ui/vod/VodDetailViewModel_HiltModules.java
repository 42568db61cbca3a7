/*
 * Groups two holders for VodDetailViewModel: BindsModule declares an abstract binds from
 * VodDetailViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.vod;

import androidx.lifecycle.ViewModel;

public final class VodDetailViewModel_HiltModules {
  private VodDetailViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(VodDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
