/*
 * Groups two holders for SeriesViewModel: BindsModule declares an abstract binds from
 * SeriesViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.series;

import androidx.lifecycle.ViewModel;

public final class SeriesViewModel_HiltModules {
  private SeriesViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(SeriesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
