/*
 * Builds BaseUrlInterceptor objects for Dagger: the stored TokenManager provider is resolved on
 * each get(), and newInstance passes the TokenManager to the interceptor's constructor.
 */
package com.torratro.player.data.api;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.torratro.player.data.TokenManager;

public final class BaseUrlInterceptor_Factory implements Factory<BaseUrlInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  public BaseUrlInterceptor_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public BaseUrlInterceptor get() {
    // A new interceptor is built per call, and the TokenManager it gets depends on what the
    // provider returns.
    return newInstance(tokenManagerProvider.get());
  }

  public static BaseUrlInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new BaseUrlInterceptor_Factory(tokenManagerProvider);
  }

  public static BaseUrlInterceptor newInstance(TokenManager tokenManager) {
    return new BaseUrlInterceptor(tokenManager);
  }
}
