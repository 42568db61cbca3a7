/*
 * Builds ParentalControlsManager objects for Dagger: the stored Context provider is resolved on
 * each get(), and newInstance passes that Context straight to the manager's constructor.
 */
package com.torratro.player.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class ParentalControlsManager_Factory implements Factory<ParentalControlsManager> {
  private final Provider<Context> contextProvider;

  public ParentalControlsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParentalControlsManager get() {
    // Nothing is cached here, so repeated calls yield separate manager objects.
    return newInstance(contextProvider.get());
  }

  public static ParentalControlsManager_Factory create(Provider<Context> contextProvider) {
    return new ParentalControlsManager_Factory(contextProvider);
  }

  public static ParentalControlsManager newInstance(Context context) {
    return new ParentalControlsManager(context);
  }
}
