/*
 * Builds DeviceKeyManager objects for Dagger: the factory holds a Context provider, and each get()
 * pulls a Context from it and passes it to newInstance, which calls the constructor directly.
 */
package com.torratro.player.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class DeviceKeyManager_Factory implements Factory<DeviceKeyManager> {
  private final Provider<Context> contextProvider;

  public DeviceKeyManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceKeyManager get() {
    // The factory stores no instance, so every call builds a new DeviceKeyManager.
    return newInstance(contextProvider.get());
  }

  public static DeviceKeyManager_Factory create(Provider<Context> contextProvider) {
    return new DeviceKeyManager_Factory(contextProvider);
  }

  public static DeviceKeyManager newInstance(Context context) {
    return new DeviceKeyManager(context);
  }
}
