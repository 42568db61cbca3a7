/*
 * Builds XtreamRepository objects for Dagger from five providers: the Xtream API, the backend API,
 * the device key manager, the Xtream cache and the playlist manager. The constructor and create()
 * only store the providers, and nothing is resolved until get() runs. Each get() pulls one value
 * from every provider and passes them to newInstance, which calls the repository constructor in
 * the same order.
 */
package com.torratro.player.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.torratro.player.data.api.TorratroBackendApi;
import com.torratro.player.data.api.XtreamApi;

public final class XtreamRepository_Factory implements Factory<XtreamRepository> {
  private final Provider<XtreamApi> apiProvider;

  private final Provider<TorratroBackendApi> backendProvider;

  private final Provider<DeviceKeyManager> deviceKeyManagerProvider;

  private final Provider<XtreamCache> xtreamCacheProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  public XtreamRepository_Factory(Provider<XtreamApi> apiProvider,
      Provider<TorratroBackendApi> backendProvider,
      Provider<DeviceKeyManager> deviceKeyManagerProvider,
      Provider<XtreamCache> xtreamCacheProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    this.apiProvider = apiProvider;
    this.backendProvider = backendProvider;
    this.deviceKeyManagerProvider = deviceKeyManagerProvider;
    this.xtreamCacheProvider = xtreamCacheProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  @Override
  public XtreamRepository get() {
    // The providers are resolved left to right, in constructor order, on every call. Whether the
    // same cache or manager comes back each time depends on the provider, since this factory keeps
    // no instance.
    return newInstance(apiProvider.get(), backendProvider.get(), deviceKeyManagerProvider.get(), xtreamCacheProvider.get(), playlistManagerProvider.get());
  }

  public static XtreamRepository_Factory create(Provider<XtreamApi> apiProvider,
      Provider<TorratroBackendApi> backendProvider,
      Provider<DeviceKeyManager> deviceKeyManagerProvider,
      Provider<XtreamCache> xtreamCacheProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    return new XtreamRepository_Factory(apiProvider, backendProvider, deviceKeyManagerProvider, xtreamCacheProvider, playlistManagerProvider);
  }

  /**
   * Direct construction path, also usable without providers. The arguments must be given in the
   * order the repository constructor takes them.
   */
  public static XtreamRepository newInstance(XtreamApi api, TorratroBackendApi backend,
      DeviceKeyManager deviceKeyManager, XtreamCache xtreamCache,
      PlaylistManager playlistManager) {
    return new XtreamRepository(api, backend, deviceKeyManager, xtreamCache, playlistManager);
  }
}
