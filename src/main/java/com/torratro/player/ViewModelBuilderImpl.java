/*
 * Collects the SavedStateHandle and ViewModelLifecycle that a ViewModel component requires.
 * build() then checks that both were given and creates a ViewModelComponentImpl with twenty-two
 * SwitchingProviders, each bound to the application component with selector 1. The setters reject
 * null and return this, so calls can be chained before build(). Unlike the application-level
 * providers, these are not wrapped in DoubleCheck, so nothing in this file caches what their get()
 * returns.
 */
package com.torratro.player;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class ViewModelBuilderImpl implements ViewModelBuilder {
    public final AppComponentImpl appComponentImpl;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponent activityRetainedComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ViewModelComponent build() {
        // build() fails with IllegalStateException unless both savedStateHandle() and
        // viewModelLifecycle() were called first.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        // A fresh component and fresh providers are created on each build(), so separate builds
        // share no provider objects.
        ViewModelComponentImpl viewModelComponentImpl = new ViewModelComponentImpl();
        // Ids run from 0 to 21 in the same order as the fields and map keys in
        // ViewModelComponentImpl. For example, aboutViewModel gets id 0, homeViewModel gets 8 and
        // vodViewModel gets 21.
        viewModelComponentImpl.aboutViewModel = new SwitchingProvider(this.appComponentImpl, 0, 1);
        viewModelComponentImpl.appViewModel = new SwitchingProvider(this.appComponentImpl, 1, 1);
        viewModelComponentImpl.channelsViewModel = new SwitchingProvider(this.appComponentImpl, 2, 1);
        viewModelComponentImpl.deviceKeyViewModel = new SwitchingProvider(this.appComponentImpl, 3, 1);
        viewModelComponentImpl.epgViewModel = new SwitchingProvider(this.appComponentImpl, 4, 1);
        viewModelComponentImpl.favoritesViewModel = new SwitchingProvider(this.appComponentImpl, 5, 1);
        viewModelComponentImpl.torratroHomeViewModel = new SwitchingProvider(this.appComponentImpl, 6, 1);
        viewModelComponentImpl.historyViewModel = new SwitchingProvider(this.appComponentImpl, 7, 1);
        viewModelComponentImpl.homeViewModel = new SwitchingProvider(this.appComponentImpl, 8, 1);
        viewModelComponentImpl.loginViewModel = new SwitchingProvider(this.appComponentImpl, 9, 1);
        viewModelComponentImpl.parentalGateViewModel = new SwitchingProvider(this.appComponentImpl, 10, 1);
        viewModelComponentImpl.parentalViewModel = new SwitchingProvider(this.appComponentImpl, 11, 1);
        viewModelComponentImpl.playerViewModel = new SwitchingProvider(this.appComponentImpl, 12, 1);
        viewModelComponentImpl.playlistsViewModel = new SwitchingProvider(this.appComponentImpl, 13, 1);
        viewModelComponentImpl.profilePickerViewModel = new SwitchingProvider(this.appComponentImpl, 14, 1);
        viewModelComponentImpl.profileViewModel = new SwitchingProvider(this.appComponentImpl, 15, 1);
        viewModelComponentImpl.searchViewModel = new SwitchingProvider(this.appComponentImpl, 16, 1);
        viewModelComponentImpl.seriesDetailViewModel = new SwitchingProvider(this.appComponentImpl, 17, 1);
        viewModelComponentImpl.seriesViewModel = new SwitchingProvider(this.appComponentImpl, 18, 1);
        viewModelComponentImpl.settingsViewModel = new SwitchingProvider(this.appComponentImpl, 19, 1);
        viewModelComponentImpl.vodDetailViewModel = new SwitchingProvider(this.appComponentImpl, 20, 1);
        viewModelComponentImpl.vodViewModel = new SwitchingProvider(this.appComponentImpl, 21, 1);
        return viewModelComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException here rather than later in build().
        this.savedStateHandle = Objects.requireNonNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // A null lifecycle also fails here with NullPointerException. Returning this allows the
        // two setters to be chained.
        this.viewModelLifecycle = Objects.requireNonNull(lifecycle);
        return this;
    }
}
