/*
 * Fragment-level component that keeps only its activity parent. View-model lookups go straight to
 * ActivityComponent, so fragments use the activity's key map and builder. Each view-with-fragment
 * builder it returns starts with no parent references.
 */
package com.torratro.player;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponent extends TorratroPlayerApp_HiltComponents.FragmentC {

  public final ActivityComponent activityComponent;

  public FragmentComponent(AppComponentImpl singletonComponent,
      ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new ViewWithFragmentCBuilder();
  }
}
