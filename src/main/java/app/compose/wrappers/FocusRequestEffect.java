/*
 * Coroutine body that asks a FocusRequester for focus once and then finishes. create makes a fresh
 * copy bound to a new scope, and invoke runs that copy straight through without suspending.
 */
package app.compose.wrappers;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class FocusRequestEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FocusRequester focusRequester;

    public FocusRequestEffect(FocusRequester requester, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = requester;
    }

    @Override
    public final Continuation create(Object newScope, Continuation completion) {
        FocusRequestEffect effect = new FocusRequestEffect(this.focusRequester, completion);
        effect.scope = newScope;
        return effect;
    }

    @Override
    public final Object invoke(Object scopeParam, Object completion) {
        // Each invoke builds a new instance, so the original keeps no per-run scope. The result of
        // invokeSuspend is ignored and Unit is returned directly.
        FocusRequestEffect effect = (FocusRequestEffect) create((CoroutineScope) scopeParam, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before focus is requested.
        ResultKt.throwOnFailure(result);
        // requestFocus throws when the requester is not attached to a focusable node. The catch
        // swallows any Throwable, so in that case focus simply does not move.
        try {
            this.focusRequester.requestFocus();
        } catch (Throwable throwable) {
        }
        return Unit.INSTANCE;
    }
}
