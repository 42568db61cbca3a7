/*
 * Groups two holders for ProfilePickerViewModel: BindsModule declares an abstract binds from
 * ProfilePickerViewModel to ViewModel, and KeyModule's provide always returns true.
 */
package com.torratro.player.ui.profile;

import androidx.lifecycle.ViewModel;

public final class ProfilePickerViewModel_HiltModules {
  private ProfilePickerViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(ProfilePickerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
