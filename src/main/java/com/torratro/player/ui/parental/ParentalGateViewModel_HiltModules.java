/*
 * Groups two holders for ParentalGateViewModel: BindsModule declares an abstract binds from
 * ParentalGateViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.parental;

import androidx.lifecycle.ViewModel;

public final class ParentalGateViewModel_HiltModules {
  private ParentalGateViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(ParentalGateViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
