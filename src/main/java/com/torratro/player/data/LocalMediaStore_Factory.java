/*
 * Builds LocalMediaStore objects for Dagger from two providers, a Context and a LocalProfileStore.
 * The constructor only stores them. get() resolves both and passes the results to newInstance,
 * which calls the store's constructor, and create() just wraps the providers.
 */
package com.torratro.player.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class LocalMediaStore_Factory implements Factory<LocalMediaStore> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalProfileStore> profileStoreProvider;

  public LocalMediaStore_Factory(Provider<Context> contextProvider,
      Provider<LocalProfileStore> profileStoreProvider) {
    this.contextProvider = contextProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  @Override
  public LocalMediaStore get() {
    // Both providers are asked again on each call, Context first, and a new store is built every
    // time because nothing is kept here.
    return newInstance(contextProvider.get(), profileStoreProvider.get());
  }

  public static LocalMediaStore_Factory create(Provider<Context> contextProvider,
      Provider<LocalProfileStore> profileStoreProvider) {
    return new LocalMediaStore_Factory(contextProvider, profileStoreProvider);
  }

  public static LocalMediaStore newInstance(Context context, LocalProfileStore profileStore) {
    return new LocalMediaStore(context, profileStore);
  }
}
