/*
 * Groups two holders for ParentalViewModel: BindsModule declares an abstract binds from
 * ParentalViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.parental;

import androidx.lifecycle.ViewModel;

public final class ParentalViewModel_HiltModules {
  private ParentalViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(ParentalViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
