/*
 * Registers DeviceKeyViewModel with Hilt: BindsModule binds it as a ViewModel, and KeyModule
 * provides a marker for its key.
 */
package com.torratro.player.ui.devicekey;

import androidx.lifecycle.ViewModel;

public final class DeviceKeyViewModel_HiltModules {
  private DeviceKeyViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DeviceKeyViewModel vm);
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
