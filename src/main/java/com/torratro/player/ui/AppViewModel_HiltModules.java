/*
 * Registers AppViewModel with Hilt: BindsModule binds it as a ViewModel, and KeyModule provides a
 * marker for its key.
 */
package com.torratro.player.ui;

import androidx.lifecycle.ViewModel;

public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AppViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // The returned value is a constant true.
      return true;
    }
  }
}
