/*
 * Builds PlaylistManager objects for Dagger: each get() resolves the stored Context provider and
 * newInstance passes it to the constructor.
 */
package com.torratro.player.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class PlaylistManager_Factory implements Factory<PlaylistManager> {
  private final Provider<Context> contextProvider;

  public PlaylistManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistManager get() {
    // The factory holds no instance, so every call creates a new PlaylistManager.
    return newInstance(contextProvider.get());
  }

  public static PlaylistManager_Factory create(Provider<Context> contextProvider) {
    return new PlaylistManager_Factory(contextProvider);
  }

  public static PlaylistManager newInstance(Context context) {
    return new PlaylistManager(context);
  }
}
