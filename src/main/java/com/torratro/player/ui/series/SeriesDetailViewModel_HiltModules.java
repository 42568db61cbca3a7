/*
 * Groups two holders for SeriesDetailViewModel: BindsModule declares an abstract binds from
 * SeriesDetailViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.series;

import androidx.lifecycle.ViewModel;

public final class SeriesDetailViewModel_HiltModules {
  private SeriesDetailViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(SeriesDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
