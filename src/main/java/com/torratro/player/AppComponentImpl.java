/*
 * Builds the application-wide dependency graph. The constructor wraps one SwitchingProvider per
 * dependency in DoubleCheck, so each dependency is created on its first get() and the same
 * instance is returned after that. Every provider is given this component as its first argument.
 * injectTorratroPlayerApp pulls the shared OkHttpClient into the application.
 * retainedComponentBuilder hands child scopes a builder tied to this component, so they reach the
 * same singletons.
 */
package com.torratro.player;

import di.ActivityRetainedBuilderImpl;
import di.ComponentFactory;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import java.util.Set;

public final class AppComponentImpl extends SingletonComponentBase {
    public final ApplicationContextModule applicationContextModule;
    /**
     * Field initializers run before the constructor body, so self is already set when the
     * providers below are given it.
     */
    public final AppComponentImpl self = this;

    /**
     * All seventeen Provider fields are final and set once in the constructor. Because each is a
     * DoubleCheck wrapper, get() returns one shared instance for this component's lifetime.
     */
    public final Provider tokenManagerProvider;
    public final Provider authInterceptorProvider;
    public final Provider baseUrlInterceptorProvider;
    public final Provider unauthorizedInterceptorProvider;
    public final Provider okHttpClient;
    public final Provider eventChannelHolderProvider;
    public final Provider retrofitServiceProvider;
    public final Provider torratroApiProvider;
    public final Provider xtreamApiProvider;
    public final Provider torratroBackendApiProvider;
    public final Provider deviceKeyManagerProvider;
    public final Provider xtreamCacheProvider;
    public final Provider playlistManagerProvider;
    public final Provider xtreamRepositoryProvider;
    public final Provider localProfileStoreProvider;
    public final Provider localMediaStoreProvider;
    public final Provider parentalControlsManagerProvider;

    /**
     * Only wrappers are built here. DoubleCheck does not call the wrapped SwitchingProvider until
     * the first get(), so the order of these assignments does not decide the order in which
     * instances are created.
     */
    public AppComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Every field gets a SwitchingProvider with its own id and selector 0. The ids do not
        // follow field order: tokenManagerProvider holds id 2 and okHttpClient holds id 0.
        this.tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 2, 0));
        this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(self, 1, 0));
        this.baseUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(self, 3, 0));
        this.unauthorizedInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(self, 4, 0));
        this.okHttpClient = DoubleCheck.provider(new SwitchingProvider(self, 0, 0));
        this.eventChannelHolderProvider = DoubleCheck.provider(new SwitchingProvider(self, 5, 0));
        this.retrofitServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 7, 0));
        this.torratroApiProvider = DoubleCheck.provider(new SwitchingProvider(self, 6, 0));
        this.xtreamApiProvider = DoubleCheck.provider(new SwitchingProvider(self, 9, 0));
        this.torratroBackendApiProvider = DoubleCheck.provider(new SwitchingProvider(self, 10, 0));
        this.deviceKeyManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 11, 0));
        this.xtreamCacheProvider = DoubleCheck.provider(new SwitchingProvider(self, 12, 0));
        this.playlistManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 13, 0));
        this.xtreamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 8, 0));
        this.localProfileStoreProvider = DoubleCheck.provider(new SwitchingProvider(self, 15, 0));
        this.localMediaStoreProvider = DoubleCheck.provider(new SwitchingProvider(self, 14, 0));
        this.parentalControlsManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 16, 0));
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    @Override
    public void injectTorratroPlayerApp(TorratroPlayerApp torratroPlayerApp) {
        // okHttpClient carries id 0. The cast throws ClassCastException if that provider yields
        // anything other than an OkHttpClient.
        torratroPlayerApp.okHttpClient = (OkHttpClient) okHttpClient.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        ActivityRetainedBuilderImpl builder = new ActivityRetainedBuilderImpl();
        // The builder receives this component through its public field. It must be set before the
        // builder is returned, or the child scope could not reach the application-level providers.
        builder.appComponentImpl = self;
        return builder;
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // A new factory is made on every call, and unlike retainedComponentBuilder it is not
        // handed this component.
        return new ComponentFactory(22, false);
    }
}
