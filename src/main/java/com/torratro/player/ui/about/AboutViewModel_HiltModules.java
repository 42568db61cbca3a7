/*
 * Registers AboutViewModel with Hilt: BindsModule binds it as a ViewModel, and KeyModule provides
 * a marker for its key.
 */
package com.torratro.player.ui.about;

import androidx.lifecycle.ViewModel;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AboutViewModel vm);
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
