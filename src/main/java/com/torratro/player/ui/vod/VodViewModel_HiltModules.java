/*
 * Groups two holders for VodViewModel: BindsModule declares an abstract binds from VodViewModel to
 * ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.vod;

import androidx.lifecycle.ViewModel;

public final class VodViewModel_HiltModules {
  private VodViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(VodViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
