/*
 * Declares one abstract class for each Hilt component level. Each class implements the standard
 * component interface plus the entry points that Hilt's component managers look up on it. The
 * retained component builds activity components, the activity component builds fragment and view
 * components, and the fragment component builds view-with-fragment components. View models get
 * their factories from ViewModelC. None of these classes holds state.
 */
package com.torratro.player;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types of the app's Hilt graph, with the entry points that Hilt's managers look up
 * on each; the components in this package (AppComponentImpl, ActivityComponent, ...) extend them.
 */
public final class TorratroPlayerApp_HiltComponents {
  /**
   * The private constructor keeps this class a namespace for the nested component classes.
   */
  private TorratroPlayerApp_HiltComponents() {
  }

  /**
   * Survives configuration changes in Hilt's model, and exposes the activity component builder and
   * the retained lifecycle entry point.
   */
  public abstract static class ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  }

  /**
   * Also injects MainActivity's fields and gives the activity its default view-model factory.
   */
  public abstract static class ActivityC implements dagger.hilt.android.components.ActivityComponent,
      MainActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
  }

  /**
   * Supplies HiltViewModelFactory with the view-model factories it looks up.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }

  /**
   * Gives fragments their default view-model factory and a builder for view-with-fragment
   * components.
   */
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
  }

  /**
   * The view, view-with-fragment and service components carry no entry points beyond their marker
   * interfaces.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
  }
}
