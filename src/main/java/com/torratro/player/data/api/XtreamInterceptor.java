package com.torratro.player.data.api;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class XtreamInterceptor implements Interceptor {
    // Hands every request to the interceptor logic kept in XtreamApiFactory.
    @Override
    public final Response intercept(Chain chain) {
        return XtreamApiFactory.interceptRequest(chain);
    }
}
