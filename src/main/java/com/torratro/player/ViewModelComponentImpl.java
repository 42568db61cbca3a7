/*
 * Holds one provider per Hilt ViewModel and exposes them as a map keyed by each ViewModel's fully
 * qualified class name. Hilt's ViewModel factory uses that map to find the provider for a
 * requested class. ViewModelBuilderImpl.build() fills every field after construction, so the map
 * must be requested only afterwards: ImmutableMap rejects null values, so an unset field makes
 * getHiltViewModelMap() throw NullPointerException. No ViewModel here uses assisted injection.
 */
package com.torratro.player;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * The implementation of the ViewModelComponent for {@link TorratroPlayerApp}.
 */
public final class ViewModelComponentImpl extends TorratroPlayerApp_HiltComponents.ViewModelC {
    /**
     * Each of the twenty-two fields is left null by the constructor and assigned once by
     * ViewModelBuilderImpl.build().
     */
    public SwitchingProvider aboutViewModel;

    public SwitchingProvider appViewModel;

    public SwitchingProvider channelsViewModel;

    public SwitchingProvider deviceKeyViewModel;

    public SwitchingProvider epgViewModel;

    public SwitchingProvider favoritesViewModel;

    public SwitchingProvider torratroHomeViewModel;

    public SwitchingProvider historyViewModel;

    public SwitchingProvider homeViewModel;

    public SwitchingProvider loginViewModel;

    public SwitchingProvider parentalGateViewModel;

    public SwitchingProvider parentalViewModel;

    public SwitchingProvider playerViewModel;

    public SwitchingProvider playlistsViewModel;

    public SwitchingProvider profilePickerViewModel;

    public SwitchingProvider profileViewModel;

    public SwitchingProvider searchViewModel;

    public SwitchingProvider seriesDetailViewModel;

    public SwitchingProvider seriesViewModel;

    public SwitchingProvider settingsViewModel;

    public SwitchingProvider vodDetailViewModel;

    public SwitchingProvider vodViewModel;

    @Override
    public Map getHiltViewModelMap() {
      // An expected size of 22 matches the twenty-two puts below, so the builder's storage does
      // not need to grow.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put("com.torratro.player.ui.about.AboutViewModel", aboutViewModel);
      builder.put("com.torratro.player.ui.AppViewModel", appViewModel);
      builder.put("com.torratro.player.ui.channels.ChannelsViewModel", channelsViewModel);
      builder.put("com.torratro.player.ui.devicekey.DeviceKeyViewModel", deviceKeyViewModel);
      builder.put("com.torratro.player.ui.epg.EpgViewModel", epgViewModel);
      builder.put("com.torratro.player.ui.favorites.FavoritesViewModel", favoritesViewModel);
      // TorratroHomeViewModel and HomeViewModel share a package but have distinct class names, so
      // neither key overwrites the other.
      builder.put("com.torratro.player.ui.home.TorratroHomeViewModel", torratroHomeViewModel);
      builder.put("com.torratro.player.ui.history.HistoryViewModel", historyViewModel);
      builder.put("com.torratro.player.ui.home.HomeViewModel", homeViewModel);
      builder.put("com.torratro.player.ui.login.LoginViewModel", loginViewModel);
      builder.put("com.torratro.player.ui.parental.ParentalGateViewModel", parentalGateViewModel);
      builder.put("com.torratro.player.ui.parental.ParentalViewModel", parentalViewModel);
      builder.put("com.torratro.player.ui.player.PlayerViewModel", playerViewModel);
      builder.put("com.torratro.player.ui.playlists.PlaylistsViewModel", playlistsViewModel);
      builder.put("com.torratro.player.ui.profile.ProfilePickerViewModel", profilePickerViewModel);
      builder.put("com.torratro.player.ui.profile.ProfileViewModel", profileViewModel);
      builder.put("com.torratro.player.ui.search.SearchViewModel", searchViewModel);
      builder.put("com.torratro.player.ui.series.SeriesDetailViewModel", seriesDetailViewModel);
      builder.put("com.torratro.player.ui.series.SeriesViewModel", seriesViewModel);
      builder.put("com.torratro.player.ui.settings.SettingsViewModel", settingsViewModel);
      builder.put("com.torratro.player.ui.vod.VodDetailViewModel", vodDetailViewModel);
      builder.put("com.torratro.player.ui.vod.VodViewModel", vodViewModel);
      // buildOrThrow throws IllegalArgumentException on a duplicate key; all twenty-two keys here
      // are distinct.
      ImmutableMap map = builder.buildOrThrow();
      // LazyClassKeyMap makes a lookup by Class match on the class name, so no ViewModel class has
      // to be loaded to build the map.
      return LazyClassKeyMap.of(map);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // Empty because no assisted ViewModel factories are registered in this component.
      return ImmutableMap.of();
    }
}
