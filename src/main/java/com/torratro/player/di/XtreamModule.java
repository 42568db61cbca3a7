/*
 * Supplies the Xtream API by delegating to the shared XtreamApiFactory instance, through a single
 * shared module object.
 */
package com.torratro.player.di;

import com.torratro.player.data.api.XtreamApi;
import com.torratro.player.data.api.XtreamApiFactory;

public final class XtreamModule {
    public static final int $stable = 0;
    public static final XtreamModule INSTANCE = new XtreamModule();

    private XtreamModule() {
    }

    public final XtreamApi provideXtreamApi() {
        return XtreamApiFactory.INSTANCE.create();
    }
}
