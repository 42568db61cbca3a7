/*
 * Application base that owns the app-wide component manager and injects the application's fields
 * in onCreate, before Application.onCreate runs. generatedComponent() delegates to the manager.
 * The injector cast requires that component to implement TorratroPlayerApp_GeneratedInjector.
 */
package com.torratro.player;

import android.app.Application;

import di.ComponentFactory;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TorratroPlayerAppBase extends Application implements GeneratedComponentManagerHolder {
    /**
     * The manager is created together with the instance, so it already exists when onCreate asks
     * for generatedComponent().
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentFactory(this, 23));

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private boolean injected = false;

    public void hiltInternalInject() {
        // Stops a second call from injecting again. The cast of this to TorratroPlayerApp throws
        // ClassCastException for any other subclass.
        if (!this.injected) {
            this.injected = true;
            ((TorratroPlayerApp_GeneratedInjector) generatedComponent()).injectTorratroPlayerApp((TorratroPlayerApp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes first, so fields such as okHttpClient are set before
        // Application.onCreate runs.
        hiltInternalInject();
        super.onCreate();
    }
}
