/*
 * Creates objects for the dependency graph on request: scope chooses between app-wide bindings and
 * view models, and id chooses one class within that scope. Each get call runs exactly one case.
 * That case fetches the class's dependencies from the provider fields of singletonComponent, then
 * calls either a module's provide method or a constructor. One get can therefore set off a chain
 * of further gets; for example, XtreamRepository asks for five other singletons. An id with no
 * case in its scope throws AssertionError instead of returning null.
 */
package com.torratro.player;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torratro.player.data.DeviceKeyManager;
import com.torratro.player.data.LocalMediaStore;
import com.torratro.player.data.LocalProfileStore;
import com.torratro.player.data.ParentalControlsManager;
import com.torratro.player.data.PlaylistManager;
import com.torratro.player.data.TokenManager;
import com.torratro.player.data.XtreamCache;
import com.torratro.player.data.XtreamRepository;
import com.torratro.player.data.api.AuthInterceptor;
import com.torratro.player.data.api.BaseUrlInterceptor;
import com.torratro.player.data.api.TorratroApi;
import com.torratro.player.data.api.TorratroBackendApi;
import com.torratro.player.data.api.UnauthorizedInterceptor;
import com.torratro.player.data.api.XtreamApi;
import com.torratro.player.di.AppModule;
import com.torratro.player.di.TorratroBackendModule;
import com.torratro.player.di.XtreamModule;
import com.torratro.player.ui.AppViewModel;
import com.torratro.player.ui.about.AboutViewModel;
import com.torratro.player.ui.channels.ChannelsViewModel;
import com.torratro.player.ui.devicekey.DeviceKeyViewModel;
import com.torratro.player.ui.epg.EpgViewModel;
import com.torratro.player.ui.favorites.FavoritesViewModel;
import com.torratro.player.ui.history.HistoryViewModel;
import com.torratro.player.ui.home.TorratroHomeViewModel;
import com.torratro.player.ui.home.HomeViewModel;
import com.torratro.player.ui.login.LoginViewModel;
import com.torratro.player.ui.parental.ParentalGateViewModel;
import com.torratro.player.ui.parental.ParentalViewModel;
import com.torratro.player.ui.player.PlayerViewModel;
import com.torratro.player.ui.playlists.PlaylistsViewModel;
import com.torratro.player.ui.profile.ProfilePickerViewModel;
import com.torratro.player.ui.profile.ProfileViewModel;
import com.torratro.player.ui.search.SearchViewModel;
import com.torratro.player.ui.series.SeriesDetailViewModel;
import com.torratro.player.ui.series.SeriesViewModel;
import com.torratro.player.ui.settings.SettingsViewModel;
import com.torratro.player.ui.vod.VodDetailViewModel;
import com.torratro.player.ui.vod.VodViewModel;

import dagger.internal.Preconditions;

import app.ui.navigation2.EventChannelHolder;

import dagger.internal.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class SwitchingProvider implements Provider {

  // 0: singleton bindings, otherwise view models
  public final int scope;

  /**
   * Every dependency a case needs is read from this component's providers or its
   * applicationContextModule; singleton cases 5, 9, 10 and 12 read nothing.
   */
  public final AppComponentImpl singletonComponent;

  /**
   * Position within the chosen scope: singleton ids run 0 to 16 and view-model ids 0 to 21. The
   * same number names different classes, so id 2 is TokenManager in scope 0 but ChannelsViewModel
   * in any other scope.
   */
  public final int id;

  /**
   * id comes before scope in the parameter list, unlike the field order, so new
   * SwitchingProvider(component, 7, 0) is the Retrofit binding, not view model 0.
   */
  public SwitchingProvider(AppComponentImpl singletonComponent, int id, int scope) {
    this.scope = scope;
    this.singletonComponent = singletonComponent;
    this.id = id;
  }

  /**
   * Keeps no instance of its own: every call runs its case again, so whether callers share one
   * object depends on how this provider is wrapped where it is stored.
   */
  @Override
  public Object get() {
    // Only scope 0 selects the singleton table; 1 or any other value falls through to the
    // view-model table.
    switch (scope) {
      case 0: {
        // Typed as Object because the cases produce unrelated types; callers cast the result, as
        // each use of a component provider in this method does.
        Object instance;
        switch (id) {
          // The three interceptors are fetched first and passed in the order provideOkHttpClient
          // declares them; this case never reads TokenManager itself.
          case 0: { // OkHttp client
            AuthInterceptor authInterceptor = (AuthInterceptor) singletonComponent.authInterceptorProvider.get();
            BaseUrlInterceptor baseUrlInterceptor = (BaseUrlInterceptor) singletonComponent.baseUrlInterceptorProvider.get();
            UnauthorizedInterceptor unauthorizedInterceptor = (UnauthorizedInterceptor) singletonComponent.unauthorizedInterceptorProvider.get();
            instance = AppModule.INSTANCE.provideOkHttpClient(authInterceptor, baseUrlInterceptor, unauthorizedInterceptor);
            // Module methods can return null, so each provide result is checked and a null throws
            // NullPointerException here. Constructor cases skip the check, since new never yields
            // null.
            Preconditions.checkNotNullFromProvides(instance);
            break;
          }

          case 1: // com.torratro.player.data.api.AuthInterceptor
          // All three interceptors, in cases 1, 3 and 4, are built around the value
          // tokenManagerProvider returns, so TokenManager is resolved before any of them.
          instance = new AuthInterceptor((TokenManager) singletonComponent.tokenManagerProvider.get());
          break;

          case 2: { // com.torratro.player.data.TokenManager
            // TokenManager needs only the application context, so it has no provider dependencies
            // and ends the chain of network bindings.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
            instance = AppModule.INSTANCE.provideTokenManager(context);
            Preconditions.checkNotNullFromProvides(instance);
            break;
          }

          case 3: // com.torratro.player.data.api.BaseUrlInterceptor
          instance = new BaseUrlInterceptor((TokenManager) singletonComponent.tokenManagerProvider.get());
          break;

          case 4: // com.torratro.player.data.api.UnauthorizedInterceptor
          instance = new UnauthorizedInterceptor((TokenManager) singletonComponent.tokenManagerProvider.get());
          break;

          case 5: // EventChannelHolder
          // Takes no dependencies; AppViewModel and ActivityComponent.injectMainActivity both read
          // it through eventChannelHolderProvider.
          instance = new EventChannelHolder();
          break;

          case 6: { // com.torratro.player.data.api.TorratroApi
            // TorratroApi needs a Retrofit. That needs the OkHttp client, which needs the
            // three interceptors, each built on TokenManager: cases 7, 0, 1, 3, 4 and 2.
            Retrofit retrofitService = (Retrofit) singletonComponent.retrofitServiceProvider.get();
            instance = AppModule.INSTANCE.provideTorratroApi(retrofitService);
            Preconditions.checkNotNullFromProvides(instance);
            break;
          }

          case 7: { // Retrofit
            // Whatever singletonComponent.okHttpClient yields is cast to OkHttpClient, so a
            // value of another type throws ClassCastException here.
            OkHttpClient okHttpClient = (OkHttpClient) singletonComponent.okHttpClient.get();
            instance = AppModule.INSTANCE.provideRetrofit(okHttpClient);
            Preconditions.checkNotNullFromProvides(instance);
            break;
          }

          case 8: // com.torratro.player.data.XtreamRepository
          // XtreamRepository asks for five singletons: both API clients plus DeviceKeyManager,
          // XtreamCache and PlaylistManager. Its first get may therefore construct all of them.
          instance = new XtreamRepository((XtreamApi) singletonComponent.xtreamApiProvider.get(), (TorratroBackendApi) singletonComponent.torratroBackendApiProvider.get(), (DeviceKeyManager) singletonComponent.deviceKeyManagerProvider.get(), (XtreamCache) singletonComponent.xtreamCacheProvider.get(), (PlaylistManager) singletonComponent.playlistManagerProvider.get());
          break;

          case 9: // com.torratro.player.data.api.XtreamApi
          // XtreamApi and TorratroBackendApi take no arguments from the component, unlike TorratroApi,
          // which takes the shared Retrofit.
          instance = XtreamModule.INSTANCE.provideXtreamApi();
          Preconditions.checkNotNullFromProvides(instance);
          break;

          case 10: // com.torratro.player.data.api.TorratroBackendApi
          instance = TorratroBackendModule.INSTANCE.provideTorratroBackendApi();
          Preconditions.checkNotNullFromProvides(instance);
          break;

          case 11: // com.torratro.player.data.DeviceKeyManager
          // DeviceKeyManager, PlaylistManager, LocalProfileStore and ParentalControlsManager each
          // take only the application context.
          instance = new DeviceKeyManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
          break;

          case 12: // com.torratro.player.data.XtreamCache
          // Built with no arguments; eleven of the view models read it through
          // xtreamCacheProvider, as does XtreamRepository.
          instance = new XtreamCache();
          break;

          case 13: // com.torratro.player.data.PlaylistManager
          instance = new PlaylistManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
          break;

          case 14: // com.torratro.player.data.LocalMediaStore
          // Unlike the other context-based stores, LocalMediaStore also needs LocalProfileStore,
          // fetched through localProfileStoreProvider.
          instance = new LocalMediaStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), (LocalProfileStore) singletonComponent.localProfileStoreProvider.get());
          break;

          case 15: // com.torratro.player.data.LocalProfileStore
          instance = new LocalProfileStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
          break;

          case 16: // com.torratro.player.data.ParentalControlsManager
          instance = new ParentalControlsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
          break;

          // An id outside 0 to 16 fails at once; id 17, for instance, throws AssertionError whose
          // message is 17.
          default: throw new AssertionError(id);
        }
        return instance;
      }
      // View models are built with new on every call, so no null check is needed. They take
      // dependencies only from the app-wide providers and context.
      default: {
        ViewModel viewModel;
        // These ids follow the key order of ActivityComponent.getViewModelKeys, from
        // AboutViewModel at 0 to VodViewModel at 21.
        switch (id) {
          case 0: // com.torratro.player.ui.about.AboutViewModel
          viewModel = new AboutViewModel((TorratroApi) singletonComponent.torratroApiProvider.get());
          break;

          case 1: // com.torratro.player.ui.AppViewModel
          // AppViewModel is the only view model given EventChannelHolder, from the same provider
          // that fills MainActivity's deepLinkManager.
          viewModel = new AppViewModel((TokenManager) singletonComponent.tokenManagerProvider.get(), (EventChannelHolder) singletonComponent.eventChannelHolderProvider.get());
          break;

          case 2: // com.torratro.player.ui.channels.ChannelsViewModel
          // ChannelsViewModel, SeriesViewModel and VodViewModel take the same three arguments in
          // the same order: TorratroApi, XtreamRepository, XtreamCache.
          viewModel = new ChannelsViewModel((TorratroApi) singletonComponent.torratroApiProvider.get(), (XtreamRepository) singletonComponent.xtreamRepositoryProvider.get(), (XtreamCache) singletonComponent.xtreamCacheProvider.get());
          break;

          case 3: // com.torratro.player.ui.devicekey.DeviceKeyViewModel
          // DeviceKeyViewModel and LoginViewModel are the only view models handed AuthInterceptor
          // and BaseUrlInterceptor directly, next to TokenManager.
          viewModel = new DeviceKeyViewModel((DeviceKeyManager) singletonComponent.deviceKeyManagerProvider.get(), (TorratroBackendApi) singletonComponent.torratroBackendApiProvider.get(), (TokenManager) singletonComponent.tokenManagerProvider.get(), (AuthInterceptor) singletonComponent.authInterceptorProvider.get(), (BaseUrlInterceptor) singletonComponent.baseUrlInterceptorProvider.get());
          break;

          case 4: // com.torratro.player.ui.epg.EpgViewModel
          viewModel = new EpgViewModel((XtreamRepository) singletonComponent.xtreamRepositoryProvider.get(), (XtreamCache) singletonComponent.xtreamCacheProvider.get());
          break;

          case 5: // com.torratro.player.ui.favorites.FavoritesViewModel
          // FavoritesViewModel and HistoryViewModel take exactly LocalMediaStore and
          // LocalProfileStore, in that order.
          viewModel = new FavoritesViewModel((LocalMediaStore) singletonComponent.localMediaStoreProvider.get(), (LocalProfileStore) singletonComponent.localProfileStoreProvider.get());
          break;

          case 6: // com.torratro.player.ui.home.TorratroHomeViewModel
          // TorratroHomeViewModel (id 6) and HomeViewModel (id 8) are distinct classes in one
          // package with different dependencies: TorratroHomeViewModel uses TorratroBackendApi,
          // while HomeViewModel uses TorratroApi.
          viewModel = new TorratroHomeViewModel((DeviceKeyManager) singletonComponent.deviceKeyManagerProvider.get(), (TorratroBackendApi) singletonComponent.torratroBackendApiProvider.get(), (XtreamRepository) singletonComponent.xtreamRepositoryProvider.get());
          break;

          case 7: // com.torratro.player.ui.history.HistoryViewModel
          viewModel = new HistoryViewModel((LocalMediaStore) singletonComponent.localMediaStoreProvider.get(), (LocalProfileStore) singletonComponent.localProfileStoreProvider.get());
          break;

          case 8: // com.torratro.player.ui.home.HomeViewModel
          viewModel = new HomeViewModel((TorratroApi) singletonComponent.torratroApiProvider.get(), (LocalMediaStore) singletonComponent.localMediaStoreProvider.get(), (LocalProfileStore) singletonComponent.localProfileStoreProvider.get(), (XtreamRepository) singletonComponent.xtreamRepositoryProvider.get(), (XtreamCache) singletonComponent.xtreamCacheProvider.get());
          break;

          case 9: // com.torratro.player.ui.login.LoginViewModel
          // LoginViewModel and PlaylistsViewModel are the only view models given the application
          // context: first here, last in PlaylistsViewModel.
          viewModel = new LoginViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), (TorratroApi) singletonComponent.torratroApiProvider.get(), (TokenManager) singletonComponent.tokenManagerProvider.get(), (AuthInterceptor) singletonComponent.authInterceptorProvider.get(), (BaseUrlInterceptor) singletonComponent.baseUrlInterceptorProvider.get(), (DeviceKeyManager) singletonComponent.deviceKeyManagerProvider.get());
          break;

          case 10: // com.torratro.player.ui.parental.ParentalGateViewModel
          // ParentalGateViewModel and ParentalViewModel share ParentalControlsManager; only the
          // gate also reads XtreamCache.
          viewModel = new ParentalGateViewModel((ParentalControlsManager) singletonComponent.parentalControlsManagerProvider.get(), (XtreamCache) singletonComponent.xtreamCacheProvider.get());
          break;

          case 11: // com.torratro.player.ui.parental.ParentalViewModel
          viewModel = new ParentalViewModel((ParentalControlsManager) singletonComponent.parentalControlsManagerProvider.get());
          break;

          case 12: // com.torratro.player.ui.player.PlayerViewModel
          viewModel = new PlayerViewModel((TorratroApi) singletonComponent.torratroApiProvider.get(), (LocalMediaStore) singletonComponent.localMediaStoreProvider.get(), (LocalProfileStore) singletonComponent.localProfileStoreProvider.get(), (TokenManager) singletonComponent.tokenManagerProvider.get(), (XtreamCache) singletonComponent.xtreamCacheProvider.get());
          break;

          case 13: // com.torratro.player.ui.playlists.PlaylistsViewModel
          // PlaylistsViewModel is the only view model taking PlaylistManager, which
          // XtreamRepository also depends on.
          viewModel = new PlaylistsViewModel((PlaylistManager) singletonComponent.playlistManagerProvider.get(), (XtreamRepository) singletonComponent.xtreamRepositoryProvider.get(), (XtreamCache) singletonComponent.xtreamCacheProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
          break;

          case 14: // com.torratro.player.ui.profile.ProfilePickerViewModel
          // ProfilePickerViewModel reads LocalProfileStore, while ProfileViewModel at id 15 uses
          // DeviceKeyManager and TorratroBackendApi instead.
          viewModel = new ProfilePickerViewModel((LocalProfileStore) singletonComponent.localProfileStoreProvider.get());
          break;

          case 15: // com.torratro.player.ui.profile.ProfileViewModel
          viewModel = new ProfileViewModel((DeviceKeyManager) singletonComponent.deviceKeyManagerProvider.get(), (TorratroBackendApi) singletonComponent.torratroBackendApiProvider.get());
          break;

          case 16: // com.torratro.player.ui.search.SearchViewModel
          // SearchViewModel takes XtreamCache before XtreamRepository, the reverse of every other
          // view model that takes both, so keep that order when changing either constructor.
          viewModel = new SearchViewModel((XtreamCache) singletonComponent.xtreamCacheProvider.get(), (XtreamRepository) singletonComponent.xtreamRepositoryProvider.get());
          break;

          case 17: // com.torratro.player.ui.series.SeriesDetailViewModel
          // SeriesDetailViewModel and VodDetailViewModel take the same four dependencies in the
          // same order: XtreamRepository, XtreamCache, LocalMediaStore, LocalProfileStore.
          viewModel = new SeriesDetailViewModel((XtreamRepository) singletonComponent.xtreamRepositoryProvider.get(), (XtreamCache) singletonComponent.xtreamCacheProvider.get(), (LocalMediaStore) singletonComponent.localMediaStoreProvider.get(), (LocalProfileStore) singletonComponent.localProfileStoreProvider.get());
          break;

          case 18: // com.torratro.player.ui.series.SeriesViewModel
          viewModel = new SeriesViewModel((TorratroApi) singletonComponent.torratroApiProvider.get(), (XtreamRepository) singletonComponent.xtreamRepositoryProvider.get(), (XtreamCache) singletonComponent.xtreamCacheProvider.get());
          break;

          case 19: // com.torratro.player.ui.settings.SettingsViewModel
          // SettingsViewModel reaches TokenManager and DeviceKeyManager but no API client.
          viewModel = new SettingsViewModel((TokenManager) singletonComponent.tokenManagerProvider.get(), (DeviceKeyManager) singletonComponent.deviceKeyManagerProvider.get());
          break;

          case 20: // com.torratro.player.ui.vod.VodDetailViewModel
          viewModel = new VodDetailViewModel((XtreamRepository) singletonComponent.xtreamRepositoryProvider.get(), (XtreamCache) singletonComponent.xtreamCacheProvider.get(), (LocalMediaStore) singletonComponent.localMediaStoreProvider.get(), (LocalProfileStore) singletonComponent.localProfileStoreProvider.get());
          break;

          case 21: // com.torratro.player.ui.vod.VodViewModel
          viewModel = new VodViewModel((TorratroApi) singletonComponent.torratroApiProvider.get(), (XtreamRepository) singletonComponent.xtreamRepositoryProvider.get(), (XtreamCache) singletonComponent.xtreamCacheProvider.get());
          break;

          // Any id outside 0 to 21 fails here the same way as in the singleton branch, with the id
          // as the message.
          default: throw new AssertionError(id);
        }
        return viewModel;
      }
    }
  }
}
