/*
 * Coroutine body that performs one blocking OkHttp GET of url and returns the response body as a
 * String. invoke builds a fresh instance through create and runs invokeSuspend, which delegates to
 * fetch and rethrows any IOException unchanged. The response is closed on both the success path
 * and the failure path.
 */
package app.playlists.actions;

import java.io.IOException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads the body of the given URL as text; a missing body gives "". */
public final class FetchUrlBody extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public FetchUrlBody(String url, Continuation continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final Continuation create(Object cs, Continuation continuation) {
        return new FetchUrlBody(url, continuation);
    }

    @Override
    public final Object invoke(Object cs, Object continuation) {
        // The scope argument is only cast; create ignores it and copies url into a new instance
        // bound to the given continuation.
        FetchUrlBody continuation2 = (FetchUrlBody) create((CoroutineScope) cs, (Continuation) continuation);
        Unit unitValue = Unit.INSTANCE;
        return continuation2.invokeSuspend(unitValue);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            return fetch(obj);
        } catch (IOException e) {
            // Java must name the checked IOException; it leaves unchanged, as from the Kotlin body.
            ResultKt.throwOnFailure(ResultKt.createFailure(e));
            return null;
        }
    }

    private Object fetch(Object obj) throws IOException {
        // This rethrows if the coroutine was resumed with a failure; the Unit that invoke passes
        // goes through untouched.
        ResultKt.throwOnFailure(obj);
        OkHttpClient client = new OkHttpClient();
        Request.Builder url = new Request.Builder();
        url.url(this.url);
        // execute blocks the calling thread until the server responds, and a new client is built
        // for every call.
        Response response = client.newCall(url.build()).execute();
        String string;
        try {
            ResponseBody body = response.body();
            string = body != null ? body.string() : "";
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(response, th);
            }
        }
        CloseableKt.closeFinally(response, null);
        return string;
    }
}
