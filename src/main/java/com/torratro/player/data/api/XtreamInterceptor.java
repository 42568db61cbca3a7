package com.torratro.player.data.api;

import A2.Chain;
import A2.Interceptor;
import A2.Response;

import F2.RealInterceptorChain;

public final class XtreamInterceptor implements Interceptor {
    // Hands every request to the interceptor logic kept in XtreamApiFactory.
    @Override
    public final Response intercept(Chain chain) {
        // The cast needs a RealInterceptorChain. Any other Chain implementation throws here.
        return XtreamApiFactory.interceptRequest((RealInterceptorChain) chain);
    }
}
