package app.playlists.actions;

import app.common.UnitValue;
import app.coroutines.Completion;
import app.coroutines.base.SuspendLambdaBase;
import app.coroutines.scope.TaskScope;
import app.network.HttpResponse;
import app.network.HttpResponseBody;
import app.network.RequestBuilder;
import app.network.RetrofitConfig;
import app.render.ResourceCloser;
import app.render.ResultChecks;
import app.util.functions.ComposableContent;

/** Downloads the body of the given URL as text; a missing body gives "". */
public final class FetchUrlBody extends SuspendLambdaBase implements ComposableContent {
    /**
     * Read once when the body runs; create copies it into each new instance.
     */
    public final String url;

    public FetchUrlBody(String url, Completion continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final Completion create(Object cs, Completion continuation) {
        return new FetchUrlBody(url, continuation);
    }

    @Override
    public final Object invoke(Object cs, Object continuation) {
        FetchUrlBody continuation2 = (FetchUrlBody) create((TaskScope) cs, (Completion) continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        return continuation2.invokeSuspend(unitValue);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any client or request is built.
        ResultChecks.throwOnFailure(obj);
        RetrofitConfig client = new RetrofitConfig();
        RequestBuilder url = new RequestBuilder();
        url.url(this.url);
        // The call runs synchronously on the calling thread, and a new client is built on every
        // run.
        HttpResponse response = client.newCall(url.build()).execute();
        String string;
        try {
            HttpResponseBody body = response.body;
            // A response with no body yields an empty string rather than null.
            string = body != null ? body.string() : "";
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // If reading the body throws, the response is still closed, given that throwable,
                // and the original is rethrown.
                ResourceCloser.closeFinally(response, th);
            }
        }
        // On success the response is closed only after the body text has been read.
        ResourceCloser.closeFinally(response, null);
        return string;
    }
}
