/*
 * Builds LocalProfileStore objects for Dagger: get() takes a Context from the stored provider and
 * hands it to newInstance, which calls the constructor.
 */
package com.torratro.player.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class LocalProfileStore_Factory implements Factory<LocalProfileStore> {
  private final Provider<Context> contextProvider;

  public LocalProfileStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalProfileStore get() {
    // No instance is kept between calls, so each get() returns a new profile store.
    return newInstance(contextProvider.get());
  }

  public static LocalProfileStore_Factory create(Provider<Context> contextProvider) {
    return new LocalProfileStore_Factory(contextProvider);
  }

  public static LocalProfileStore newInstance(Context context) {
    return new LocalProfileStore(context);
  }
}
