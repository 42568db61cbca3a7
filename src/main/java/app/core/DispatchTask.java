/*
 * Packs one of several small deferred actions into a single Runnable, chosen by kind and applied
 * to the two stored objects, first and second. Callers build it with a kind and its objects and
 * hand it to anything that runs Runnables. run() then casts the objects to the types that kind
 * expects, so a mismatched pair fails with ClassCastException only at run time. Kind 0 passes a
 * future's outcome to a callback. The default branch drains a queue from a dispatcher and reuses
 * this same task object when it re-dispatches itself.
 */
package app.core;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;

import P0.c_2;
import P0.h_2;
import P0.p_2;
import P0.s_2;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;

public final class DispatchTask implements Runnable {
    /**
     * Not final because the default branch replaces it with the next queued Runnable before the
     * loop test.
     */
    public Object first;
    public final Object second;
    public final int kind;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes second before first, the reverse order of the constructor above.
     */
    public DispatchTask(int kind, Object second, boolean flag, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixes kind to 7, so run() passes the char sequence to host.U.b.A.
     */
    public DispatchTask(r.m_2 host, int i, CharSequence charSequence) {
        this.kind = 7;
        this.second = host;
        this.first = charSequence;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                E.m_2 fontCallback = (E.m_2) ((A2.j_2) this.first).c;
                // A null callback makes this kind do nothing.
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) this.second);
                    break;
                }
                break;
            case 2:
                ((K.g_2) this.first).accept(this.second);
                break;
            case 3:
                android.support.v4.media.session.b_2.N((Q2.w_2) this.first).resumeWith(I2.m_2.n((Throwable) this.second));
                break;
            case 4:
                ((androidx.core.app.c_2) this.first).a = this.second;
                break;
            case 5:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((androidx.core.app.c_2) this.second);
                break;
            case 6:
                try {
                    Method method = androidx.core.app.d_2.d;
                    Object argument = this.second;
                    Object receiver = this.first;
                    // Uses the three-argument method when d is set, otherwise the two-argument
                    // method held in e.
                    if (method != null) {
                        method.invoke(receiver, argument, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        androidx.core.app.d_2.e.invoke(receiver, argument, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses such as IllegalArgumentException raised by invoke are
                    // dropped without logging. Exceptions thrown inside the invoked method arrive
                    // wrapped in InvocationTargetException and reach the logging branch below.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                    return;
                }
            case 7:
                r.m_2 host = (r.m_2) this.second;
                // Creates host.U.b on first use so the call below never runs on null; kind 8
                // repeats the same check.
                if (host.U.b == null) {
                    host.U.b = new r.q_2();
                }
                host.U.b.A((CharSequence) this.first);
                return;
            case 8:
                r.m_2 callbackHost = (r.m_2) this.second;
                if (callbackHost.U.b == null) {
                    callbackHost.U.b = new r.q_2();
                }
                callbackHost.U.b.C((r.p_2) this.first);
                return;
            case 9:
                ((r2.l) this.first).B((s2.d_2) this.second);
                return;
            default:
                // Runs queued tasks; after 16 in a row it hands itself back to the dispatcher when a dispatch is needed.
                int i = 0;
                w2.h_2 dispatcher;
                do {
                    try {
                        ((Runnable) this.first).run();
                    } catch (Throwable throwable) {
                        // Catching here reports one failing Runnable without stopping the tasks
                        // queued behind it.
                        r2.F_2.o(X1.i_2.b, throwable);
                    }
                    dispatcher = (w2.h_2) this.second;
                    Runnable next = dispatcher.w();
                    // An empty queue ends the run without re-dispatching.
                    if (next == null) {
                        return;
                    }
                    // Stored before the loop test so a re-dispatched task starts with this
                    // Runnable instead of rerunning the last one.
                    this.first = next;
                } while (++i < 16 || !dispatcher.b.isDispatchNeeded(dispatcher));
                dispatcher.b.dispatch(dispatcher, this);
                return;
            // Listed after default but still selected when kind is 0.
            case 0:
                ListenableFuture future = (ListenableFuture) this.first;
                s_2 callback = (s_2) this.second;
                // Fast path: report a failure that is already stored in the future.
                if (future instanceof Q0.a_2) {
                    p_2 abstractFuture = (p_2) future;
                    Object value;
                    Throwable failure = null;
                    // Only an h_2 whose b field holds a c_2 yields a failure here; any other state
                    // falls through to the general read below.
                    if (abstractFuture instanceof h_2 && (value = abstractFuture.b) instanceof c_2) {
                        failure = ((c_2) value).a;
                    }
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object result;
                try {
                    result = android.support.v4.media.session.b_2.D(future);
                } catch (ExecutionException e) {
                    // Unwraps ExecutionException so the callback sees the failure raised inside
                    // the future.
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable throwable) {
                    callback.onFailure(throwable);
                    return;
                }
                // Kept outside the try so an exception thrown by onSuccess propagates instead of
                // being reported through onFailure.
                callback.onSuccess(result);
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 has a custom description; every other kind uses Object.toString.
        switch (this.kind) {
            default:
                return super.toString();
            case 0:
                A2.z_2 helper = new A2.z_2(DispatchTask.class.getSimpleName());
                A2.o_2 holder = new A2.o_2();
                ((A2.o_2) helper.e).c = holder;
                helper.e = holder;
                holder.b = (s_2) this.second;
                return helper.toString();
        }
    }
}
