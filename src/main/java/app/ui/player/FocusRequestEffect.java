/*
 * Suspend lambda that requests focus from the captured FocusRequester when it runs. create makes a
 * fresh copy that holds the scope, and invoke runs that copy at once with Unit. invokeSuspend
 * makes the request and finishes in one step without suspending, so each launch asks for focus
 * exactly once.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FocusRequestEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FocusRequester focusRequester;

    public FocusRequestEffect(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FocusRequestEffect focusRequestEffect = new FocusRequestEffect(this.focusRequester, continuation);
        // The scope is stored on the copy, not on this instance, so each run keeps its own scope.
        focusRequestEffect.scope = obj;
        return focusRequestEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FocusRequestEffect focusRequestEffect = (FocusRequestEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        focusRequestEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value carries a failure, before any focus request is made.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FocusRequester focusRequester = this.focusRequester;
        // A throw from requestFocus is caught here, so the coroutine completes with Unit instead
        // of failing.
        try {
            focusRequester.requestFocus();
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        return Unit.INSTANCE;
    }
}
