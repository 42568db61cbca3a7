/*
 * Builds UnauthorizedInterceptor objects for Dagger: get() resolves the stored TokenManager
 * provider and newInstance hands the TokenManager to the interceptor's constructor.
 */
package com.torratro.player.data.api;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.torratro.player.data.TokenManager;

public final class UnauthorizedInterceptor_Factory implements Factory<UnauthorizedInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  public UnauthorizedInterceptor_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public UnauthorizedInterceptor get() {
    // No instance is kept, so each call gives a new interceptor built around whatever TokenManager
    // the provider returns.
    return newInstance(tokenManagerProvider.get());
  }

  public static UnauthorizedInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new UnauthorizedInterceptor_Factory(tokenManagerProvider);
  }

  public static UnauthorizedInterceptor newInstance(TokenManager tokenManager) {
    return new UnauthorizedInterceptor(tokenManager);
  }
}
