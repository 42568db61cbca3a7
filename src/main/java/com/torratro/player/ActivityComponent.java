/*
 * Activity-level part of the dependency graph. It holds the app-wide and activity-retained
 * components and passes both to the fragment and view-model builders it creates, so those children
 * reach the same parents. View models are resolved through getHiltInternalFactoryFactory, which
 * pairs the class-name key map from getViewModelKeys with a ViewModelBuilderImpl built over both
 * parents. FragmentComponent delegates its own factory lookup here. The only field this class
 * injects itself is MainActivity's deepLinkManager.
 */
package com.torratro.player;

import common.FragmentComponentBuilder2;

import com.google.common.collect.ImmutableMap;

import app.ui.navigation2.EventChannelHolder;

import dagger.internal.LazyClassKeyMap;

import com.torratro.player.ui.AppViewModel_HiltModules;
import com.torratro.player.ui.about.AboutViewModel_HiltModules;
import com.torratro.player.ui.channels.ChannelsViewModel_HiltModules;
import com.torratro.player.ui.devicekey.DeviceKeyViewModel_HiltModules;
import com.torratro.player.ui.epg.EpgViewModel_HiltModules;
import com.torratro.player.ui.favorites.FavoritesViewModel_HiltModules;
import com.torratro.player.ui.history.HistoryViewModel_HiltModules;
import com.torratro.player.ui.home.TorratroHomeViewModel_HiltModules;
import com.torratro.player.ui.home.HomeViewModel_HiltModules;
import com.torratro.player.ui.login.LoginViewModel_HiltModules;
import com.torratro.player.ui.parental.ParentalGateViewModel_HiltModules;
import com.torratro.player.ui.parental.ParentalViewModel_HiltModules;
import com.torratro.player.ui.player.PlayerViewModel_HiltModules;
import com.torratro.player.ui.playlists.PlaylistsViewModel_HiltModules;
import com.torratro.player.ui.profile.ProfilePickerViewModel_HiltModules;
import com.torratro.player.ui.profile.ProfileViewModel_HiltModules;
import com.torratro.player.ui.search.SearchViewModel_HiltModules;
import com.torratro.player.ui.series.SeriesDetailViewModel_HiltModules;
import com.torratro.player.ui.series.SeriesViewModel_HiltModules;
import com.torratro.player.ui.settings.SettingsViewModel_HiltModules;
import com.torratro.player.ui.vod.VodDetailViewModel_HiltModules;
import com.torratro.player.ui.vod.VodViewModel_HiltModules;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

/**
 * Unchecked warnings are suppressed because getViewModelKeys builds and returns raw Map and
 * ImmutableMap types.
 */
@SuppressWarnings("unchecked")

public final class ActivityComponent extends TorratroPlayerApp_HiltComponents.ActivityC {

  /**
   * App-wide component, passed unchanged to every ViewModelBuilderImpl and
   * FragmentComponentBuilder2 made here, and read for MainActivity's injection.
   */
  public final AppComponentImpl singletonComponent;

  /**
   * Held only to pass on to child builders; no method here calls anything on it.
   */
  public final ActivityRetainedComponent activityRetainedComponent;

  /**
   * Alias of this, handed to the fragment builder as its activity parent.
   */
  public final ActivityComponent activityComponent = this;

  public ActivityComponent(AppComponentImpl singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {

    this.singletonComponent = singletonComponent;

    this.activityRetainedComponent = activityRetainedComponent;

  }

  /**
   * Each call builds a new key map and a new ViewModelBuilderImpl and caches neither, so lookups
   * through FragmentComponent repeat the same work.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilderImpl(singletonComponent, activityRetainedComponent));
  }

  @Override
  public Map getViewModelKeys() {
    // The expected size 22 equals the number of put calls below. buildOrThrow throws
    // IllegalArgumentException if two puts share a key, so a duplicated class name fails on the
    // first call.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
    // Keys are fully qualified class names held as strings, so nothing ties them to the classes,
    // and a moved or renamed view model must be updated here by hand. Their order matches the
    // view-model ids in SwitchingProvider.
    builder.put("com.torratro.player.ui.about.AboutViewModel", AboutViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.AppViewModel", AppViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.channels.ChannelsViewModel", ChannelsViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.devicekey.DeviceKeyViewModel", DeviceKeyViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.epg.EpgViewModel", EpgViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.favorites.FavoritesViewModel", FavoritesViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.home.TorratroHomeViewModel", TorratroHomeViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.history.HistoryViewModel", HistoryViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.home.HomeViewModel", HomeViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.login.LoginViewModel", LoginViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.parental.ParentalGateViewModel", ParentalGateViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.parental.ParentalViewModel", ParentalViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.player.PlayerViewModel", PlayerViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.playlists.PlaylistsViewModel", PlaylistsViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.profile.ProfilePickerViewModel", ProfilePickerViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.profile.ProfileViewModel", ProfileViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.search.SearchViewModel", SearchViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.series.SeriesDetailViewModel", SeriesDetailViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.series.SeriesViewModel", SeriesViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.settings.SettingsViewModel", SettingsViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.vod.VodDetailViewModel", VodDetailViewModel_HiltModules.KeyModule.provide());
    builder.put("com.torratro.player.ui.vod.VodViewModel", VodViewModel_HiltModules.KeyModule.provide());
    // The built map is wrapped in LazyClassKeyMap before it is passed to the factory.
    ImmutableMap map = builder.buildOrThrow();
    return LazyClassKeyMap.of(map);
  }

  /**
   * Returns a new builder per call, over the same two parents the factory path above uses.
   */
  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelBuilderImpl(singletonComponent, activityRetainedComponent);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // The builder's fields are assigned after construction. All three parents are set before it is
    // returned, matching the three parents FragmentComponent's constructor takes.
    FragmentComponentBuilder2 builder = new FragmentComponentBuilder2();
    builder.singletonComponent = singletonComponent;
    builder.activityRetainedComponent = activityRetainedComponent;
    builder.activityComponent = activityComponent;
    return builder;
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // The view builder receives no parent components, unlike the fragment and view-model builders.
    return new ViewCBuilder();
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    // deepLinkManager comes from the app-wide eventChannelHolderProvider, the same one
    // AppViewModel is built from; a value of another type fails the cast with ClassCastException.
    activity.deepLinkManager = (EventChannelHolder) singletonComponent.eventChannelHolderProvider.get();
  }
}
