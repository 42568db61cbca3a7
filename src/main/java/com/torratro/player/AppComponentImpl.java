package com.torratro.player;

import di.ActivityRetainedBuilderImpl;
import di.ComponentFactory;
import di.RetrofitConfig;

import L0.Z_2;
import L0.v0_2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

/**
 * Application-wide component; this one instance backs every retained, view model and service
 * builder it hands out.
 */
public final class AppComponentImpl extends SingletonComponentBase {
    public final ApplicationContextModule applicationContextModule;
    public final AppComponentImpl self = this;

    public final R1.c_2 provider1;
    public final R1.c_2 provider2;
    public final R1.c_2 provider3;
    public final R1.c_2 provider4;
    public final R1.c_2 provider5;
    public final R1.c_2 provider6;
    public final R1.c_2 provider7;
    public final R1.c_2 provider8;
    public final R1.c_2 provider9;
    public final R1.c_2 provider10;
    public final R1.c_2 provider11;
    public final R1.c_2 provider12;
    public final R1.c_2 provider13;
    public final R1.c_2 provider14;
    public final R1.c_2 provider15;
    public final R1.c_2 provider16;
    public final R1.c_2 provider17;

    public AppComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Every field gets a SwitchingProvider with its own id and selector 0. The ids do not
        // follow field order: provider1 holds id 2 and provider5 holds id 0.
        this.provider1 = R1.a_2.a(new SwitchingProvider(self, 2, 0));
        this.provider2 = R1.a_2.a(new SwitchingProvider(self, 1, 0));
        this.provider3 = R1.a_2.a(new SwitchingProvider(self, 3, 0));
        this.provider4 = R1.a_2.a(new SwitchingProvider(self, 4, 0));
        this.provider5 = R1.a_2.a(new SwitchingProvider(self, 0, 0));
        this.provider6 = R1.a_2.a(new SwitchingProvider(self, 5, 0));
        this.provider7 = R1.a_2.a(new SwitchingProvider(self, 7, 0));
        this.provider8 = R1.a_2.a(new SwitchingProvider(self, 6, 0));
        this.provider9 = R1.a_2.a(new SwitchingProvider(self, 9, 0));
        this.provider10 = R1.a_2.a(new SwitchingProvider(self, 10, 0));
        this.provider11 = R1.a_2.a(new SwitchingProvider(self, 11, 0));
        this.provider12 = R1.a_2.a(new SwitchingProvider(self, 12, 0));
        this.provider13 = R1.a_2.a(new SwitchingProvider(self, 13, 0));
        this.provider14 = R1.a_2.a(new SwitchingProvider(self, 8, 0));
        this.provider15 = R1.a_2.a(new SwitchingProvider(self, 15, 0));
        this.provider16 = R1.a_2.a(new SwitchingProvider(self, 14, 0));
        this.provider17 = R1.a_2.a(new SwitchingProvider(self, 16, 0));
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
        // Read only for its static-initialization side effect.
        int staticInit = Z_2.d_3;
        return v0_2.k;
    }

    @Override
    public void injectTorratroPlayerApp(TorratroPlayerApp torratroPlayerApp) {
        // provider5 carries id 0. The cast throws ClassCastException if that provider yields
        // anything other than a RetrofitConfig.
        torratroPlayerApp.okHttpClient = (RetrofitConfig) provider5.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new builder, always bound to this same component.
        ActivityRetainedBuilderImpl builder = new ActivityRetainedBuilderImpl();
        builder.appComponentImpl = self;
        return builder;
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new factory; nothing is cached here.
        return new ComponentFactory(22, false);
    }
}
