/*
 * Component for an activity's retained scope: it owns one lazily created ActivityRetainedLifecycle
 * and creates activity-level builders that carry both it and the app-wide component.
 */
package com.torratro.player;

import common.ActivityComponentBuilder2;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponent extends TorratroPlayerApp_HiltComponents.ActivityRetainedC {

  public final AppComponentImpl singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent = this;

  public final Provider lifecycleProvider;

  public ActivityRetainedComponent(AppComponentImpl singletonComponent) {

    this.singletonComponent = singletonComponent;

    // DoubleCheck creates the lifecycle on the first get and returns that same object on every
    // later call.
    this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());

  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder2(15, singletonComponent, activityRetainedComponent);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }
}
