package com.torratro.player;

import dagger.internal.Provider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

/**
 * Delegates to Hilt's retained-lifecycle factory; ActivityRetainedComponent wraps this provider
 * with DoubleCheck.provider.
 */
public final class ActivityRetainedLifecycleProvider implements Provider {

  @Override
  public Object get() {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

  }
}
