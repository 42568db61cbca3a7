package com.torratro.player;

import provider.ComponentProvider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

/**
 * Delegates to Hilt's retained-lifecycle factory; ActivityRetainedComponent wraps this provider
 * with ProviderCache.of.
 */
public final class ActivityRetainedLifecycleProvider implements ComponentProvider {

  @Override
  public Object get() {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

  }
}
