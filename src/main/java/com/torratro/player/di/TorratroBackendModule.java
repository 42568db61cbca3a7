/*
 * Supplies the backend API from a single shared module object.
 */
package com.torratro.player.di;

import com.torratro.player.data.api.TorratroBackendApi;
import com.torratro.player.data.api.TorratroBackendFactory;

public final class TorratroBackendModule {
    public static final int $stable = 0;
    public static final TorratroBackendModule INSTANCE = new TorratroBackendModule();

    private TorratroBackendModule() {
    }

    public final TorratroBackendApi provideTorratroBackendApi() {
        // The base URL comes from the torratro.backend.url system property and falls back to the
        // built-in default when the property is unset.
        return TorratroBackendFactory.INSTANCE.create(System.getProperty("torratro.backend.url", "https://backend.example/"));
    }
}
