package com.torratro.player;

import L0.S_2;
import L0.u0_2;

import java.util.Map;

/**
 * The implementation of the ViewModelComponent for {@link TorratroPlayerApp}.
 */
public final class ViewModelComponentImpl extends TorratroPlayerApp_HiltComponents$ViewModelC {
    /**
     * Each field is set once by ViewModelBuilderImpl.build and read only by getHiltViewModelMap.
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
      // 22 is the number of entries below; change it whenever one is added or removed.
      L0.u_2.c(22, "expectedSize");
      S_2 builder = new S_2(22);
      // Keys are fully qualified view model class names, so a renamed or moved class needs its key
      // updated here too.
      builder.b("com.torratro.player.ui.about.AboutViewModel", aboutViewModel);
      builder.b("com.torratro.player.ui.AppViewModel", appViewModel);
      builder.b("com.torratro.player.ui.channels.ChannelsViewModel", channelsViewModel);
      builder.b("com.torratro.player.ui.devicekey.DeviceKeyViewModel", deviceKeyViewModel);
      builder.b("com.torratro.player.ui.epg.EpgViewModel", epgViewModel);
      builder.b("com.torratro.player.ui.favorites.FavoritesViewModel", favoritesViewModel);
      builder.b("com.torratro.player.ui.home.TorratroHomeViewModel", torratroHomeViewModel);
      builder.b("com.torratro.player.ui.history.HistoryViewModel", historyViewModel);
      builder.b("com.torratro.player.ui.home.HomeViewModel", homeViewModel);
      builder.b("com.torratro.player.ui.login.LoginViewModel", loginViewModel);
      builder.b("com.torratro.player.ui.parental.ParentalGateViewModel", parentalGateViewModel);
      builder.b("com.torratro.player.ui.parental.ParentalViewModel", parentalViewModel);
      builder.b("com.torratro.player.ui.player.PlayerViewModel", playerViewModel);
      builder.b("com.torratro.player.ui.playlists.PlaylistsViewModel", playlistsViewModel);
      builder.b("com.torratro.player.ui.profile.ProfilePickerViewModel", profilePickerViewModel);
      builder.b("com.torratro.player.ui.profile.ProfileViewModel", profileViewModel);
      builder.b("com.torratro.player.ui.search.SearchViewModel", searchViewModel);
      builder.b("com.torratro.player.ui.series.SeriesDetailViewModel", seriesDetailViewModel);
      builder.b("com.torratro.player.ui.series.SeriesViewModel", seriesViewModel);
      builder.b("com.torratro.player.ui.settings.SettingsViewModel", settingsViewModel);
      builder.b("com.torratro.player.ui.vod.VodDetailViewModel", vodDetailViewModel);
      builder.b("com.torratro.player.ui.vod.VodViewModel", vodViewModel);
      // A new map is built on every call; the values are the component's own provider fields.
      u0_2 map = builder.a();
      return new R1.b_2(map);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      return u0_2.h;
    }
}
