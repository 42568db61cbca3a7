/*
 * Groups two holders for HistoryViewModel: BindsModule declares an abstract binds from
 * HistoryViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.history;

import androidx.lifecycle.ViewModel;

public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(HistoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
