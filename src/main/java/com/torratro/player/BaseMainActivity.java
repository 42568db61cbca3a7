/*
 * Base for MainActivity that ties the activity to Hilt. The constructor registers a context
 * listener, which ComponentActivity dispatches during super.onCreate, so inject() runs before the
 * rest of onCreate. The component manager is created lazily under a lock. It serves both injection
 * and the SavedStateHandleHolder, which onCreate fills in and onDestroy clears. Default ViewModels
 * are obtained through Hilt's activity factory.
 */
package com.torratro.player;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseMainActivity extends androidx.fragment.app.FragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so that a thread which sees a non-null manager also sees it fully built.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: once the manager is set, the unlocked check skips the lock. The
        // second check under the lock stops two threads from both creating a manager.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public BaseMainActivity() {
        // Casting this to MainActivity means every concrete subclass must be MainActivity or
        // extend it; otherwise construction throws ClassCastException.
        addOnContextAvailableListener(new MainActivityContextListener((MainActivity) this));
    }

    private boolean injected = false;

    public void inject() {
        // The flag makes later calls no-ops, so members are injected at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponentManager, the holder stays null and
        // onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder is given the activity's default ViewModel creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its fallback for ViewModels it has no
        // entry for.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
